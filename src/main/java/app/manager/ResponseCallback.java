package app.manager;

import i.U;

public interface ResponseCallback {
    void onFailure();
    void onResponse(U response);
}
