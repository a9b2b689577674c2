/*
 * RxJava subscriber for the share-task submission result. Code 0 marks the activity as shared,
 * sets the entity's status to 1 and refreshes the view. Code 142 notifies the application of a
 * rejection and shows the server message. A failed request shows a retry toast.
 */
package app.sharetask.listeners;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.task.ShareTaskEntity;
import com.ly.qrb.view.activity.sharetask.ShareTaskDetialActivity;

import app.util.ToastUtils;
import rx.Subscriber;

public class ShareTaskSubscriber extends Subscriber<BaseEntity> {
    /**
     * 外部宿主
     */
    private final ShareTaskDetialActivity activity;

    /**
     * 分享的实体
     */
    private final ShareTaskEntity entity;

    public ShareTaskSubscriber(ShareTaskDetialActivity activity, ShareTaskEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onNext(BaseEntity result) {
        if (result.code == 0) {
            activity.shared = true;
            // The entity is changed in place before updateView, so the activity reads status 1
            // from the same object.
            entity.status = 1;
            activity.updateView(entity);
        } else if (result.code == 142) {
            activity.app.onShareRejected();
            ToastUtils.showLongText(activity, result.message);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable error) {
        ToastUtils.showLongText(activity, "分享失败，请稍后重试");
    }
}
