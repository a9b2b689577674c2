package app.network;

import app.manager.ResponseCallback;
import i.U;
import i.j_2;
import i.k_2;

import java.io.IOException;

/**
 * 请求回调，通过客户端把结果转交给监听器
 */
public class ListenerCallbackAlt implements k_2 {

    public final ApiClient dispatcher;
    public final ResponseCallback listener;

    public ListenerCallbackAlt(ApiClient dispatcher, ResponseCallback listener) {
        this.dispatcher = dispatcher;
        this.listener = listener;
    }


    @Override
    public void onFailure(j_2 call, IOException e) {
        if (listener == null){
            return;
        }
        // The listener is reached through the client's manager, not called directly here; the
        // IOException is dropped because listener.onFailure takes no argument.
        ApiClient.getManager(dispatcher).post(new ListenerFailureTask(this));
    }

    @Override
    public void onResponse(j_2 call, U response) throws IOException {
        // Any exception from posting is swallowed, so that response then reaches no listener.
        try {
            if (listener == null){
                return;
            }
            ApiClient.getManager(dispatcher).post(new ListenerResponseTask(this,response));
        } catch (Exception e) {

        }
    }


}
