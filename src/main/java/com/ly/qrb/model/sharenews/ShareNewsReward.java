/*
 * Carries a single integer reward amount as a public field.
 */
package com.ly.qrb.model.sharenews;

public class ShareNewsReward {
    public int reward;

}
