package com.fenvonix.student.data.bean

/**
 * What is being paid for, with the goods type the order and the coupon look-up send (the app's
 * goods numbering: 1 paper book, 2 e-book, 3 online course; 0 for what has no goods type of its
 * own, which looks up coupons of any goods).
 */
enum class PayType(val goodType: Int) {
    UNDEFINED(0),
    BOOK(1),
    EBOOK(2),
    ONLINE(3),
    LIVE(0),
    GIFT_PAG(0);

    val couponType: Int get() = goodType
}
