/*
 * OkHttp Callback that discards every result: failures are ignored, and each response is closed at
 * once without its body being read, which releases the connection.
 */
package app.network;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import java.io.IOException;

/**
 * Callback which ignores failure and response.
 */

public class EmptyCallback implements Callback {

    public final ApiClient dispatcher;

    public EmptyCallback(ApiClient dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        response.close();

    }
}
