/*
 * Receives the cash-out request result from an RxJava stream and hands it to the fragment one
 * second later through DelayedCashResultRunnable. On failure it only dismisses the loading dialog
 * of the hosting activity.
 */
package app.ui.cashout.callback;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.cashout.CashResultEntity;
import com.ly.qrb.view.activity.BaseActivity;
import com.ly.qrb.view.fragment.cashout.LazyBaseFragment_231;

import rx.Subscriber;

public class CashResultSubscriber extends Subscriber<BaseEntity<CashResultEntity>> {

    public final LazyBaseFragment_231 fragment;

    public CashResultSubscriber(LazyBaseFragment_231 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseEntity<CashResultEntity> entity) {
        // View.postDelayed runs the result on the main thread after 1000 ms, using the status
        // view's handler.
        fragment.mMultipleStatusView.postDelayed(new DelayedCashResultRunnable(this, entity), 1000);
    }

    @Override
    public void onError(Throwable e) {
        // The fragment's activity must be a BaseActivity, or this cast throws ClassCastException.
        BaseActivity activity = (BaseActivity) fragment.activity;
        activity.dismissLoadingDialog();
    }

    @Override
    public void onCompleted() {

    }
}
