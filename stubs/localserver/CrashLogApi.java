/*
 * Replacement server for the crash-log server that app.util.CrashHandler uploads to, which can't be
 * had: "/crashlog/myservice/log/err" takes one form-encoded report (devices, log, time, appid,
 * appname, version, channel) and keeps it, newest last, for as long as the server runs.
 */
package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CrashLogApi {

    private static final List<Map<String, String>> reports = new ArrayList<>();

    private CrashLogApi() {
    }

    static void register() {
        synchronized (reports) {
            reports.clear();
        }
        LocalServer.route("/crashlog/myservice/log/err", r -> {
            synchronized (reports) {
                reports.add(new LinkedHashMap<>(r.params));
            }
            return null;
        });
    }

    /** The crash reports received so far, oldest first. */
    public static List<Map<String, String>> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }
}
