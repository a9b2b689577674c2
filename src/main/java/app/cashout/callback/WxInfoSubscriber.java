/*
 * Fills the WeChat account page from the stored account reply. On code 0 it saves the real name
 * and ID card through WXAccountActivity. It then sets the real-name field, the authorize label,
 * the avatar and a masked ID card from the payload. Non-zero codes, errors and completion change
 * nothing on the page.
 */
package app.cashout.callback;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.ly.qrb.R;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.cashout.WxAccountEntity;
import com.ly.qrb.view.activity.cashout.WXAccountActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.util.CircleBitmapTransform;

import java.util.Locale;

import rx.Subscriber;

/**
 * 加载已绑定的微信账号信息并填充页面
 */
public class WxInfoSubscriber extends Subscriber<BaseEntity<WxAccountEntity>> {

    public final WXAccountActivity activity;

    public WxInfoSubscriber(WXAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BaseEntity<WxAccountEntity> wxAccountEntity) {
        if (wxAccountEntity.code == 0) {
            // Both values are saved before the empty checks below, so they are stored as received
            // even when empty.
            WXAccountActivity.setSavedRealName(activity, wxAccountEntity.data.real_name);
            WXAccountActivity.setSavedIdCard(activity, wxAccountEntity.data.id_card);
            // With a saved name, the field shows it with the cursor at the end and the withdraw
            // button is disabled. Without a name, the field is made editable and the button is
            // enabled.
            if (!TextUtils.isEmpty(wxAccountEntity.data.real_name)) {
                activity.edRealName.setText(wxAccountEntity.data.real_name);
                activity.edRealName.setSelection(activity.edRealName.getText().length());
                activity.edRealName.setTextColor(Color.parseColor("#3A3A3A"));
                activity.btnWxOut.setEnabled(false);
            } else {
                activity.edRealName.setEnabled(true);
                activity.btnWxOut.setEnabled(true);
            }

            String wx_name = wxAccountEntity.data.wx_name;
            // An existing nickname shows in grey with the arrow hidden. Otherwise the label reads
            // "去授权" in the accent colour with the arrow visible, which is the opposite of the
            // state WxAuthListener sets after authorizing.
            if (!TextUtils.isEmpty(wx_name)) {
                activity.tvQsq.setText(wx_name);
                activity.tvQsq.setTextColor(activity.getResources().getColor(R.color.color_9E9D9D));
                activity.img_go.setVisibility(View.GONE);
            } else {
                activity.tvQsq.setText("去授权");
                activity.tvQsq.setTextColor(activity.getResources().getColor(R.color.color_FF4A3B));
                activity.img_go.setVisibility(View.VISIBLE);
            }
            // The avatar view is hidden when there is no icon URL, so no placeholder appears for
            // an account without one.
            activity.imgWxHead.setVisibility(TextUtils.isEmpty(wxAccountEntity.data.wx_icon) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(wxAccountEntity.data.wx_icon)) {
                Glide.with(activity)
                        .load(wxAccountEntity.data.wx_icon)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .centerCrop()
                        .transform(new CircleBitmapTransform(activity))
                        .placeholder(R.mipmap.default_wx_head)
                        .into(activity.imgWxHead);
            }

            // 身份证号只显示前面部分，末四位用 * 遮盖
            // An 18-character number shows its first 14 characters followed by "****". Without one
            // the field is left as it is.
            if (!TextUtils.isEmpty(wxAccountEntity.data.id_card)) {
                String value = wxAccountEntity.data.id_card.substring(0, wxAccountEntity.data.id_card.length() - 4);
                activity.etIdCard.setText(String.format(Locale.US, "%s****", value));
            }
            if (TextUtils.isEmpty(WXAccountActivity.getSavedRealName(activity)) && TextUtils.isEmpty(wxAccountEntity.data.wx_id)) {
                TextUtils.isEmpty(WXAccountActivity.getSavedIdCard(activity));
            }
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onCompleted() {
    }
}
