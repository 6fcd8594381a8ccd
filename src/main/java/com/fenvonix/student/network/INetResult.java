/*
 * Callback for request outcomes, keyed by task ID where one is passed.
 */
package com.fenvonix.student.network;

public interface INetResult {
    void onRequestError(int taskId, String method, int errCode, String msg);

    void onRequestSuccess(int taskId);

    void onRequestFailed();
}
