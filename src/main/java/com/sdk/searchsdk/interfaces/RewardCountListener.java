/*
 * Single-method listener with no arguments, signalling that a reward count should update.
 */
package com.sdk.searchsdk.interfaces;

public interface RewardCountListener {
    void updateRewardCount();
}
