/*
 * Carries a single integer status field and no behaviour.
 */
package com.ly.qrb.model.sharenews;

public class NewsCoinStatus {

    public int status;
}
