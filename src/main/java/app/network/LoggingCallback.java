/*
 * Forwards OkHttp outcomes to a ResponseCallback by posting LoggingFailureTask or
 * LoggingResponseTask through ApiClient.getManager(dispatcher), as the other listener callbacks
 * do, and also prints the stack trace of every failure.
 */
package app.network;

import app.manager.ResponseCallback;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import java.io.IOException;

/**
 * 请求回调，打印失败异常后通过客户端把结果转交给监听器
 */

public class LoggingCallback implements Callback {

    public final ApiClient dispatcher;
    public final ResponseCallback listener;

    public LoggingCallback(ApiClient dispatcher, ResponseCallback listener) {
        this.dispatcher = dispatcher;
        this.listener = listener;
    }


    @Override
    public void onFailure(Call call, IOException e) {
        // Printed before the listener check, so failures are logged even when no listener is set.
        e.printStackTrace();
        if (listener == null){
            return;
        }
        ApiClient.getManager(dispatcher).post(new LoggingFailureTask(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        if (listener == null){
            response.body().close();
            return;
        }
        ApiClient.getManager(dispatcher).post(new LoggingResponseTask(this,response));
    }

}
