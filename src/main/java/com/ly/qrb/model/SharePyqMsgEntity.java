/*
 * Holds a list of share message texts about the balance.
 */
package com.ly.qrb.model;

import java.util.ArrayList;

public class SharePyqMsgEntity {
    public ArrayList<String> share_balance_msg;
}
