/*
 * Id-and-title pair usable wherever IBottomData is expected.
 */
package com.fenvonix.student.bean.press

import com.fenvonix.student.widget.dialog.IBottomData

data class PressMajorItem(
    val id: Int,
    val title: String
): IBottomData{
    /**
     * Only the title is shown; id is omitted.
     */
    override fun getPickerViewText(): String {
        return title
    }
}
