/*
 * Subscriber that fills WXFragment_231 from the cash-out query. It takes the same steps as
 * AlipayCashOutObserver but reads getWx_info into tvWchatAccount and sets the fragment's bound
 * flag through setWxBound. Failures switch the status view to its empty or error state.
 */
package app.ui.cashout.callback;

import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.cashout.CashOutEntity;
import com.ly.qrb.model.cashout.WxInfoEntity;
import com.ly.qrb.view.activity.cashout.CashOutActivity;
import com.ly.qrb.view.fragment.cashout.WXFragment_231;

import java.util.Locale;

import rx.Subscriber;

public class WxCashOutObserver extends Subscriber<BaseEntity<CashOutEntity>> {
  public final WXFragment_231 fragment;

  public WxCashOutObserver(WXFragment_231 fragment) {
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
          // Returns early on null data, which skips the content, goods, balance and account
          // updates.
          return;
        }

        this.fragment.mMultipleStatusView.showContent();
        this.fragment.goods = this.fragment.cashOut.getGoods();
        if(this.fragment.goods != null && this.fragment.goods.size() > 0) {
          this.fragment.setGoods(this.fragment.goods);
        }

        float balance = this.fragment.cashOut.getBalance();
        // Formatted to two decimals in the default locale, e.g. 3.456 becomes "3.46".
        this.fragment.tvAccountYue.setText(String.format(Locale.getDefault(), "%.2f", Float.valueOf(balance)));
        WxInfoEntity wxInfo = this.fragment.cashOut.getWx_info();
        if(wxInfo != null) {
          // The bound flag is only ever set to true here; missing info clears the text but leaves
          // the flag unchanged.
          WXFragment_231.setWxBound(this.fragment, true);
          String wxName = wxInfo.getWx_name();
          this.fragment.tvWchatAccount.setText(wxName == null?"null":wxName);
        } else {
          this.fragment.tvWchatAccount.setText("");
        }
      }

    }
  }
}
