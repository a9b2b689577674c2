/*
 * Shows a clickable search bar holding the current hot keyword. It also has a right-side icon and
 * a red dot that show whether search rewards remain. A click opens SearchActivity with the keyword
 * and reports the click position. The view registers itself as a reward count listener, so a count
 * update copies the service count into the stored count and redraws the icons.
 */
package com.sdk.searchsdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.imageloader.ImageLoader;
import com.sdk.searchsdk.entity.KeyWordEntity;
import com.sdk.searchsdk.interfaces.RewardCountListener;
import com.sdk.searchsdk.utils.ScreenUtils2;
import com.sdk.searchsdk.utils.SdkLogger;

/**
 * 搜索热词控件
 */
public class SearchView extends RelativeLayout implements RewardCountListener {
    public ImageView redDot;
    public TextView searchText;
    public ImageView leftIcon;

    public KeyWordEntity keyWord;

    /**
     * A light gray at alpha 160 out of 255, used when the layout sets no text color.
     */
    public final int defaultTextColor = Color.argb(160, 160, 160, 160);

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public static KeyWordEntity getKeyWord(SearchView view) {
        return view.keyWord;
    }

    private void refreshView() {
        loadKeyWord();
    }

    /**
     * With no keyword, a placeholder is shown that depends on whether rewards are available; icons
     * are refreshed in both cases.
     */
    private void loadKeyWord() {
        this.keyWord = DKSearch.getSearchBarKeyWord();
        if (this.keyWord != null) {
            searchText.setText(this.keyWord.text);
        } else {
            if (DKSearch.isRewardAvailable(getContext())) {
                searchText.setText("搜索有奖");
            } else {
                searchText.setText("请输入关键文字");
            }
        }
        updateIcons();
    }

    /**
     * With rewards off, both icons are hidden. Otherwise a count of zero hides the dot and loads
     * the no-rewards icon, and any other count shows the dot and the normal icon. An empty icon
     * URL keeps the current image.
     */
    private void updateIcons() {
        if (!DKSearch.isRewardAvailable(getContext())) {
            leftIcon.setVisibility(INVISIBLE);
            redDot.setVisibility(INVISIBLE);
        } else {
            //获取奖励剩余次数
            int rewardCount = DKSearch.getRewardCount(getContext(), "REWARD_COUNT");
            leftIcon.setVisibility(VISIBLE);
            if (rewardCount == 0) {
                redDot.setVisibility(INVISIBLE);
                String url = DKSearch.getSearchBarNoRewardsLeftIcon();
                if (!TextUtils.isEmpty(url)) {
                    ImageLoader.getInstance().displayImage(url, leftIcon, true);
                }
            } else {
                redDot.setVisibility(VISIBLE);
                String url = DKSearch.getSearchBarIcon();
                if (!TextUtils.isEmpty(url)) {
                    ImageLoader.getInstance().displayImage(url, leftIcon, true);
                }
            }
        }


    }

    public SearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initViews must run first because the attribute code below styles searchText.
        initViews();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SearchView, defStyleAttr, 0);
        int textColor = ta.getColor(R.styleable.SearchView_search_textcolor, defaultTextColor);
        float textSize = ta.getDimension(R.styleable.SearchView_search_textsize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        Drawable background = ta.getDrawable(R.styleable.SearchView_search_background);
        // This local leftIcon shadows the field; it is drawn left of the text, while the leftIcon
        // field is the ImageView on the right.
        Drawable leftIcon = ta.getDrawable(R.styleable.SearchView_search_left_icon);
        ta.recycle();
        if (leftIcon == null) {
            leftIcon = getResources().getDrawable(R.drawable.seach);
        }
        if (background != null) {
            setBackgroundDrawable(background);
        }
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // intrinsic size.
        leftIcon.setBounds(0, 0, leftIcon.getIntrinsicWidth(), leftIcon.getIntrinsicHeight());
        searchText.setCompoundDrawables(leftIcon, null, null, null);
        searchText.setCompoundDrawablePadding(22);
        searchText.setTextColor(textColor);
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        DKSearch.addRewardListener(this);
        refreshView();
    }


    private void initViews() {
        setBackgroundColor(Color.parseColor("#F4F4F4"));
        setPadding(22, 0, 22, 0);
        searchText = new TextView(getContext());
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp1.addRule(ALIGN_PARENT_LEFT);
        lp1.addRule(CENTER_VERTICAL);
        searchText.setLayoutParams(lp1);
        this.addView(searchText);

        // The right-side icon frame is gone when isLogoShown returns false, but the icons are
        // still created and updated.
        boolean showLogo = DKSearch.isLogoShown(getContext(), 0);
        FrameLayout frameLayout = new FrameLayout(getContext());
        if (!showLogo) {
            frameLayout.setVisibility(View.GONE);
        }
        leftIcon = new ImageView(getContext());
        int width = ScreenUtils2.dp2px(getContext(), 26);
        int height = ScreenUtils2.dp2px(getContext(), 22);
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(width, height);
        leftIcon.setLayoutParams(lp2);
        frameLayout.addView(leftIcon);

        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp3.addRule(ALIGN_PARENT_RIGHT);
        lp3.addRule(CENTER_VERTICAL);
        frameLayout.setLayoutParams(lp3);

        redDot = new ImageView(getContext());
        redDot.setImageDrawable(getResources().getDrawable(R.drawable.icon_red_point));
        // The red dot is 5dp square in the top-right corner of the frame, inset 2dp.
        FrameLayout.LayoutParams lp4 = new FrameLayout.LayoutParams(ScreenUtils2.dp2px(getContext(), 5), ScreenUtils2.dp2px(getContext(), 5));
        lp4.gravity = Gravity.RIGHT;
        lp4.setMargins(0, ScreenUtils2.dp2px(getContext(), 2), ScreenUtils2.dp2px(getContext(), 2), 0);
        redDot.setLayoutParams(lp4);
        frameLayout.addView(redDot);

        this.addView(frameLayout);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), SearchActivity.class);
                String words = "";
                Bundle bundle = new Bundle();
                // Attribute 7 is reported when no keyword is loaded; the keyword is put in the
                // bundle only when present.
                int attribute = 7;
                if (keyWord != null) {
                    words = keyWord.text;
                    attribute = keyWord.attribute;
                    bundle.putParcelable("KEY_WORDS", keyWord);
                }

                intent.putExtra("BUNDLE", bundle);
                view.getContext().startActivity(intent);
                SearchApi.getInstance().reportPosition(view.getContext(), 1, words, "","","", attribute);
            }
        });
    }

    /**
     * Reloads the keyword from DKSearch; the host must call this from its own onResume to see
     * keyword changes.
     */
    public void onResume() {
        loadKeyWord();
    }

    @Override
    public void updateRewardCount() {
        SdkLogger.logInfo("================SearchView====updateRewardCount");
        // Resets the stored remaining count to the service count before updating the icons.
        DKSearch.saveInt(getContext(), "REWARD_COUNT", DKSearch.getRewardCount(getContext(), "REWARD_COUNT_SERIVCE"));
        updateIcons();
    }
}
