package com.ly.qrb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ly.qrb.model.cashout.CashOutGoodsEntity;

/**
 * The cash-out amount group; its listener hears which goods entry was chosen (GoodListAdapter
 * tells the cash-out fragments through it).
 */
public class MultiLineRadioGroup_231 extends LinearLayout {

    public interface OnItemCheckedListener {
        void onGoodSelected(MultiLineRadioGroup_231 group, int checkedIndex, CashOutGoodsEntity goods, boolean needScroll);
    }

    public MultiLineRadioGroup_231(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
