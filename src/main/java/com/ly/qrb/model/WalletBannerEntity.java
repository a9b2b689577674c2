/*
 * Wraps one list of BannerEntity focus items from a response.
 */
package com.ly.qrb.model;

import java.util.List;

public class WalletBannerEntity {

    public List<BannerEntity> focus_list;
}
