package app.network;

import i.U;
import i.j_2;
import i.k_2;

import java.io.IOException;

/**
 * Callback which ignores failure and response.
 */

public class EmptyCallback implements k_2 {

    public final ApiClient dispatcher;

    public EmptyCallback(ApiClient dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * Failures are swallowed: nothing is logged and no listener is told.
     */
    @Override
    public void onFailure(j_2 call, IOException e) {

    }

    @Override
    public void onResponse(j_2 call, U response) throws IOException {

    }
}
