/*
 * Builds the guide card in code: a white, rounded, vertical layout holding a message and a start
 * button, with every size given in dp and scaled by the screen density.
 */
package com.calroza.tqgamesdk.view.dialog.content;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The first guide's card: how the games pay, and a start button that leads to the next guide.
 */
public class GuideView {

    /**
     * The card to be shown; this class only builds it and never attaches it anywhere.
     */
    public final View rootView;
    public final Button startButton;

    public GuideView(Context context) {
        // Sizes below are dp times this density: at density 3 the padding is 60 px, the card
        // corners 36 px and the button 480 by 120 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (20 * density);
        card.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(12 * density);
        card.setBackground(background);

        TextView message = new TextView(context);
        message.setText("玩游戏，完成任务领金币");
        message.setTextColor(Color.parseColor("#333333"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        card.addView(message);

        startButton = new Button(context);
        startButton.setText("开始");
        startButton.setTextColor(Color.WHITE);
        GradientDrawable button = new GradientDrawable();
        button.setColor(Color.parseColor("#FF4100"));
        button.setCornerRadius(20 * density);
        startButton.setBackground(button);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (160 * density), (int) (40 * density));
        // The button sits one card padding below the message.
        params.topMargin = padding;
        card.addView(startButton, params);
        rootView = card;
    }

    /**
     * Sets the button's single click listener, replacing any earlier one.
     */
    public void setStartClickListener(View.OnClickListener listener) {
        startButton.setOnClickListener(listener);
    }
}
