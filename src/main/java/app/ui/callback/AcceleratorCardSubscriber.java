/*
 * Receives the accelerator card response for the Me fragment. When the response code is 0, onNext
 * copies six double-card fields into preferences. On completion it dismisses the activity's
 * loading dialog and asks the fragment to redraw its double-card state. It then optionally shows
 * the accelerator card.
 */
package app.ui.callback;

import com.ly.qrb.model.AcceletorCardEntity;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.view.fragment.MeFragmentRecycle;

import app.util.PrefsHelper;
import rx.Subscriber;

public class AcceleratorCardSubscriber extends Subscriber<BaseEntity<AcceletorCardEntity>> {

  public final MeFragmentRecycle recycleFragment;
  /**
   * When true, onCompleted also calls callShowAcceleratorCard after the double-card update.
   */
  public final boolean refreshAfter;

  public AcceleratorCardSubscriber(MeFragmentRecycle fragment, boolean param) {
    recycleFragment = fragment;
    refreshAfter = param;
  }

  @Override
  public void onNext(BaseEntity<AcceletorCardEntity> baseEntity) {
    // Any nonzero code leaves the stored double-card values as they were, but completion still
    // refreshes the fragment.
    if (baseEntity.code ==0) {
      PrefsHelper.putValue(recycleFragment.context,"DOUBLE_CARD_EVENT_FLAG", baseEntity.data.double_card_event_flag);
      PrefsHelper.putValue(recycleFragment.context,"DOUBLE_CARD_PRO", baseEntity.data.double_card_pro);
      PrefsHelper.putValue(recycleFragment.context,"DOUBLE_CARD_REMAINING_SEC", baseEntity.data.double_card_remaining_sec);
      PrefsHelper.putValue(recycleFragment.context,"DOUBLE_CARD_TYPE", baseEntity.data.double_card_type);
      PrefsHelper.putValue(recycleFragment.context,"DOUBLE_CARD_EVENT_TEXT", baseEntity.data.double_card_event_text);
      PrefsHelper.putValue(recycleFragment.context,"DOUBLE_CARD_STATUS", baseEntity.data.double_card_status);
    }
  }

  @Override
  public void onCompleted() {
    recycleFragment.baseActivity.dismissLoadingDialog();
    MeFragmentRecycle.callUpdateDoubleCard(recycleFragment);
    if (refreshAfter) {
      MeFragmentRecycle.callShowAcceleratorCard(recycleFragment);
    }
  }

  @Override
  public void onError(Throwable e) {
    // Rx delivers either onError or onCompleted, so on failure only the dialog is dismissed and
    // neither fragment update runs.
    recycleFragment.baseActivity.dismissLoadingDialog();
  }
}
