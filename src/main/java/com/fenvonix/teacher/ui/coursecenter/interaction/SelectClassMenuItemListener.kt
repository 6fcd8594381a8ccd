/*
 * A bottom-menu selection listener whose multi-item selection callback takes no action.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction

import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener

class SelectClassMenuItemListener : OnMenuItemSelectListener<BottomMenu>() {

    override fun onMultiItemSelect(dialog: BottomMenu, text: Array<out CharSequence>, index: IntArray) {

    }

}
