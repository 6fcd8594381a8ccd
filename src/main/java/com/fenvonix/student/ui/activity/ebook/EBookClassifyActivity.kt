/*
 * Shows e-book categories in two lists: top-level categories on one side and the chosen category's
 * subcategories on the other. The view model's result reaches the observer, which selects the
 * first category and fills both lists. Tapping a category moves the highlight and swaps in its
 * subcategories. Tapping a subcategory opens its book list.
 */
package com.fenvonix.student.ui.activity.ebook

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.fenvonix.student.R
import com.fenvonix.student.adapter.ClassifyChildAdapter
import com.fenvonix.student.adapter.ClassifyParentAdapter
import com.drarero.model.CommonClassifyItemBean
import com.fenvonix.student.data.bean.EBookClassifyChildItemBean
import com.fenvonix.student.databinding.ActivityEbookAllClassifyBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EBookClassifyActivity : Hilt_EBookClassifyActivity<ActivityEbookAllClassifyBinding>() {

    private val vm: EBookClassifyViewModel by viewModels()

    // 分类adapter
    private val patentAdapter = ClassifyParentAdapter().apply {
        // Clears the old highlight before setting the new one, so only one category is marked;
        // tapping the marked row clears it and then marks it again.
        setOnItemClickListener { _, _, position ->
            getItem(selectPos).select = false
            notifyItemChanged(selectPos)
            getItem(position).apply {
                select = true
                selectPos = position
                notifyItemChanged(selectPos)
                // childAdapter is declared below, but this line runs only on a click, after both
                // adapters exist.
                childAdapter.setNewInstance(childList as MutableList<EBookClassifyChildItemBean>)
                if (childList.isEmpty())
                    // A category with no subcategories opens its book list at once, passing false
                    // where a subcategory tap passes true.
                    EBookListByClassifyActivity.start(context, title, id, false)
            }
        }
    }

    private val childAdapter = ClassifyChildAdapter().apply {
        setOnItemClickListener { _, _, position ->
            Log.e(TAG, "子位置$position")
            val item = getItem(position)
            EBookListByClassifyActivity.start(context, item.title, item.id, true)
        }
    }


    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }

        val emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_view, null, false)
        patentAdapter.setEmptyView(emptyView)
        binding.rvPatent.adapter = patentAdapter
        binding.rvChild.adapter = childAdapter
        vm.loadData()
    }

    override fun startObserve() {
        vm.data.observe(this, Observer {
            it.success?.run {
                // Marks the first category so the child list starts with its subcategories; an
                // empty result leaves the category list showing its empty view.
                if (isNotEmpty()) this[0].select = true
                patentAdapter.setNewInstance(this as MutableList<CommonClassifyItemBean>)
                if (isNotEmpty())
                    childAdapter.setNewInstance(this[0].childList as MutableList<EBookClassifyChildItemBean>)
            }
            it.tipErrorMsg?.let { msg -> toast(msg) }
            it.errorMsg?.let { e ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书首页接口详情失败$e")
            }
        })
    }
}
