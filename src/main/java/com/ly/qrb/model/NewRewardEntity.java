package com.ly.qrb.model;

public class NewRewardEntity {
    //发放类型(如:参与下一轮闯关)
    public String type;
    //奖励金额
    public float money;
    //状态(0 发放失败, 1 发放成功;
    // 失败时,失败描述显示toast)
    public int status;
}
