/*
 * Shows a two-level e-book category picker, with a parent list (rvPatent) and a child list
 * (rvChild) both filled from the view model's LiveData. A tap on a parent moves the selection
 * highlight, swaps the child list to that parent's childList, and opens the book list straight
 * away when the parent has no children. A tap on a child always opens the book list. When data
 * arrives, the first parent is marked selected and its children are shown.
 */
package com.fenvonix.student.ui.ebook

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.teacher.adapter.ClassifyChildAdapter
import com.fenvonix.teacher.adapter.ClassifyParentAdapter
import com.drarero.model.CommonClassifyItemBean
import com.fenvonix.teacher.data.bean.EBookClassifyChildItemBean
import com.fenvonix.student.databinding.ActivityEbookAllClassifyBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EBookClassifyActivity : Hilt_EBookClassifyActivity<ActivityEbookAllClassifyBinding>() {

    private val vm:EBookClassifyViewModel by viewModels()

    private val patentAdapter = ClassifyParentAdapter()
    private val childAdapter = ClassifyChildAdapter()

    /**
     * Listeners are attached in init, so they are already in place when mOnCreate binds the
     * adapters.
     */
    init {
        patentAdapter.setOnItemClickListener { _, _, position ->
            patentAdapter.getItem(patentAdapter.selectPos).select = false
            patentAdapter.notifyItemChanged(patentAdapter.selectPos)

            val item = patentAdapter.getItem(position)
            item.select = true
            patentAdapter.selectPos = position
            patentAdapter.notifyItemChanged(patentAdapter.selectPos)

            // The child list is replaced even for a leaf parent, so it becomes empty rather than
            // keeping the previous parent's children.
            childAdapter.setNewInstance(item.childList as MutableList<EBookClassifyChildItemBean>)
            //一级数据下无二级分类则直接点击一级分类搜索图书,如果有二级则点击二级分类item搜索图书
            if (item.childList.isEmpty()){
                // A parent opens the list with false as its last argument, while a child (below)
                // passes true.
                EBookListByClassifyActivity.start(patentAdapter.context,item.title,item.id,false)
            }
        }
        childAdapter.setOnItemClickListener { _, _, position ->
            Log.e(TAG,"子位置$position")
            val item = childAdapter.getItem(position)
            EBookListByClassifyActivity.start(childAdapter.context,item.title,item.id,true)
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

        vm.data.observe(this,{
            //成功
            it.success?.let { success ->
                if (success.isNotEmpty()) success[0].select = true
                patentAdapter.setNewInstance(success as MutableList<CommonClassifyItemBean>)
                if (success.isNotEmpty()) {
                    // An empty result leaves the child list holding whatever it showed before.
                    childAdapter.setNewInstance(success[0].childList as MutableList<EBookClassifyChildItemBean>)
                }
            }
            //错误提示
            it.tipErrorMsg?.let { msg-> toast(msg) }
            //请求失败提示
            it.errorMsg?.let { msg->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG,"请求电子书首页接口详情失败$msg")
            }
        })
    }
}
