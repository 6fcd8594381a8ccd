/*
 * Shows the classifies in a left list and the chosen classify's children in a right list of
 * wrapping tags. The list arrives through vm.data after mOnCreate calls vm.loadData(). Tapping a
 * classify moves the highlight and swaps the children. Tapping a child, or a classify with no
 * children, opens EpubBookChildClassifyActivity.
 */
package com.fenvonix.teacher.ui.epub

import android.os.Bundle
import androidx.activity.viewModels
import com.drarero.feature.epub.ui.EpubBookClassifyViewModel
import com.drarero.model.CommonClassifyItemBean
import com.fenvonix.student.databinding.ActivityEpubBookAllClassifyBinding
import com.fenvonix.teacher.adapter.ClassifyChildAdapter
import com.fenvonix.teacher.adapter.ClassifyParentAdapter
import com.fenvonix.teacher.data.bean.EBookClassifyChildItemBean
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import dagger.hilt.android.AndroidEntryPoint

/**
 * 电子书全部分类: the classifies on the left, the chosen one's children on the right. A child, or a
 * classify without children, opens its book list.
 */
@AndroidEntryPoint
class EpubBookAllClassifyActivity : Hilt_EpubBookAllClassifyActivity<ActivityEpubBookAllClassifyBinding>() {

    private val vm: EpubBookClassifyViewModel by viewModels()

    private val childAdapter = ClassifyChildAdapter().apply {
        // Passes true for a child pick; the childless-classify path passes false.
        setOnItemClickListener { _, _, position ->
            EpubBookChildClassifyActivity.start(context, getItem(position).title, getItem(position).id, true)
        }
    }

    private val parentAdapter = ClassifyParentAdapter().apply {
        setOnItemClickListener { _, _, position ->
            getItem(selectPos).select = false
            notifyItemChanged(selectPos)
            val item = getItem(position)
            item.select = true
            selectPos = position
            notifyItemChanged(selectPos)
            // Replaces the children even when empty, so the previous classify's children do not
            // remain on screen.
            childAdapter.setNewInstance(item.childList as MutableList<EBookClassifyChildItemBean>)
            if (item.childList.isEmpty()) {
                EpubBookChildClassifyActivity.start(context, item.title, item.id, false)
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        binding.rvPatent.adapter = parentAdapter
        // Row direction with wrapping flows children left to right and breaks onto new lines as
        // tags.
        binding.rvChild.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        binding.rvChild.adapter = childAdapter
        vm.loadData()
    }

    override fun startObserve() {
        vm.data.observe(this) {
            it.success?.also { list ->
                if (list.isNotEmpty()) list[0].select = true
                parentAdapter.setNewInstance(list as MutableList<CommonClassifyItemBean>)
                if (list.isNotEmpty()) {
                    childAdapter.setNewInstance(list[0].childList as MutableList<EBookClassifyChildItemBean>)
                }
            }
            // Each error field is toasted separately, so both may show.
            it.tipErrorMsg?.let { msg -> toast(msg) }
            it.errorWithCode?.let { error -> toast(error.msg) }
        }
    }
}
