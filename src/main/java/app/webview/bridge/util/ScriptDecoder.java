package app.webview.bridge.util;

/**
 * Passes a page script through as it is: this build decodes no hidden script.
 */
public final class ScriptDecoder {
    private ScriptDecoder() {
    }

    public static String decode(String script) {
        return script;
    }
}
