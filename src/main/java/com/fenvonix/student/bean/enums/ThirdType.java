/*
 * Fixed set of three login kinds, each pairing an int code with a lowercase string key.
 */
package com.fenvonix.student.bean.enums;

public enum ThirdType {

    /**
     * 普通登录
     */
    NATIVE(0,"native"),

    /**
     * 微信登录
     */
    WE_CHAT(1,"wechat"),

    /**
     * QQ登录
     */
    QQ(2,"qq");

    /**
     * 第三方登录id
     */
    public final int  thirdType;

    /**
     * 第三方登录标识
     */
    public final String way;

    /**
     * The userType argument is stored into thirdType, and both public fields are final once set
     * here.
     */
    ThirdType(int userType, String way) {
        this.thirdType = userType;
        this.way = way;
    }
}
