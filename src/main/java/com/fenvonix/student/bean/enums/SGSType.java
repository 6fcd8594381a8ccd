/*
 * Lists the real-name verification states. Each state carries a numeric code, a label shown with a
 * trailing arrow, and two color resource ids. getSGSType turns a stored code back into a state.
 */
package com.fenvonix.student.bean.enums;

import com.fenvonix.student.R;

/**
 * 实名认证(sgs) 状态的枚举
 */
public enum SGSType {
    /**
     * 未认证 认证中 认证失败 老师 学生
     */
    UN_SGS(0, "未认证 >", R.color.sgs_un_solid, R.color.sgs_un_frame),
    SGS_ING(1, "认证中 >", R.color.sgs_ing_solid, R.color.sgs_ing_frame),
    SGS_FAIL(2, "认证失败 >", R.color.sgs_fail_solid, R.color.sgs_fail_frame),
    /**
     * SGS_TEACHER and SGS_STUDENT share the same label and colors, so only number tells them
     * apart.
     */
    SGS_TEACHER(3, "已认证 >", R.color.sgs_success_solid, R.color.sgs_success_frame),
    SGS_STUDENT(4, "已认证 >", R.color.sgs_success_solid, R.color.sgs_success_frame),
    ;

    private final int number;
    private final String tip;
    /**
     * bgColorId holds the solid color resource and textColorId holds the frame resource, in that
     * constructor order.
     */
    private final int bgColorId;
    private final int textColorId;

    SGSType(int number, String tip, int bgColorId, int textColorId) {
        this.number = number;
        this.tip = tip;
        this.bgColorId = bgColorId;
        this.textColorId = textColorId;
    }


    /**
     * Checks the codes 0 to 3 in turn. Any other value, such as 4, 7 or -1, falls to the last
     * branch and yields SGS_STUDENT.
     */
    public static SGSType getSGSType(int number) {
        if (number == 0) {
            return UN_SGS;
        } else if (number == 1) {
            return SGS_ING;
        } else if (number == 2) {
            return SGS_FAIL;
        } else if (number == 3) {
            return SGS_TEACHER;
        } else {
            return SGS_STUDENT;
        }
    }


    public int getNumber() {
        return number;
    }

    public String getTip() {
        return tip;
    }

    public int getBgColorId() {
        return bgColorId;
    }

    public int getTextColorId() {
        return textColorId;
    }
}
