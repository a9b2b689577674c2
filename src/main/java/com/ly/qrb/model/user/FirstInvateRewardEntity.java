package com.ly.qrb.model.user;

/**
 * data:{
 *		id: 1    // 消息id  用于跳转指定span能量居里 传给N分钟奖励接口
 *		msg: "您的Nx0.1元奖励已经到账"
 *		num: N
 *		num_str: 0.1x N   //用于tips显示 goto[还可以赚这么多 122x0.1]
 *	}
 */
public class FirstInvateRewardEntity {
	
	/**
	 * The class note says this id is passed to the N-minute reward request.
	 */
	public int id ;
	public String msg;
	/**
	 * N, shown in tips as num_str, for example "0.1x N".
	 */
	public float num;
	public String num_str;
}
