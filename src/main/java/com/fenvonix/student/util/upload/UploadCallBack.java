/*
 * Receives an upload's result: the download URL on success, or a failure with no detail.
 */
package com.fenvonix.student.util.upload;

public interface UploadCallBack {
    void onSuccess(String downloadUrl);
    void onFail();
}
