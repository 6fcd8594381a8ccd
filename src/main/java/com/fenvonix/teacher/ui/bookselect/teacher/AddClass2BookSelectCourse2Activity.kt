/*
 * Lets a teacher choose classes to add to a course. It loads the teacher's original classes
 * through vm and shows them in a list that can be collapsed. Checked classes are copied into a
 * second list, and classes can also arrive as JSON through LiveDataBus. Both lists hold the same
 * bean objects, whose selectStatus and classType are changed in place, while isExpanded and the
 * select-all flag decide how the first list is drawn. Submitting sends the comma-joined ids with
 * ensure 0; a 405 reply opens a confirm dialog that resends the ids stored in selectClassIds with
 * ensure 1.
 */
package com.fenvonix.teacher.ui.bookselect.teacher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityAddClass2BookSelectCourse2Binding
import com.fenvonix.teacher.adapter.OriginalClassAdapter
import com.fenvonix.teacher.adapter.SelectedClassAdapter
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.loge
import com.drarero.base.ext.setLeftDrawable
import com.drarero.base.ext.setRightDrawable
import com.drarero.base.utils.LiveDataBus
import com.drarero.model.TextBookSelectClassItemBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.intentExtras
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@PageName("添加上课班级")
@AndroidEntryPoint
class AddClass2BookSelectCourse2Activity : Hilt_AddClass2BookSelectCourse2Activity<ActivityAddClass2BookSelectCourse2Binding>() {

    /**
     * Flipped by the llExpand row. setOriginalData reads it to choose between showing the full
     * list and showing the shortened list.
     */
    private var isExpanded = false
    /**
     * checkOriginSelectCount recomputes this after every change. The select-all click flips it
     * before checkAll applies the new value to every original class.
     */
    private var originalClassIsSelectAllStatus = false
    /**
     * submitClass sets this, and the 405 confirm handler reuses it, so the resend carries exactly
     * the ids from the last submit.
     */
    private var selectClassIds: String? = null//选择的班级id拼接

    //老师id
    private val courseTeacherId by intentExtras("course_teacher_id", "")

    /**
     * Falls back to an empty string when the extra is missing. The key matches the one that
     * startAct writes.
     */
    private val courseBookId by intentExtras("course_book_id", "")

    //原班级集合
    private var originalClassList: MutableList<TextBookSelectClassItemBean> = ArrayList()

    private val originalClassAdapter by lazy { OriginalClassAdapter() }
    private val selectedClassAdapter by lazy { SelectedClassAdapter() }

    private val vm: AddClass2BookSelectCourseViewModel by viewModels()

