/*
 * Bean for a user's profile, balances and status flags. Its public fields are wrapped by getters
 * and setters that only read or assign them. An instance can start empty and be filled field by
 * field, or be filled all at once through the sixteen-argument constructor.
 */
package com.ly.qrb.model.user;

/**
 *  	"user_id": "...",
 *		"icon": "...",
 *		"mobile": "...",
 *		"nick_name": "...",
 *		"sex": "m"
 *		"name": "...",
 *		"id_card": "...",  //不传即实名  传则未实名
 *      "atime": xx                    //不传即实名  传为0时未实名  传为当前时间  则为实名
 */
public class UserEntity {


    /**
     * All sixteen fields are public, so direct access and the accessors below have the same
     * effect, and neither path checks or converts values.
     */
    public String user_id;             /**用户id*/
    public String icon;                /**头像*/
    public String nick_name;           /**昵称*/
    public String sex;                /**性别*/
    public String mobile;              /**手机号*/
    public float balance;            /**余额*/
    public int coin;                 /**魔法币*/
    public String name;                 /**真实姓名*/
    public int f_user_id;              /**上送id*/
    public float add_up_cash;        /**跑马灯提示的累计余额**/
    /**
     * A long keeps millisecond values that overflow an int. Per the header, 0 marks a user who is
     * not real-named.
     */
    public long atime;                 /**实名注册时间  15位毫秒*/
    public String id_card;             /**身份证*/
    public int son_num;                /**子用户数量*/
    public String token;               /**用户登录的token*/

    /**
     * An int flag rather than a boolean, so an unset value reads as 0.
     */
    public int is_mobile_audio_check;  //5元福利多给的收入是否审核 0 不审核  1审核

    public boolean new_reward_status; //自更新后的奖励状态 true 出现 false 消失

    /**
     * Assigns each argument to the field of the same name with no validation. The order is not
     * alphabetical: f_user_id follows name, and the two flags come last. Positional callers must
     * follow it exactly, because swapping two adjacent String arguments, such as icon and
     * nick_name, would compile without error.
     */
    public UserEntity(String user_id, String icon, String nick_name, String sex, String mobile, float balance, int coin, String name, int f_user_id, float add_up_cash, long atime, String id_card, int son_num, String token, int is_mobile_audio_check, boolean new_reward_status) {
        this.user_id = user_id;
        this.icon = icon;
        this.nick_name = nick_name;
        this.sex = sex;
        this.mobile = mobile;
        this.balance = balance;
        this.coin = coin;
        this.name = name;
        this.f_user_id = f_user_id;
        this.add_up_cash = add_up_cash;
        this.atime = atime;
        this.id_card = id_card;
        this.son_num = son_num;
        this.token = token;
        this.is_mobile_audio_check = is_mobile_audio_check;
        this.new_reward_status = new_reward_status;
    }

    /**
     * Leaves every field at its Java default: null for strings, 0 for numbers and false for
     * new_reward_status. Callers then set only the fields they have.
     */
    public UserEntity(){
        super();
    }
    public int getIs_mobile_audio_check() {
        return is_mobile_audio_check;
    }

    /**
     * The boolean getter uses a get prefix rather than is, so code that looks for
     * isNew_reward_status will not find it.
     */
    public boolean getNew_reward_status() {
        return new_reward_status;
    }

    /**
     * Its matching setter, setF_user_id, sits near the end of the class alongside the setters for
     * the two flags.
     */
    public int getF_user_id() {
        return f_user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;

    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;

    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;

    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSon_num() {
        return son_num;
    }

    public void setSon_num(int son_num) {
        this.son_num = son_num;
    }

    public float getAdd_up_cash() {
        return add_up_cash;
    }

    public void setAdd_up_cash(float add_up_cash) {
        this.add_up_cash = add_up_cash;
    }

    public long getAtime() {
        return atime;
    }

    public void setAtime(long atime) {
        this.atime = atime;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    /**
     * Returns the token field directly. It is null until it is set through the full constructor,
     * setToken or direct assignment.
     */
    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setF_user_id(int f_user_id) {
        this.f_user_id = f_user_id;
    }

    public void setNew_reward_status(boolean new_reward_status) {
        this.new_reward_status = new_reward_status;
    }

    public void setIs_mobile_audio_check(int is_mobile_audio_check) {
        this.is_mobile_audio_check = is_mobile_audio_check;
    }
}
