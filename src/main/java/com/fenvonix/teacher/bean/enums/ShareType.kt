package com.fenvonix.teacher.bean.enums

/**
 * @Description: 分享类型
 *
 */
enum class ShareType(val typeName: Int, val type: Int) {
    /**
     * typeName holds an Int code; the two codes run 1,2 and 0,1.
     */
    DIALOGUE(1, 0),//分享到微信
    CIRCLE(2, 1)//分享到朋友圈
}