    /**
     * loadOriginalClass only sends the request. The list is filled later by the
     * coursePrimitiveClassData observer in startObserve.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.apply {
            topBar.title = "添加上课班级"
            topBar.setLeftBackImgClick { finish() }
            initOriginalRecycler()
            initSelectRecycler()
            loadOriginalClass()
            // The view scrolls back to the top before setOriginalData swaps the adapter contents,
            // so the view does not stay at an offset from the old list length.
            llExpand.setOnClickListener {//点击扩展状态切换
                isExpanded = !isExpanded
                scrollView.scrollTo(0, 0)
                setOriginalData()
            }
            tvSelectAllPrimitiveClass.setOnClickListener {//点击全选原班级
                originalClassIsSelectAllStatus = !originalClassIsSelectAllStatus
                checkAll()
            }
            // Opens AddClass2BookSelectCourse1Activity with the same teacher and book ids and a
            // fourth argument of 1.
            tvAddClass.setOnClickListener {
                AddClass2BookSelectCourse1Activity.startAct(
                    context,
                    courseTeacherId,
                    courseBookId,
                    1
                )
            }
            tvSubmit.setOnClickListener {//点击添加课程
                submitClass()
            }
        }
    }

    override fun startObserve() {
        // Replaces the original list with the server data. With more than 3 classes the list
        // starts collapsed and only the first two are shown; for example, 5 classes give 2 visible
        // rows and a visible expand row. With 3 or fewer, all classes are shown and the expand row
        // is hidden.
        vm.coursePrimitiveClassData.observe(this) {
            it.success?.let { model ->
                originalClassList.clear()
                originalClassList.addAll(model.classList)
                if (originalClassList.size > 3) {//超过3个添加,默认收起状态
                    originalClassAdapter.setNewInstance(originalClassList!!.subList(0, 2))
                    isExpanded = false
                    binding.llExpand.isVisible = true
                } else {
                    originalClassAdapter.setNewInstance(originalClassList)
                    binding.llExpand.isVisible = false
                }
                checkOriginSelectCount()
            }
            it.errorWithCode?.let { model -> toast(model.msg) }
            it.tipErrorMsg?.let { model -> toast(model) }
        }

        // A server code of 200 shows a toast and closes the page. A code of 405 asks for
        // confirmation and then resends with ensure 1. Any other code shows the server message in
        // a tip dialog.
        vm.addClassResultData.observe(this) {
            it.success?.let { model ->
                when (model.error) {
                    200 -> {
                        toast("添加成功")
                        finish()
                    }
                    405 -> {
                        MultipleChoiceDialog(context).setContentText(model.message)
                            .setOnRightClick {//点击确定回调
                                it.dismiss()
                                selectClassIds?.let { selectClassIds ->
                                    if (selectClassIds.isNotNullOrEmpty()) {
                                        val map = mapOf(
                                            "course_teacher_id" to courseTeacherId,
                                            "course_book_id" to courseBookId,
                                            "class_ids" to selectClassIds,
                                            "ensure" to 1
                                        ) + AppSettings.bookSelectDefaultParamMap
                                        vm.addClass2BookSelectCourse(map)
                                    }
                                }

                            }
                            .show()
                    }
                    else -> TipKnowDialog(context).setTipTitle("小提示")
                        .setTipContent(model.message).show()
                }
            }
            it.errorWithCode?.let { model -> toast(model.msg) }
            it.tipErrorMsg?.let { model -> toast(model) }
        }

        // The payload is a JSON array of class beans. It is logged, then parsed and merged by
        // addClassData.
        LiveDataBus.with("teacherAddClass4CourseSuccessFlag", String::class.java)
            .observe(this) {
                it.loge()
                addClassData(it)
            }
    }

    /**
     * 原班级初始化
     */
    private fun initOriginalRecycler() {
        binding.rvPrimitiveClass.adapter = originalClassAdapter
        // status holds the value before the toggle. If the class was selected, the adapter entry
        // with the same classId is removed; the index stays 0 when no id matches, and the last
        // match wins. Otherwise the bean is appended. Both lists are then deduplicated and
        // redrawn.
        originalClassAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = originalClassList[position]
            val status = bean.selectStatus
            bean.selectStatus = !status
            // The !! throws if selectStatus is null.
            if (status!!) {
                val classId = bean.classId
                val list = selectedClassAdapter.data
                var index = 0//获取索引位置
                for (i in 0 until list.size) {
                    if (list[i].classId == classId) index = i
                }
                selectedClassAdapter.remove(selectedClassAdapter.getItem(index))
            } else {
                selectedClassAdapter.addData(bean)
            }
            setSelectData()
            setOriginalData()
        }
    }

    private fun checkSelectedCount() {
        // The label shows the adapter item count; for example, three selected classes show "(3)".
        val count = selectedClassAdapter.itemCount
        binding.tvSelectClassCount.text = String.format(Locale.CHINA, "(%d)", count)
    }

    /**
     * Shows selected over total; for example, 2 of 5 gives "(2/5)". When every class is selected,
     * the select-all icon and flag are set. An empty list gives 0 == 0, which also counts as all
     * selected.
     */
    private fun checkOriginSelectCount() {
        var count = 0
        for (entity in originalClassList) {
            if (entity.selectStatus!!) count++
        }
        binding.tvPrimitiveClassCount.text = String.format(Locale.CHINA, "(%d/%d)", count, originalClassList.size)
        if (count == originalClassList.size) {
            binding.tvSelectAllPrimitiveClass.setLeftDrawable(R.mipmap.ic_class_selected)
            originalClassIsSelectAllStatus = true
        } else {
            binding.tvSelectAllPrimitiveClass.setLeftDrawable(R.mipmap.ic_class_normal)
            originalClassIsSelectAllStatus = false
        }
    }

    /**
     * 选择的班级列表
     */
    private fun initSelectRecycler() {
        binding.rvSelectClass.adapter = selectedClassAdapter
        // Child clicks are reported only for delete_btn.
        selectedClassAdapter.addChildClickViewIds(R.id.delete_btn)
        selectedClassAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (R.id.delete_btn == view.id) {
                val entity = selectedClassAdapter.getItem(position)
                // On confirm, every original with the same classId is cleared, the original list
                // is redrawn, the entry is removed, and both counts are refreshed.
                MultipleChoiceDialog(context).setContentText("确定删除此班级吗？")//设置内容
                    .setOnRightClick {//删除对应原班级选中状态
                        it.dismiss()
                        for (i in originalClassList.indices) {
                            val item = originalClassList[i]
                            if (item.classId == entity.classId) originalClassList[i].selectStatus = false
                        }
                        setOriginalData()
                        selectedClassAdapter.remove(entity)
                        checkSelectedCount()
                        checkOriginSelectCount()
                    }.show()
            }
        }
    }

    /**
     * 获取原班级
     */
    private fun loadOriginalClass() {
        // This request sends only the teacher id plus the default parameters.
        val map = mapOf("course_teacher_id" to courseTeacherId) + AppSettings.bookSelectDefaultParamMap
        vm.getCoursePrimitiveClassData(map)
    }

    /**
     * 全选与取消反选
     */
    private fun checkAll() {
        // Every original bean takes the flag value. Selecting appends all originals, and
        // setSelectData then drops repeated ids, keeping the first. Deselecting keeps only entries
        // whose classType is not 1.
        for (entity in originalClassList) {
            entity.selectStatus = originalClassIsSelectAllStatus
        }
        setOriginalData()
        if (originalClassIsSelectAllStatus) {
            selectedClassAdapter.addData(originalClassList)
        } else {
            val list = selectedClassAdapter.data
            // If the selected list is empty, setSelectData is skipped; setOriginalData above has
            // already refreshed the original count.
            if (list.isEmpty()) return
            val newList: MutableList<TextBookSelectClassItemBean> = ArrayList()
            for (item in list) {
                if (item!!.classType != 1) newList.add(item)
            }
            selectedClassAdapter.setNewInstance(newList)
        }
        setSelectData()
    }

    /**
     * 添加课程回调成功的接收的数据
     */
    private fun addClassData(classString: String) {
        // If parsing fails, the exception is printed and nothing is changed.
        try {
            val gson = GsonBuilder().create()
            val type = object : TypeToken<List<TextBookSelectClassItemBean?>?>() {}.type
            val classTypeList = gson.fromJson<List<TextBookSelectClassItemBean>>(classString, type)
            var selectIndexArray: MutableList<Int> = ArrayList()
            // Each original whose classId matches an incoming class has classType set to 1 on both
            // beans, and its index is recorded. For example, originals 1,2,3 and incoming 2,7
            // record index 1.
            for (i in originalClassList.indices) {
                for (j in classTypeList.indices) {
                    val itemI = originalClassList[i]
                    val itemJ = classTypeList[j]
                    if (itemI.classId == itemJ.classId) {
                        itemI.classType = 1
                        itemJ.classType = 1
                        selectIndexArray.add(i)
                    }
                }
            }
            //重置已存在课程的位置，标记已勾选状态
            for (i in originalClassList.indices) {
                for (j in selectIndexArray.indices) {
                    val indexItem = selectIndexArray[j]
                    originalClassList[indexItem].selectStatus = true
                    originalClassList[indexItem].classType = 1
                }
            }
            setOriginalData()
            // The incoming classes are appended. Because setSelectData keeps the first occurrence
            // of each id, an entry that was already selected stays in place of an incoming bean
            // with the same id.
            selectedClassAdapter.addData(classTypeList)
            setSelectData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 重置原班级选择状态
     */
    private fun setOriginalData() {
        // When expanded, the full list is shown with the collapse label. When collapsed, more than
        // 3 classes show the first two, otherwise all are shown, and the expand label is used. The
        // count label is refreshed in every case.
        if (isExpanded) {
            originalClassAdapter.setNewInstance(originalClassList)
            binding.tvExpandStatus.text = "收起"
            binding.tvExpandStatus.setRightDrawable(com.drarero.core.ui.R.mipmap.ic_show_menu)
        } else {
            if (originalClassList.size > 3) originalClassAdapter.setNewInstance(originalClassList?.subList(0, 2))
            else originalClassAdapter.setNewInstance(originalClassList)
            binding.tvExpandStatus.text = "展开"
            binding.tvExpandStatus.setRightDrawable(com.drarero.core.ui.R.mipmap.ic_close_menu)
        }
        checkOriginSelectCount()
    }

    /**
     * 信息重复的以已存在的为准，去重 及 选中状态重置。
     */
    private fun setSelectData() {
        // Removes repeated classIds while keeping first-seen order, since LinkedHashMap iterates
        // in insertion order. For example, ids 4,2,4,9 become 4,2,9. Both count labels are then
        // refreshed.
        val oldList = selectedClassAdapter.data
        val newList: MutableList<TextBookSelectClassItemBean> = ArrayList()
        val cacheMap: MutableMap<Int, TextBookSelectClassItemBean> = LinkedHashMap()
        for (item in oldList) {
            val id = item.classId
            if (cacheMap.containsKey(id)) continue
            cacheMap[id] = item!!
        }
        for ((_, value) in cacheMap) newList.add(value)
        selectedClassAdapter.setNewInstance(newList)
        checkSelectedCount()
        checkOriginSelectCount()
    }

    /**
     * An empty selection shows a toast and sends nothing.
     */
    private fun submitClass() {
        val list = selectedClassAdapter.data
        if (list.isEmpty()) {
            toast("请选择班级")
            return
        }
        val selectClassId: MutableList<Int?> = ArrayList()
        for (item in list) {
            selectClassId.add(item.classId)
        }
        // For example, ids 3,8,12 become "3,8,12". The result is kept in selectClassIds for a
        // possible 405 resend.
        selectClassIds = selectClassId.joinToString(",")
        selectClassIds?.let {
            if (it.isNotNullOrEmpty()) {
                val map = mapOf(
                    "course_teacher_id" to courseTeacherId,
                    "course_book_id" to courseBookId,
                    "class_ids" to it,
                    "ensure" to 0
                ) + AppSettings.bookSelectDefaultParamMap
                vm.addClass2BookSelectCourse(map)
            }
        }

    }

    /**
     * These keys match the names read by intentExtras.
     */
    companion object {
        private const val COURSE_TEACHER_ID = "course_teacher_id"
        private const val COURSE_BOOK_ID = "course_book_id"

        @JvmStatic
        fun startAct(context: Context, courseTeacherId: String, courseBookId: String) {
            val intent = Intent(context, AddClass2BookSelectCourse2Activity::class.java)
            intent.putExtras(Bundle().apply {
                putString(COURSE_TEACHER_ID, courseTeacherId)
                putString(COURSE_BOOK_ID, courseBookId)
            })
            context.startActivity(intent)
        }
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
