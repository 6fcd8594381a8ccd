/*
 * Holds the vcode value from a send-code response as an int, 0 if unset.
 */
package com.fenvonix.student.bean.login;

public class SendVerifyCodeBean {
    /**
     * vcode : 196079
     */

    private int vcode;

    public void setVcode(int vcode) {
        this.vcode = vcode;
    }

    public int getVcode() {
        return vcode;
    }
}
