/*
 * A FrameLayout that inflates the ad layout, fills it with the entity's picture, title and memo,
 * and forwards taps on the close button and on the content area to an OnAdClickListener. It also
 * records the coordinates of the last down and up touch events passing through dispatch, which
 * callers read through getLastDownArea and getLastUpArea.
 */
package com.sdk.searchsdk.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.imageloader.ImageLoader;
import com.sdk.searchsdk.R;
import com.sdk.searchsdk.utils.SdkLogger;

/**
 * 展示广告的View
 */
public class AdView extends FrameLayout {

    public Context context;
    public AdEntity entity;
    public OnAdClickListener adClickListener;

    public float lastDownX;
    public float lastDownY;
    public float lastUpX;
    public float lastUpY;

    /**
     * Callback for the two tap targets; a tap on either does nothing while no listener is set.
     */
    public interface OnAdClickListener {
        void onClose();

        void onContentClick();
    }

    /**
     * The entity is assigned before initView runs because initView reads it to fill the picture
     * and text views.
     */
    public AdView(Context context, AdEntity entity) {
        super(context);

        this.context = context;
        this.entity = entity;

        initView();
    }

    /**
     * Coordinates are captured before the event is passed on, so they update even when a child
     * view consumes the tap; getX and getY are relative to this view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();//获取触摸事件
        if (action == MotionEvent.ACTION_DOWN) {
            lastDownX = ev.getX();//获取相对坐标X
            lastDownY = ev.getY();//获取相对坐标Y
            SdkLogger.logInfo("AdView", "DonwXY  " + lastDownX + ":" + lastDownY);
        } else if (action == MotionEvent.ACTION_UP) {
            lastUpX = ev.getX();//获取相对坐标X
            lastUpY = ev.getY();//获取相对坐标Y
            SdkLogger.logInfo("AdView", "UpXY  " + lastUpX + ":" + lastUpY);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns a new two-element array {x, y}; both values are 0 until the first down event
     * arrives.
     */
    public float[] getLastDownArea() {
        return new float[]{lastDownX, lastDownY};
    }

    public float[] getLastUpArea() {
        return new float[]{lastUpX, lastUpY};
    }

    public AdEntity getEntity() {
        return entity;
    }

    /**
     * May be set after construction, since the click handlers read the field at tap time rather
     * than capturing it.
     */
    public void setOnAdClickListener(OnAdClickListener adClickListener) {
        this.adClickListener = adClickListener;
    }

    private void initView() {
        // With attachToRoot true the inflated layout becomes a child of this view, which is why
        // the findViewById calls below can find its widgets.
        LayoutInflater.from(context).inflate(R.layout.layout_ad, this, true);

        ImageView iv = (ImageView) this.findViewById(R.id.iv_ad_pic);
        TextView titleTv = (TextView) this.findViewById(R.id.tv_ad_title);
        TextView memoTv = (TextView) this.findViewById(R.id.tv_ad_memo);
        View contentView = this.findViewById(R.id.view_ad_content);
        ImageView closeBtn = (ImageView) this.findViewById(R.id.btn_ad_close);

        // 更新界面显示
        String adPicUrl = entity.getPic();
        ImageLoader.getInstance().displayImage(adPicUrl, iv, true);
        titleTv.setText(entity.getTitle());
        memoTv.setText(entity.getMemo());

        // 关闭按钮点击
        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adClickListener != null) {
                    adClickListener.onClose();
                }
            }
        });

        // 广告内容点击
        contentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adClickListener != null) {
                    adClickListener.onContentClick();
                }
            }
        });
    }
}
