// Stand-in for the Polyv SDK's IPolyvOnAdvertisementEventListener2 (com.easefun.polyvsdk.video.listener): told when an advertisement is shown or tapped.
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.vo.PolyvADMatterVO;

public interface IPolyvOnAdvertisementEventListener2 {
    void onShow(PolyvADMatterVO adMatter);

    void onClick(PolyvADMatterVO adMatter);
}
