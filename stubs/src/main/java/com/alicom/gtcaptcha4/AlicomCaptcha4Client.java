// Stand-in for the alicom gtcaptcha4 client (com.alicom.gtcaptcha4), a captcha service that can't be reached here:
// a check the user starts passes; it ends in the success listener with a verified result and its response.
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
    private OnSuccessListener onSuccessListener;

    public static AlicomCaptcha4Client getClient(Context context) {
        return new AlicomCaptcha4Client();
    }

    public AlicomCaptcha4Client init(String appId) {
        this.appId = appId;
        return this;
    }

    public AlicomCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        onSuccessListener = listener;
        return this;
    }

    public AlicomCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        return this;
    }

    public void verifyWithCaptcha() {
        if (onSuccessListener != null) onSuccessListener.onSuccess(true, "{\"captcha_id\":\"" + appId + "\",\"pass_token\":\"" + System.nanoTime() + "\"}");
    }

    public void destroy() {
        onSuccessListener = null;
    }
}
