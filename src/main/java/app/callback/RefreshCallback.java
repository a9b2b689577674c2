package app.callback;

public interface RefreshCallback {
    void onRefresh();
}
