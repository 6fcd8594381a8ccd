/*
 * Shows a two-level category browser: a parent list whose selected row fills a wrapping list of
 * its children, and clicks on either open OnlineClassifyListActivity. mOnCreate attaches both
 * adapters and asks the view model to load, and the categories come back through vm.data, which
 * startObserve observes. On each response the first parent is marked selected and its children are
 * shown. After that, the parent click handler clears the row at selectPos before marking the
 * tapped row, so the two adapters stay in step.
 */
package com.drarero.online.ui

import com.fenvonix.teacher.ui.online.OnlineCourseAllClassifyViewModel
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.fenvonix.student.databinding.ActivityOnlineCourseAllClassifyBinding
import com.fenvonix.teacher.adapter.ClassifyChildAdapter
import com.fenvonix.teacher.adapter.ClassifyParentAdapter
import com.drarero.model.CommonClassifyItemBean
import com.fenvonix.teacher.data.bean.EBookClassifyChildItemBean
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnlineAllClassifyActivity :
    Hilt_OnlineAllClassifyActivity<ActivityOnlineCourseAllClassifyBinding>() {

    private val vm: OnlineCourseAllClassifyViewModel by viewModels()

    private val patentAdapter: ClassifyParentAdapter =
        ClassifyParentAdapter().apply {
            // This lambda runs only on a click, after construction, so childAdapter (declared
            // below) is initialized by then.
            setOnItemClickListener { _, _, position ->
                getItem(this.selectPos).select = false
                // The old row is redrawn before the new one is marked. Tapping the row that is
                // already selected clears it and then marks it again.
                notifyItemChanged(this.selectPos)
                val item = getItem(position)
                item.select = true
                this.selectPos = position
                notifyItemChanged(this.selectPos)
                // The cast needs childList to be a mutable list at runtime, or it throws
                // ClassCastException.
                childAdapter.setNewInstance(item.childList as MutableList<EBookClassifyChildItemBean>)
                // A parent with no children opens its list page directly, flagged false; child
                // clicks pass true.
                if (item.childList.isEmpty()) {
                    Log.e(TAG, "去具体分类页面")
                    OnlineClassifyListActivity.start(
                        context,
                        false,
                        getItem(position).id,
                        getItem(position).title
                    )
                }
            }

        }

    private val childAdapter: ClassifyChildAdapter =
        ClassifyChildAdapter().apply {
            setOnItemClickListener { _, _, position ->
                Log.e(TAG, "子位置$position")
                // Passing true makes the list page send this id as category_sub_id instead of
                // category_id.
                OnlineClassifyListActivity.start(
                    context,
                    true,
                    getItem(position).id,
                    getItem(position).title
                )

            }
        }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        val vb = binding
        vb.topBar.setLeftBackImgClick { finish() }

        vb.rvPatent.adapter = patentAdapter
        // ROW with WRAP lays the child categories out side by side and moves them onto a new line
        // when a row is full.
        vb.rvChild.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        vb.rvChild.adapter = childAdapter

        // The result arrives later through vm.data, so the adapters must already be attached here.
        vm.loadData()
    }

    override fun startObserve() {
        vm.data.observe(this, {
            // Preselect the first parent and show its children; an empty list leaves the child
            // list unchanged.
            it.success?.also { list ->
                if (list.isNotEmpty()) {
                    list[0].select = true
                }
                // The parent list is replaced even when the response is empty, which clears any
                // earlier rows.
                patentAdapter.setNewInstance(list as MutableList<CommonClassifyItemBean>)
                if (list.isNotEmpty()) {
                    childAdapter.setNewInstance(list[0].childList as MutableList<EBookClassifyChildItemBean>)
                }
            }
            // The error fields are checked separately from success, so a single response can both
            // fill the lists and show a toast.
            it.tipErrorMsg?.let { msg -> toast(msg) }
            it.errorWithCode?.let {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求分类列表失败" + it)
            }

        })

    }


}
