/*
 * Single-method callback that receives one loaded RewardEntity.
 */
package com.sdk.searchsdk.interfaces;

import com.sdk.searchsdk.entity.RewardEntity;

public interface RewardCallback {
    void onRewardLoaded(RewardEntity reward);
}
