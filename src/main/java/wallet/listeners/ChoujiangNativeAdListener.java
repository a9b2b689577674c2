/*
 * Receives the native ads of a jhsdk slot and fills the big-image page from the first ad alone.
 * Glide loads its image, its description fills the text view and its title labels the button. The
 * impression is reported once the page is filled, and a single click handler on both the image and
 * the button reports the click.
 */
package wallet.listeners;

import android.view.View;

import com.bumptech.glide.Glide;
import com.ly.qrb.view.activity.wallet.ChoujiangBigImgAdActivity;
import com.tortelix.jhsdk.interfaces.AdViewNativeListener;
import com.tortelix.jhsdk.model.natives.NativeAdModel;

import java.util.ArrayList;

import app.util.Logger;

/**
 * Fills the big-image ad page ("UWPR0H") with the first ad received: its image, description and
 * button; a tap on the image or the button goes to the ad.
 */
public class ChoujiangNativeAdListener implements AdViewNativeListener {

  private final ChoujiangBigImgAdActivity activity;

  public ChoujiangNativeAdListener(ChoujiangBigImgAdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdRecieved(String key, ArrayList list) {
    // With no ads, the page stays as it was.
    if (list == null || list.isEmpty()) {
      return;
    }
    // Ads after the first are not used.
    final NativeAdModel ad = (NativeAdModel) list.get(0);
    Glide.with(ChoujiangBigImgAdActivity.getActivity(activity)).load(ad.getImageUrl()).into(activity.imgBigPic);
    activity.tvDes.setText(ad.getDescription());
    activity.btnClick.setText(ad.getTitle());
    // The image view supplies the context through which the ad finds its slot's adapter;
    // NativeAdModel reports only its first display.
    ad.onDisplay(activity.imgBigPic);
    View.OnClickListener click = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ad.onClick(v);
      }
    };
    activity.imgBigPic.setOnClickListener(click);
    activity.btnClick.setOnClickListener(click);
  }

  @Override
  public void onAdFailed(String key) {
    Logger.log(activity.TAG, "big image ad failed: " + key);
  }

  @Override
  public void onAdStatusChanged(String key, int status) {
  }
}
