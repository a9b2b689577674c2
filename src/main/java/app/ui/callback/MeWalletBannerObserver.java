/*
 * Subscriber for the wallet banner request: a zero response code shows the fragment's banner view
 * and fills it from data.focus_list, and any other code hides it.
 */
package app.ui.callback;

import android.view.View;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.WalletBannerEntity;
import com.ly.qrb.view.fragment.MeFragmentRecycle;

import rx.Subscriber;

public class MeWalletBannerObserver extends Subscriber<BaseEntity<WalletBannerEntity>> {
  public final MeFragmentRecycle meFragment;

  public MeWalletBannerObserver(MeFragmentRecycle meFragment) {
    this.meFragment = meFragment;
  }

  @Override
  public void onCompleted() {
  }

  /**
   * Errors are ignored, as is completion, so after a failed request the banner keeps whatever
   * visibility it had before.
   */
  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onNext(BaseEntity<WalletBannerEntity> result) {
    if(result.code == 0) {
      this.meFragment.bannerView.setVisibility(View.VISIBLE);
      MeFragmentRecycle.callUpdateBanner(this.meFragment, result.data.focus_list);
    } else {
      this.meFragment.bannerView.setVisibility(View.GONE);
    }

  }
}
