package app.client.core.manager.notify;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ly.qrb.model.news.NotifyNewsEntity;
import com.ly.qrb.view.service.KeepLiveService;

/**
 * Receives the picture of the news shown in the keep-alive notification and posts the
 * notification with it; without the picture the notification shows the title alone.
 */
public class NewsImageCallback extends SimpleTarget<Bitmap> {
    public final KeepLiveService service;
    public final NotifyNewsEntity entity;

    public NewsImageCallback(KeepLiveService service, int width, int height, NotifyNewsEntity entity) {
        super(width, height);
        this.service = service;
        this.entity = entity;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        KeepLiveService.postNotification(service, entity.title, resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        KeepLiveService.postNotification(service, entity.title, null);
    }
}
