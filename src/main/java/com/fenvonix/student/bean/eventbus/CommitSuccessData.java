package com.fenvonix.student.bean.eventbus;

/**
 * Posted when a form was submitted (an application, a certification…); the screens that list it reload.
 */
public class CommitSuccessData {

    private final boolean success;

    public CommitSuccessData(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
