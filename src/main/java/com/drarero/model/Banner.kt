package com.drarero.model

/** A press homepage banner: its picture, the page it opens and that page's title. */
data class Banner(
    val title: String,
    val url: String,
    val img: String
) : BannerItem {
    override val bannerUrl: String get() = img
}
