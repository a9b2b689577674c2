/*
 * Pairs a domain string with an int level as a plain data holder.
 */
package com.sdk.searchsdk.entity;

public class RewardSpecialLevelEntity {
    public String domain;
    public int level;
}
