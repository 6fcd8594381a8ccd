package com.fenvonix.teacher.ui.book.digital

import android.content.Context
import com.drarero.base.binding.BaseBindingCenterDialog
import com.drarero.base.ext.MaterialDialogConfigs
import com.drarero.feature.epub.R
import com.fenvonix.student.databinding.DialogAddDigitalBook2CourseGuideBinding

/**
 * 了解服务: the guide to adding a digital book to a course; its close icon and its button close it.
 */
class AddDigitalBook2CourseGuideDialog(context: Context) :
    BaseBindingCenterDialog<DialogAddDigitalBook2CourseGuideBinding>(context, R.style.CustomDialog, MaterialDialogConfigs.CENTER) {

    override fun initEvent() {
        binding.imageView8.setOnClickListener { dismiss() }
        binding.textView10.setOnClickListener { dismiss() }
    }
}
