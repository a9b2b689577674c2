/*
 * Subscribes to a channel news request while ignoring its result, errors and completion. The
 * request still runs, but nothing on screen reacts to it.
 */
package app.ui.callback;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.fragment.ChannelNewsFragment;

import rx.Subscriber;

public class NoopChannelNewsSubscriber extends Subscriber<BaseEntity> {

    public final ChannelNewsFragment channelFragment;

    public NoopChannelNewsSubscriber(ChannelNewsFragment channelFragment) {
        this.channelFragment = channelFragment;
    }

    @Override
    public void onNext(BaseEntity o) {
        // NOOP
    }

    @Override
    public void onError(Throwable e) {
        // NOOP
    }

    @Override
    public void onCompleted() {
        // NOOP
    }
}
