package com.ly.qrb.model.version;

/**version 版本更新
 * "ad_weight": [{
 *                  "ad_platForm": "tuia",
 *                  "weight": 5
 *                   }]
 */
public class AdWeightEntity {

	/**
	 * Spelled ad_platForm with a capital F, as in the sample key.
	 */
	public String ad_platForm;
	/**
	 * The weight paired with ad_platForm, e.g. "tuia" with 5.
	 */
	public int weight;
}
