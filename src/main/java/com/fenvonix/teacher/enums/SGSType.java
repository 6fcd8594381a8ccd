/*
 * Lists the certification states, each carrying its stored number, the tip text shown for it and
 * two color resource ids. getSGSType turns a stored number back into a state, and the getters
 * expose the fields for display.
 */
package com.fenvonix.teacher.enums;

import com.fenvonix.student.R;

/**
 * 认证状态
 */
public enum SGSType {
    UN_SGS(0, "未认证 >", R.color.sgs_un_solid, R.color.sgs_un_frame),
    SGS_ING(1, "认证中 >", R.color.sgs_ing_solid, R.color.sgs_ing_frame),
    SGS_FAIL(2, "认证失败 >", R.color.sgs_fail_solid, R.color.sgs_fail_frame),
    /**
     * SGS_TEACHER and SGS_STUDENT share the same tip and both colors, so only getNumber tells them
     * apart.
     */
    SGS_TEACHER(3, "已认证 >", R.color.sgs_success_solid, R.color.sgs_success_frame),
    SGS_STUDENT(4, "已认证 >", R.color.sgs_success_solid, R.color.sgs_success_frame);

    private final int number;
    private final String tip;
    private final int bgColorId;
    private final int textColorId;

    SGSType(int number, String tip, int bgColorId, int textColorId) {
        this.number = number;
        this.tip = tip;
        this.bgColorId = bgColorId;
        this.textColorId = textColorId;
    }

    /**
     * Checks 0 to 3 in turn, and any other number falls through to SGS_STUDENT, including 4,
     * negatives and unknown values, so the result is never null. For example, getSGSType(7)
     * returns SGS_STUDENT.
     */
    public static SGSType getSGSType(int number) {
        if (number == 0) {
            return UN_SGS;
        }
        if (number == 1) {
            return SGS_ING;
        }
        if (number == 2) {
            return SGS_FAIL;
        }
        if (number == 3) {
            return SGS_TEACHER;
        }
        return SGS_STUDENT;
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
