/*
 * Handles a JSON reply to a pending bridge call. It reads the reply's id and complete flag, then
 * looks the id up in the host web view's pendingCallbacks map. It drops that entry once the reply
 * marks the call complete.
 */
package app.webview.bridge;

import com.fifthera.ecmall.BridgeInternalApi;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackResultTask implements Runnable {
        public final BridgeInternalApi owner;
        public final Object json;

        public CallbackResultTask(BridgeInternalApi host, Object json) {
            this.owner = host;
            this.json = json;
        }

        @Override
        public final void run() {
            // The stored object must be a JSONObject; any other type throws ClassCastException,
            // which the JSONException handler below does not catch.
            JSONObject json = (JSONObject) this.json;
            try {
                // getInt and getBoolean throw JSONException when id or complete is missing, so
                // such a reply only prints a trace and leaves the map unchanged.
                int id = json.getInt("id");
                boolean complete = json.getBoolean("complete");
                TypedMarker typedMarker = owner.webView.pendingCallbacks.get(id);
                if (json.has("data")) {
                    json.get("data");
                }
                // A completed call no longer needs its pending entry
                if (typedMarker != null && complete) {
                    owner.webView.pendingCallbacks.remove(Integer.valueOf(id));
                }
                return;
            } catch (JSONException ex) {
                ex.printStackTrace();
                return;
            }
        }
    }
