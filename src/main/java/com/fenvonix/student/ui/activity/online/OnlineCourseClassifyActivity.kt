/*
 * Shows a two-level course category picker. The loaded category list fills the parent list with
 * its first entry selected and its children shown. Tapping a parent moves the highlight and swaps
 * in that parent's children, and tapping a child, or a parent with no children, opens
 * OnlineCourseListByClassifyActivity. mOnCreate attaches both adapters before calling loadData,
 * and startObserve handles the result and its error messages.
 */
package com.fenvonix.student.ui.activity.online

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.fenvonix.student.adapter.ClassifyChildAdapter
import com.fenvonix.student.adapter.ClassifyParentAdapter
import com.drarero.model.CommonClassifyItemBean
import com.fenvonix.student.data.bean.EBookClassifyChildItemBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnlineCourseClassifyActivity : Hilt_OnlineCourseClassifyActivity() {
    private val vm: OnlineCourseAllClassifyViewModel by viewModels()

    //父类
    private val patentAdapter: ClassifyParentAdapter = ClassifyParentAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            //选中的类改变
            getItem(selectPos).select = false

            notifyItemChanged(selectPos) //刷新
            val item = getItem(position)
            item.select = true
            selectPos = position
            notifyItemChanged(selectPos) //刷新


            //没有子类的话 直接去选择页面
            val childList = item.childList as MutableList<EBookClassifyChildItemBean>
            // The child list is replaced even when it is empty, so the child panel is cleared
            // before navigating away.
            childAdapter.setNewInstance(childList)

            if (childList.isEmpty()) {
                Log.e(TAG, "去具体分类页面")
                // Parent taps pass false as the second argument and child taps pass true, each
                // with that item's id and title.
                OnlineCourseListByClassifyActivity.start(
                    context,
                    false,
                    getItem(position).id,
                    getItem(position).title
                )
            }


        }
    }

    //里面的自类
    private val childAdapter: ClassifyChildAdapter = ClassifyChildAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            Log.e(TAG, "子位置" + position)
            val item = getItem(position)
            OnlineCourseListByClassifyActivity.start(context, true, item.id, item.title)
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.rvPatent.adapter = patentAdapter

        binding.rvChild.adapter = childAdapter
        vm.loadData()
    }

    override fun startObserve() {
        vm.data.observe(this) {
            it.success?.let {

                if (it.isNotEmpty()) {
                    it[0].select = true  //默认选中第一个
                }
                patentAdapter.setNewInstance(it as MutableList<CommonClassifyItemBean>)

                //选择第一个就来选第一个的子
                if (it.isNotEmpty()) {
                    val childList = it[0].childList
                    childAdapter.setNewInstance(childList as MutableList<EBookClassifyChildItemBean>)
                }
            }
            it.tipErrorMsg?.let { toast(it) }
            // tipErrorMsg and errorMsg are checked separately, so both toasts can appear at once;
            // only errorMsg is replaced by a fixed message, with its raw text logged.
            it.errorMsg?.let {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求分类列表失败" + it)
            }


        }
    }
}
