/*
 * Shows a two-level category picker. The view model loads the categories, and the observer puts
 * them in the parent list, marks the first entry as selected and shows that entry's children in
 * the child list. Tapping a parent moves the selection flag to it and swaps in its children. If it
 * has no children, tapping it opens the course list for the parent instead. Tapping a child opens
 * the course list with true as the second argument, where parent taps pass false.
 */
package com.fenvonix.student.mvvm.ui.online

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.fenvonix.student.databinding.ActivityOnlineCourseAllClassifyBinding
import com.fenvonix.student.mvvm.adapter.ClassifyChildAdapter
import com.fenvonix.student.mvvm.adapter.ClassifyParentAdapter
import com.drarero.model.CommonClassifyItemBean
import com.fenvonix.student.mvvm.data.bean.EBookClassifyChildItemBean
import com.fenvonix.student.mvvm.vm.online.OnlineCourseAllClassifyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnlineCourseClassifyActivity : Hilt_OnlineCourseClassifyActivity<ActivityOnlineCourseAllClassifyBinding>() {
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        binding.rvPatent.adapter = patentAdapter
        binding.rvChild.adapter = childAdapter
        vm.loadData()

    }

    private val vm: OnlineCourseAllClassifyViewModel by viewModels()

    //一级列表
    private val patentAdapter = ClassifyParentAdapter().apply {
        // The flag at selectPos is cleared before selectPos is overwritten, so only one parent row
        // stays marked. For example, with selectPos 0 and a tap on row 2, row 0 is unset and
        // redrawn, then row 2 is set, selectPos becomes 2 and row 2 is redrawn.
        setOnItemClickListener { adapter, view, position ->
            //原选中变成没选中
            getItem(selectPos).isSelect = false
            notifyItemChanged(selectPos)
            //新选中的更新
            getItem(position).isSelect = true
            selectPos = position
            notifyItemChanged(selectPos)
            //更新二级列表数据
            childAdapter.setNewInstance(getItem(position).childList as MutableList<EBookClassifyChildItemBean>)
            //二级列表没有数据时，直接进入一级分类的课程列表
            if (getItem(position).childList.isEmpty()) {
                //执行一级操作
                Log.e(TAG, "去具体分类页面")
                // The child list has already been set to this empty list, so the child list is
                // cleared as well as the course list being opened.
                OnlineCourseListByClassifyActivity.start(context, false, getItem(position).id, getItem(position).title)
            }
        }
    }

    //二级列表
    private val childAdapter = ClassifyChildAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            //去具体列表
            Log.e(TAG, "子位置" + position)
            // The child's own id and title are passed.
            OnlineCourseListByClassifyActivity.start(context, true, getItem(position).id, getItem(position).title)
        }
    }

    override fun startObserve() {
        vm.data.observe(this) { result ->
            result.success?.let {
                // getOrNull keeps an empty result from failing, and the child list is only
                // refilled when there is at least one parent, so an empty result leaves the
                // previous children showing.
                it.getOrNull(0)?.isSelect = true
                patentAdapter.setNewInstance(it as MutableList<CommonClassifyItemBean>)
                if (it.isNotEmpty()) {
                    childAdapter.setNewInstance(it.get(0).childList as MutableList<EBookClassifyChildItemBean>)
                }
            }
            // A tip message is shown to the user as it is.
            result.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            // A raw error is replaced by a generic toast, and the detail only goes to the log.
            result.errorMsg?.let { msg ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求分类列表失败" + msg)
            }
        }
    }


}
