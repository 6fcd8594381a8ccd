// Stand-in for the alicom gtcaptcha4 client (com.alicom.gtcaptcha4), a captcha service that can't be reached here:
// a check never verifies; it ends in the failure listener, as when the user closes the captcha.
package com.alicom.gtcaptcha4;

import android.content.Context;

public class AlicomCaptcha4Client {
    public interface OnSuccessListener {
        void onSuccess(boolean verified, String response);
    }

    public interface OnFailureListener {
        void onFailure(String error);
    }

    private String appId;
    private OnFailureListener onFailureListener;

    public static AlicomCaptcha4Client getClient(Context context) {
        return new AlicomCaptcha4Client();
    }

    public AlicomCaptcha4Client init(String appId) {
        this.appId = appId;
        return this;
    }

    public AlicomCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        return this;
    }

    public AlicomCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        onFailureListener = listener;
        return this;
    }

    public void verifyWithCaptcha() {
        if (onFailureListener != null) onFailureListener.onFailure("captcha service of " + appId + " not reachable");
    }

    public void destroy() {
        onFailureListener = null;
    }
}
