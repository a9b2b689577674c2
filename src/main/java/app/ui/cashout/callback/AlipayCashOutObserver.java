/*
 * Subscriber that fills CashOutFragment_231 from the cash-out query. It first checks that the
 * fragment is still attached and lets CashOutActivity handle error codes. It then shows empty or
 * content in the status view, along with the goods list, the formatted balance and the bound
 * account. On failure it switches the status view to its empty or error state.
 */
package app.ui.cashout.callback;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.cashout.AlipayInfoEntity;
import com.ly.qrb.model.cashout.CashOutEntity;
import com.ly.qrb.view.activity.cashout.CashOutActivity;
import com.ly.qrb.view.fragment.cashout.CashOutFragment_231;

import java.util.Locale;

import rx.Subscriber;

public class AlipayCashOutObserver extends Subscriber<BaseEntity<CashOutEntity>> {
  public final CashOutFragment_231 fragment;

  public AlipayCashOutObserver(CashOutFragment_231 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    try {
      // A late callback that arrives after the fragment is detached returns here, before any view
      // is touched.
      if(this.fragment.attachedContext == null || !this.fragment.isAdded()) {
        return;
      }

      // The status is replaced only when it is not 0; a "data empty" message shows the empty view,
      // and any other message shows the error view.
      if(this.fragment.mMultipleStatusView.getViewStatus() != 0) {
        if("data empty".equals(e.getMessage())) {
          this.fragment.mMultipleStatusView.showEmpty();
        } else {
          this.fragment.mMultipleStatusView.showError();
        }
      }
    } catch (Exception ex) {
      // Exceptions raised while updating views are printed, so onError itself does not throw.
      ex.printStackTrace();
    }

  }

  @Override
  public void onNext(BaseEntity<CashOutEntity> response) {
    if(this.fragment.attachedContext == null || !this.fragment.isAdded()) {
      return;
    }
    // When handleErrorCode returns true, the activity has dealt with the response and nothing is
    // shown; the cast requires the host to be a CashOutActivity.
    if(!((CashOutActivity)this.fragment.getActivity()).handleErrorCode(response)) {
      if(response != null && response.code == 0) {
        this.fragment.cashOut = response.data;
        if(this.fragment.cashOut == null) {
          this.fragment.mMultipleStatusView.showEmpty();
        } else {
          this.fragment.mMultipleStatusView.showContent();
          this.fragment.goods = this.fragment.cashOut.getGoods();
          // A null or empty goods list leaves the fragment's displayed goods as they were.
          if(this.fragment.goods != null && this.fragment.goods.size() > 0) {
            this.fragment.setGoods(this.fragment.goods);
          }

          float balance = this.fragment.cashOut.getBalance();
          // Formatted to two decimals in the default locale, e.g. 12.5 becomes "12.50".
          this.fragment.tvAccountYue.setText(String.format(Locale.getDefault(), "%.2f", Float.valueOf(balance)));
          AlipayInfoEntity alipayInfo = this.fragment.cashOut.getAlipay_info();
          if(alipayInfo != null) {
            // The bound flag is only ever set to true here; a missing account clears the text but
            // leaves the flag unchanged.
            CashOutFragment_231.setAlipayBound(this.fragment, true);
            String account = alipayInfo.getAccount();
            this.fragment.tvAlipayAccount.setText(account == null?"":account);
          } else {
            this.fragment.tvAlipayAccount.setText("");
          }
        }
      }

    }
  }
}
