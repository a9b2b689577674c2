/*
 * Lists per-domain special reward levels plus one default level, with no logic.
 */
package com.sdk.searchsdk.entity;

import java.util.List;

public class RewardSettingEntity {
    public List<RewardSpecialLevelEntity> rewardSpecialLevel;
    public int rewardDefaultLevel;
}
