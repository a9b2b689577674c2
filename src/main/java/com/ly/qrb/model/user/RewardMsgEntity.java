package com.ly.qrb.model.user;

/**
 *<pre>
 *"coin": {
 *      "id": 1,
 *      "msg": "Nx200能量",
 *      "num": N,         //表示N个能量
 *      "num_str": "200x"
 *	},
 *	"cash": {
 *      "id": 1,
 *      "msg": "NxN元合并现金",
 *      "num": 0.1,       //1个合并现金  对应0.1元
 *      "num_str": "NxN"
 *	}
 * </pre>
 */
public class RewardMsgEntity {

	/**
	 * coin.num is an int count, while cash.num is a float amount in yuan.
	 */
	public UnionCoinEntity coin;  //合并能量
	public UnionCashEntity cash;  //合并现金
}
