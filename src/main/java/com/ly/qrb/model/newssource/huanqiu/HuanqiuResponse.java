/*
 * Outer layer: res and msg wrap a HuanqiuData, which in turn nests HuanqiuDataData.
 */
package com.ly.qrb.model.newssource.huanqiu;

/**环球新闻
 */
public class HuanqiuResponse {

	public int res;
	public HuanqiuData data;
	public String msg;

}
