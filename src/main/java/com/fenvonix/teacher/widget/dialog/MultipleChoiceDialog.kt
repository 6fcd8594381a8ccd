package com.fenvonix.teacher.widget.dialog

/**
 * 选择提示框 of the shared dialogs.
 */
typealias MultipleChoiceDialog = com.drarero.ui.widget.dialog.MultipleChoiceDialog
