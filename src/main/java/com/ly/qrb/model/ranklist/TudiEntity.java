/*
 * Rank row where total_cash is a float but total_coin and wait_coin are doubles.
 */
package com.ly.qrb.model.ranklist;

public class TudiEntity {
    public String nick_name;
    public float total_cash;
    public double total_coin;
    public double wait_coin;
}
