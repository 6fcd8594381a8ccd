// Stand-in for the Polyv SDK's PolyvSDKClient (com.easefun.polyvsdk), the account setup of a video service that can't
// be reached here: the settings are accepted and nothing is contacted.
package com.easefun.polyvsdk;

import android.content.Context;

public class PolyvSDKClient {
    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    public void settingsWithConfigString(String config, String aeskey, String iv) {
    }

    public void initSetting(Context context) {
    }

    public void setViewerId(String viewerId) {
    }

    public void enableHttpDns(boolean enable) {
    }
}
