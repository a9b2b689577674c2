/*
 * Two-outcome HTTP callback: a failure with no detail, or an OkHttp Response to read.
 */
package app.manager;

import okhttp3.Response;

public interface ResponseCallback {
    void onFailure();
    void onResponse(Response response);
}
