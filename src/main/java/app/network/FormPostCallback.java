/*
 * OkHttp Callback that hands each outcome to a ResponseCallback by posting FormPostFailureTask or
 * FormPostResponseTask through ApiClient.getManager(dispatcher). The IOException is not passed on.
 * With a null listener the outcome is dropped, and a received response is closed.
 */
package app.network;

import app.manager.ResponseCallback;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import java.io.IOException;

/**
 * 请求回调，通过客户端把结果转交给监听器
 */
public class FormPostCallback implements Callback {

    public final ApiClient dispatcher;
    public final ResponseCallback listener;

    public FormPostCallback(ApiClient dispatcher, ResponseCallback listener) {
        this.dispatcher = dispatcher;
        this.listener = listener;
    }


    @Override
    public void onFailure(Call call, IOException e) {
        if (listener == null){
            return;
        }
        ApiClient.getManager(dispatcher).post(new FormPostFailureTask(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            if (listener == null){
                response.close();
                return;
            }
            ApiClient.getManager(dispatcher).post(new FormPostResponseTask(this,response));
        } catch (Exception e) {
            // If posting throws, the task never runs to hand the response over, so it is closed
            // here to free its connection.
            response.close();
        }
    }


}
