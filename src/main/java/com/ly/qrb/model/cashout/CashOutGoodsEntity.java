/*
 * Holds one offered cash-out item with many public fields: texts, prices, limits, counters, flags,
 * and a list of TaskStandardEntity progress entries. Every field except isChecked has a plain
 * getter and setter that only read or assign it. isChecked is the one field used through the
 * boolean bean pattern. No method derives one value from another, so limits, counts and flags are
 * kept exactly as set, with no range or consistency checks.
 */
package com.ly.qrb.model.cashout;

import java.util.List;

public class CashOutGoodsEntity {

    /**
     * id and status are Strings here, while CashMainEntity.CashOutEntity stores its id as an int,
     * so values cannot be moved between the two types without conversion.
     */
    public String id;
    public String good_name;
    public float price;
    public String type;
    public String company;
    /**
     * atime and mtime are kept as raw strings and are never parsed or compared in this class.
     */
    public String atime;
    public String mtime;
    public String status;
    /**
     * need_real_auth, is_guid_open and quick_cash_flag are ints rather than booleans, so any
     * integer can be stored, not just 0 or 1.
     */
    public int need_real_auth;
    public int dynamic_type;
    /**
     * The three limit counts and limit_cnt are independent. Nothing keeps day_surplus_cnt at or
     * below day_limit_cnt. For example, setting 5 and 8 is accepted as is.
     */
    public int day_limit_cnt;
    public int day_surplus_cnt;
    public int user_limit_cnt;
    public int limit_cnt;
    public String show_mark_text;
    public int is_guid_open;
    public int continuous_read_num;
    public int invite_num;
    public int show_times;
    public String notes;
    public int button_status;
    public int quick_cash_flag;
    /**
     * May be null if never set, and getTaskStandard returns that same reference.
     */
    public List<TaskStandardEntity> taskStandard;

    /**
     * Defaults to false. Its accessors setChecked and isChecked name a bean property "checked",
     * while the field itself is isChecked.
     */
    public boolean isChecked;

    public String getAtime() {
        return atime;
    }

    public int getButton_status() {
        return button_status;
    }

    public String getCompany() {
        return company;
    }

    public int getContinuous_read_num() {
        return continuous_read_num;
    }

    public int getDay_limit_cnt() {
        return day_limit_cnt;
    }

    public int getDay_surplus_cnt() {
        return day_surplus_cnt;
    }

    public int getDynamic_type() {
        return dynamic_type;
    }

    public String getGood_name() {
        return good_name;
    }

    public String getId() {
        return id;
    }

    public int getInvite_num() {
        return invite_num;
    }

    public int getIs_guid_open() {
        return is_guid_open;
    }

    public int getLimit_cnt() {
        return limit_cnt;
    }

    public String getMtime() {
        return mtime;
    }

    public int getNeed_real_auth() {
        return need_real_auth;
    }

    public String getNotes() {
        return notes;
    }

    public float getPrice() {
        return price;
    }

    public int getQuick_cash_flag() {
        return quick_cash_flag;
    }

    public String getShow_mark_text() {
        return show_mark_text;
    }

    public int getShow_times() {
        return show_times;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, so callers that edit it change this object's state.
     */
    public List<TaskStandardEntity> getTaskStandard() {
        return taskStandard;
    }

    public String getType() {
        return type;
    }

    public int getUser_limit_cnt() {
        return user_limit_cnt;
    }

    public void setAtime(String atime) {
        this.atime = atime;
    }

    public void setButton_status(int button_status) {
        this.button_status = button_status;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContinuous_read_num(int continuous_read_num) {
        this.continuous_read_num = continuous_read_num;
    }

    public void setDay_limit_cnt(int day_limit_cnt) {
        this.day_limit_cnt = day_limit_cnt;
    }

    public void setDay_surplus_cnt(int day_surplus_cnt) {
        this.day_surplus_cnt = day_surplus_cnt;
    }

    public void setDynamic_type(int dynamic_type) {
        this.dynamic_type = dynamic_type;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvite_num(int invite_num) {
        this.invite_num = invite_num;
    }

    public void setIs_guid_open(int is_guid_open) {
        this.is_guid_open = is_guid_open;
    }

    public void setLimit_cnt(int limit_cnt) {
        this.limit_cnt = limit_cnt;
    }

    public void setMtime(String mtime) {
        this.mtime = mtime;
    }

    public void setNeed_real_auth(int need_real_auth) {
        this.need_real_auth = need_real_auth;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setQuick_cash_flag(int quick_cash_flag) {
        this.quick_cash_flag = quick_cash_flag;
    }

    public void setShow_mark_text(String show_mark_text) {
        this.show_mark_text = show_mark_text;
    }

    public void setShow_times(int show_times) {
        this.show_times = show_times;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskStandard(List<TaskStandardEntity> taskStandard) {
        this.taskStandard = taskStandard;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_limit_cnt(int user_limit_cnt) {
        this.user_limit_cnt = user_limit_cnt;
    }

    /**
     * The parameter is named checked and the assignment targets the field isChecked. The names
     * differ, so no "this." is needed.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isChecked() {
        return isChecked;
    }
}
