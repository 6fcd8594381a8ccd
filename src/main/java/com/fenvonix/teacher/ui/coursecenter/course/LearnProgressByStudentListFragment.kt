/*
 * Shows a paged list of students' learning progress for the current digital textbook, filtered by
 * class and sorted by one of three order fields. All data comes through the activity-scoped
 * CourseCenterHelperViewModel: when digitalBookBaseInfo arrives, the book code is stored and
 * loadData asks the view model for a page, whose result returns through
 * learnProgressByStudentList. The fields page, selectClassId and orderField are shared state:
 * every filter or sort change sets page back to 1 before loading, and the observer advances page
 * after each successful response, so loadData always requests the next page to show.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.graphics.Color
import android.graphics.Typeface
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentCourseCenterLearningProgressBinding
import com.fenvonix.teacher.adapter.LearningProgressByStudentListAdapter
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_15171a
import com.drarero.base.ext.color_666666
import com.drarero.base.ext.dp12
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setRoundRectBg
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@PageName("学习进度-按名单")
class LearnProgressByStudentListFragment : Hilt_LearnProgressByStudentListFragment<FragmentCourseCenterLearningProgressBinding>() {

    /**
     * Scoped to the host activity, so book info and the class list loaded there are read here
     * without a separate request.
     */
    private val vm: CourseCenterHelperViewModel by activityViewModels()

    //当前数字教材code
    private var currentBookCode = ""
    private val adapter: LearningProgressByStudentListAdapter by lazy {
        LearningProgressByStudentListAdapter().apply {
            addChildClickViewIds(R.id.llStudentNoteCount)
            // The note screen gets currentBookCode, which stays empty until the book info observer
            // has run.
            setOnItemChildClickListener { _, view, position ->
                when(view.id){
                    R.id.llStudentNoteCount ->{
                        LookStudentNoteListActivity.start(context,currentBookCode,getItem(position).studentId,getItem(position).studentName)
                    }
                }
            }
        }
    }
    /**
     * Next page to request, starting at 1; reset to 1 on class or sort changes and incremented by
     * the list observer only after a successful response.
     */
    private var page = 1

    /**
     * 0 means all classes, in which case no class_id is sent.
     */
    private var selectClassId = 0
    //按近期学习时长:1;按学习总时长:2;按完成作业进度:3
    private var orderField = 0

    override fun initView() {
        binding.tvSelectClass.setRoundRectBg(Color.parseColor("#FFF2F2F2"), dp12)

        binding.tvSelectClass.setOnClickListener {
            // Does nothing while the class list has no successful value; only classes with
            // selectedStake == 1 are offered.
            vm.classList.value?.success?.let { success ->
                val items = success.data?.filter { it.selectedStake == 1 }
                    ?.map { CodeTableDialogManager.CodeTableItemBean(it.className,it.classId) }
                if (items.isNullOrEmpty())
                    toast("当前教材没有可以选择的班级哦!")
                else{
                    val list = arrayListOf<CodeTableDialogManager.CodeTableItemBean>().apply {
                        addAll(items)
                        // The "all classes" entry is inserted first with code "0", which sets
                        // selectClassId to 0 and drops the class filter.
                        add(0,CodeTableDialogManager.CodeTableItemBean("全部班级","0"))
                    }
                    CodeTableDialogManager.codeTableDialog(context = currentContext,
                        title = "选择班级",
                        list = list,
                        listener = object :CodeTableDialogManager.OnCodeTableItemClick{
                            override fun onClick(codeName: String, code: String) {
                                binding.tvSelectClass.text = codeName
                                selectClassId = code.toInt()
                                // Page is reset so the new class's results replace the list
                                // instead of being appended.
                                page = 1
                                loadData()
                            }
                        }).show()
                }
            }
        }

        //近期学习时长
        binding.tvRecentlyLearningTime.setOnClickListener { setShortSelect(1) }
        //学习总时长
        binding.tvLearningTime.setOnClickListener { setShortSelect(2) }
        //完成作业进度
        binding.tvDoHomeworkProgress.setOnClickListener { setShortSelect(3) }


        // Pull-to-refresh is off; the first page is loaded by the observers and selection
        // handlers, and later pages only by load-more.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener { loadData() }
        binding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty_view)
    }

    /**
     * Toggles sorting: tapping the active header clears it (orderField 0, all headers plain),
     * tapping another makes it dark, bold and underlined and resets the other two. With orderField
     * 2, tapping 2 gives 0 and tapping 3 gives 3.
     */
    private fun setShortSelect(type: Int){
        if (orderField == type){
            //取消选中
            when(type){
                1 ->{
                    binding.tvRecentlyLearningTime.setTextColor(color_666666)
                    binding.tvRecentlyLearningTime.typeface = Typeface.DEFAULT
                    binding.vRecentlyLearningTime.isVisible(false)
                }
                2 ->{
                    binding.tvLearningTime.setTextColor(color_666666)
                    binding.tvLearningTime.typeface = Typeface.DEFAULT
                    binding.vLearningTime.isVisible(false)
                }
                3 ->{
                    binding.tvDoHomeworkProgress.setTextColor(color_666666)
                    binding.tvDoHomeworkProgress.typeface = Typeface.DEFAULT
                    binding.vDoHomeworkProgress.isVisible(false)
                }
            }
            orderField = 0
        }else{
            when(type){
                1 ->{
                    binding.tvRecentlyLearningTime.setTextColor(color_15171a)
                    binding.tvRecentlyLearningTime.typeface = Typeface.DEFAULT_BOLD
                    binding.vRecentlyLearningTime.isVisible(true)

                    binding.tvLearningTime.setTextColor(color_666666)
                    binding.tvLearningTime.typeface = Typeface.DEFAULT
                    binding.vLearningTime.isVisible(false)


                    binding.tvDoHomeworkProgress.setTextColor(color_666666)
                    binding.tvDoHomeworkProgress.typeface = Typeface.DEFAULT
                    binding.vDoHomeworkProgress.isVisible(false)
                }
                2 ->{
                    binding.tvRecentlyLearningTime.setTextColor(color_666666)
                    binding.tvRecentlyLearningTime.typeface = Typeface.DEFAULT
                    binding.vRecentlyLearningTime.isVisible(false)

                    binding.tvLearningTime.setTextColor(color_15171a)
                    binding.tvLearningTime.typeface = Typeface.DEFAULT_BOLD
                    binding.vLearningTime.isVisible(true)


                    binding.tvDoHomeworkProgress.setTextColor(color_666666)
                    binding.tvDoHomeworkProgress.typeface = Typeface.DEFAULT
                    binding.vDoHomeworkProgress.isVisible(false)
                }
                3 ->{
                    binding.tvRecentlyLearningTime.setTextColor(color_666666)
                    binding.tvRecentlyLearningTime.typeface = Typeface.DEFAULT
                    binding.vRecentlyLearningTime.isVisible(false)

                    binding.tvLearningTime.setTextColor(color_666666)
                    binding.tvLearningTime.typeface = Typeface.DEFAULT
                    binding.vLearningTime.isVisible(false)


                    binding.tvDoHomeworkProgress.setTextColor(color_15171a)
                    binding.tvDoHomeworkProgress.typeface = Typeface.DEFAULT_BOLD
                    binding.vDoHomeworkProgress.isVisible(true)
                }
            }
            orderField = type
        }
        // Any sort change, including clearing it, reloads from the first page.
        page = 1
        loadData()
    }

    override fun startObserve() {
        // The first load is triggered here, because loadData needs the book info and the book code
        // is kept for the note screen.
        vm.digitalBookBaseInfo.observe(this, {
            it.success?.run {
                currentBookCode = info.uniqCode
                loadData()
            }
        })

        vm.learnProgressByStudentList.observe(this,{
            it.success?.run {
                // A first-page result replaces the list and clears the no-more flag; with
                // currentPage 2, pageSize 20 and total 35, 40 >= 35 marks that no more data
                // exists.
                if (page == 1){
                    binding.refreshLayout.setNoMoreData(false)
                    if (currentPage * pageSize >= total) binding.refreshLayout.finishRefreshWithNoMoreData()
                    adapter.setNewInstance(records)
                }else{
                    if (currentPage * pageSize >= total) binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.finishLoadMore(true)
                    records?.let { adapter.addData(it) }
                }
                // Advanced only on success, so a failed load-more asks for the same page again.
                page++
            }
            // On failure the load-more footer is finished as unsuccessful so it can be retried.
            if (it.success == null) binding.refreshLayout.finishLoadMore(false)

            it.tipErrorMsg?.let { toast(it) }
            it.errorWithCode?.let { toast("请求出错,请稍后重试${it.msg}") }
        })
    }


    private fun loadData(){
        // Without a successful book info value no request is sent.
        vm.digitalBookBaseInfo.value?.success?.run {
            vm.loadLearnProgressByStudentList(
                AppSettings.getDigitalBookPlatformParamMap().apply {
                    put("page",page)
                    put("tab",1)
                    if (selectClassId > 0){
                        put("class_id",selectClassId)
                    }
                    // The sort field is sent together with order_type 2 and only when a sort is
                    // active.
                    if (orderField > 0){
                        put("order_field",orderField)
                        put("order_type",2)
                    }
                    // Added last, so these values replace any same-named keys already in the base
                    // parameter map.
                    putAll(mapOf("uniq_code" to info.uniqCode,
                        "course_teacher_id" to info.courseTeacherId))
                }
            )
        }
    }
    companion object{
        /**
         * Takes no arguments; all the state this fragment needs comes from the shared view model.
         */
        @JvmStatic
        fun newInstance() = LearnProgressByStudentListFragment()
    }
}
