package app.client.core.manager.notify;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.news.NotityNewsListEntity;
import com.ly.qrb.view.service.KeepLiveService;

import rx.Subscriber;

/**
 * Fills the keep-alive notification's news queue from the server and shows its head. A failed or
 * empty answer leaves the default notification as it is.
 */
public class NewsQueryCallback extends Subscriber<BaseEntity<NotityNewsListEntity>> {
    public final KeepLiveService service;

    public NewsQueryCallback(KeepLiveService service) {
        this.service = service;
    }

    @Override
    public void onNext(BaseEntity<NotityNewsListEntity> entity) {
        if (entity == null || entity.code != 0 || entity.data == null) {
            return;
        }
        if (entity.data.read_configure != null) {
            KeepLiveService.readConfigure = entity.data.read_configure;
        }
        if (entity.data.news_list != null && !entity.data.news_list.isEmpty()) {
            KeepLiveService.newsQueue.addAll(entity.data.news_list);
            KeepLiveService.postNews(service, KeepLiveService.newsQueue.get(0));
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onCompleted() {
    }
}
