package com.ly.qrb.view.activity;

import com.ly.qrb.R;

import java.util.Random;

/**
 * Messages for the ad-card page: one of them, picked at random, tells a user who leaves before
 * tapping a link that the reward needs a tap on the page.
 */
public class AdCardUtil {

    public static final int[] FALSE_RES = {R.string.adcard_false_1, R.string.adcard_false_2, R.string.adcard_false_3};

    public static int getRandomFalseRes() {
        return FALSE_RES[new Random().nextInt(FALSE_RES.length)];
    }
}
