/*
 * Stores three account text values, reachable either directly as public fields or through plain
 * getters and setters.
 */
package com.ly.qrb.model.cashout;

public class AlipayInfoEntity {

    /**
     * The fields are public, so the accessors add no checks, and direct writes and setter calls
     * change the same state.
     */
    public String account;
    public String id_card;
    public String real_name;

    public String getAccount() {
        return account;
    }

    public String getId_card() {
        return id_card;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
}
