// Stand-in for the Polyv SDK's IPolyvOnAdvertisementOutListener2 (com.easefun.polyvsdk.video.listener): told when an advertisement is to be shown.
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.vo.PolyvADMatterVO;

public interface IPolyvOnAdvertisementOutListener2 {
    void onOut(PolyvADMatterVO adMatter);
}
