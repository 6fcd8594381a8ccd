/*
 * Enumerates login methods, each pairing a numeric thirdType code with a lowercase way string.
 */
package com.fenvonix.student.bean.enums;

/**
 * 第三方登录的方式
 */
public enum LoginType {
    NATIVE(0, "native"),
    WE_CHAT(1, "wechat"),
    QQ(2, "qq"),
    ;

    public final int thirdType;
    public final String way;

    LoginType(int thirdType, String way) {
        this.thirdType = thirdType;
        this.way = way;
    }
}
