/*
 * Stand-in for Pangle (ByteDance openadsdk) AdSlot: not the vendor's code; written from this app's
 * callers. What a load asks for: the slot's code id, how many ads, the image size, and for reward
 * videos the reward's name and amount.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final String codeId;
    final int adCount;
    final int imageWidth;
    final int imageHeight;
    final String rewardName;
    final int rewardAmount;

    AdSlot(Builder builder) {
        this.codeId = builder.codeId;
        this.adCount = builder.adCount;
        this.imageWidth = builder.imageWidth;
        this.imageHeight = builder.imageHeight;
        this.rewardName = builder.rewardName;
        this.rewardAmount = builder.rewardAmount;
    }

    public static class Builder {
        String codeId;
        int adCount = 1;
        int imageWidth = 690;
        int imageHeight = 388;
        String rewardName = "";
        int rewardAmount;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /**
         * This stub drops the deep-link flag, as the express size, user id, media extra and
         * orientation setters below drop theirs; Pangle's AdSlot keeps each for its getters.
         */
        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            if (width > 0 && height > 0) {
                this.imageWidth = width;
                this.imageHeight = height;
            }
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setAdCount(int count) {
            this.adCount = count;
            return this;
        }

        public Builder setRewardName(String name) {
            this.rewardName = name;
            return this;
        }

        public Builder setRewardAmount(int amount) {
            this.rewardAmount = amount;
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
