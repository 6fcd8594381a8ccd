package com.fenvonix.student.bean.eventbus;

/**
 * Posted when a book return was applied for; the screens that list it reload.
 */
public class ReturnBookSuccessData {

    private final boolean success;

    public ReturnBookSuccessData(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
