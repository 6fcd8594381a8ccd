/*
 * Holds a third-party login result: a ret code and msg, the openid and access_token of the
 * signed-in account, the pf and pfkey strings, and cost and expiry figures as ints. Fields are
 * filled only through setters, and none of them validate. toString prints every field.
 */
package com.fenvonix.student.bean.login;

/**
 * QQ 第三方登录返回 bean类
 */

public class QQLoginData {


    /**
     * ret : 0
     * msg :
     * login_cost : 76
     * query_authority_cost: 454
     * expires_in : 7776000
     * proxy_expires_in : 7776000
     * authority_cost : -4
     */

    private int ret;
    private String msg;
    /**
     * code, pay_token, openid, access_token, proxy_code, pfkey and pf have no sample value above
     * and stay null until set.
     */
    private String code;
    private String pay_token;
    private String openid;
    /**
     * login_cost and the other cost fields are plain ints; the sample's authority_cost of -4 shows
     * that negative values occur.
     */
    private int login_cost;
    private String access_token;
    private String proxy_code;
    private String pfkey;
    private String pf;
    /**
     * expires_in and proxy_expires_in are ints; the sample value 7776000 sits far below the int
     * limit of 2147483647.
     */
    private int expires_in;
    private int proxy_expires_in;
    private int authority_cost;

    /**
     * An unset ret reads 0, the same as the sample value, so a bean that was never filled cannot
     * be told apart from one that reported 0.
     */
    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPay_token(String pay_token) {
        this.pay_token = pay_token;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setLogin_cost(int login_cost) {
        this.login_cost = login_cost;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setProxy_code(String proxy_code) {
        this.proxy_code = proxy_code;
    }

    public void setPfkey(String pfkey) {
        this.pfkey = pfkey;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public void setProxy_expires_in(int proxy_expires_in) {
        this.proxy_expires_in = proxy_expires_in;
    }

    public void setAuthority_cost(int authority_cost) {
        this.authority_cost = authority_cost;
    }

    public int getRet() {
        return ret;
    }

    /**
     * msg is empty text in the sample, so callers have to handle both null and empty strings.
     */
    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public String getPay_token() {
        return pay_token;
    }

    public String getOpenid() {
        return openid;
    }

    public int getLogin_cost() {
        return login_cost;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getProxy_code() {
        return proxy_code;
    }

    public String getPfkey() {
        return pfkey;
    }

    public String getPf() {
        return pf;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public int getProxy_expires_in() {
        return proxy_expires_in;
    }

    public int getAuthority_cost() {
        return authority_cost;
    }

    @Override
    public String toString() {
        // Concatenates the fields in declaration order. A null String shows as null inside the
        // quotes, for example msg='null'.
        return "QQLoginData{" +
                "ret=" + ret +
                ", msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", pay_token='" + pay_token + '\'' +
                ", openid='" + openid + '\'' +
                ", login_cost=" + login_cost +
                ", access_token='" + access_token + '\'' +
                ", proxy_code='" + proxy_code + '\'' +
                ", pfkey='" + pfkey + '\'' +
                ", pf='" + pf + '\'' +
                ", expires_in=" + expires_in +
                ", proxy_expires_in=" + proxy_expires_in +
                ", authority_cost=" + authority_cost +
                '}';
    }
}
