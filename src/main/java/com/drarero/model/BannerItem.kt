package com.drarero.model

/** An item a banner shows: the picture's address. */
interface BannerItem {
    val bannerUrl: String?
}
