// Stand-in for chinaums UnifyPay (com.chinaums.pppay.unify), a payment service: no payment app can be reached here,
// so a request is only logged and nothing is paid; the order stays unpaid.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.util.Log;

public class UnifyPayPlugin {
    private static UnifyPayPlugin instance;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) instance = new UnifyPayPlugin();
        return instance;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        Log.w("UnifyPayPlugin", "no payment app: channel " + request.payChannel + " not paid");
    }
}
