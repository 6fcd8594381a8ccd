// Stand-in for the Polyv SDK's PolyvADMatterVO (com.easefun.polyvsdk.vo): an advertisement shown around a video.
package com.easefun.polyvsdk.vo;

public class PolyvADMatterVO {
    private String addrUrl;

    public String getAddrUrl() {
        return addrUrl;
    }
}
