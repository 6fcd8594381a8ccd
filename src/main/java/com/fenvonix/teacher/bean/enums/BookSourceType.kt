/*
 * Maps an integer resource status to the icon, text colour resource and label used to show it.
 */
package com.fenvonix.teacher.bean.enums

import com.fenvonix.student.R

/**
 * @Description: 电子教材资源类型
 *
 */
enum class BookSourceType(val icon: Int, val textColor: Int, val text: String) {

    NO_SOURCE(R.mipmap.ic_pei_tao_zi_yuan_enable,R.color.black_66, "暂无资源"),
    SOURCE_IS_APPLY(R.mipmap.ic_source_apply_normal,R.color.black_66, "已申请"),
    SOURCE_NOT_APPLY(R.mipmap.ic_source_apply_select,R.color.app_color_main_theme, "申请资源"),
    HAS_COURSE_NOT_APPLY(R.mipmap.ic_pei_tao_zi_yuan,R.color.app_color_main_theme, "配套资源");

    companion object {
        @JvmStatic
        fun getSourceType(type: Int): BookSourceType {
            // Codes 0 to 3 map in declaration order, and any other code falls back to NO_SOURCE.
            return when (type) {
                0 -> NO_SOURCE
                1 -> SOURCE_IS_APPLY
                2 -> SOURCE_NOT_APPLY
                3 -> HAS_COURSE_NOT_APPLY
                else -> NO_SOURCE
            }
        }
    }
}
