package com.fenvonix.student.bean.base;

import com.google.gson.annotations.SerializedName;

/**
 * A reply without data: the server's code (200 is success) and its message.
 */
public class NoBodyBean {

    @SerializedName(value = "error", alternate = {"code"})
    private int error;

    @SerializedName(value = "msg", alternate = {"errMsg", "message"})
    private String errMsg;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
