/*
 * Shows electronic textbooks as a two-pane category browser: a parent list of categories and a
 * child list holding the selected category's entries. On create it sets up the top bar and search
 * button, attaches both adapters, requests the categories from the view model and reports page
 * entry. When classifyListData arrives, the first category is marked selected and both lists are
 * filled. Parent clicks swap the child list and move the selection tracked in parentSelectPos, and
 * child clicks open the list screen for that entry.
 */
package com.fenvonix.teacher.ui.ebook

import android.os.Bundle
import androidx.activity.viewModels
import com.fenvonix.student.databinding.ActivityEbookIndexBinding
import com.fenvonix.teacher.adapter.ElectronicBookSortChildAdapter
import com.fenvonix.teacher.adapter.ElectronicBookSortParentAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.homepage.SearchTempPageActivity
import com.drarero.base.binding.PageName
import com.drarero.base.enmus.SearchTypeEnum
import com.drarero.core.ui.R
import com.drarero.network.statistics.PageStatisticsManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@PageName("电子教材")
@AndroidEntryPoint
class EbookIndexActivity : Hilt_EbookIndexActivity<ActivityEbookIndexBinding>() {

    @Inject
    lateinit var pageStatisticsManager: PageStatisticsManager


    /**
     * Index of the selected parent row; it starts at 0 because the observer always selects the
     * first category. It must stay in step with the selectStatus flags.
     */
    private var parentSelectPos = 0

    private val vm by viewModels<EbookViewModel>()


    private val parentAdapter by lazy {
        ElectronicBookSortParentAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val itemBean = getItem(position)
                /**
                 * 选择分类
                 */
                if (itemBean.selectStatus) return@setOnItemClickListener

                // A click on the already selected row returns early above; otherwise the child
                // list is replaced by this category's children, or cleared when childList is null.
                childAdapter.setNewInstance(itemBean.childList?.toMutableList())
                itemBean.selectStatus = true
                setData(position, itemBean)
                // Deselects and redraws the previous row; for example, with row 0 selected and row
                // 2 clicked, row 2 gets selectStatus true, row 0 gets false, and parentSelectPos
                // becomes 2.
                val parentBean = getItem(parentSelectPos)
                parentBean.selectStatus = false
                setData(parentSelectPos, parentBean)
                notifyItemChanged(parentSelectPos)
                parentSelectPos = position

            }
        }
    }

    private val childAdapter by lazy {
        ElectronicBookSortChildAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val itemBean = getItem(position)
                EBookItemListActivity.start(this.context, itemBean.id, itemBean.title)
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setTitle("电子教材")
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.topBar.addRightImageButton(R.mipmap.ic_search, com.fenvonix.student.R.id.top_bar_right_more2)
            .setOnClickListener {
                SearchTempPageActivity.startSearchResultActivity(context, SearchTypeEnum.ELECTRONIC_BOOK.typeId)
            }

        binding.sortParentRecycler.adapter = parentAdapter
        binding.sortChildRecycler.adapter = childAdapter

        loadData()
        pageStatisticsManager.sendEnterViewData(PAGE_CODE)
    }

    override fun startObserve() {
        vm.classifyListData.observe(this) {
            it.success?.runCatching {
                // If the list is empty, this[0] throws and runCatching swallows the error, so
                // neither adapter is updated.
                this[0].selectStatus = true
                val childList = this[0].childList
                childAdapter.setNewInstance(childList?.toMutableList())
                parentAdapter.setNewInstance(this.toMutableList())
            }
            it.tipErrorMsg?.let { it1 -> toast(it1) }
            it.errorWithCode?.let { it1 -> toast(it1.msg) }
        }
    }

    private fun loadData() {
        vm.getEbookAllClassify(AppSettings.getDefaultParamMap())
    }

    companion object {

        private const val PAGE_CODE = "c6c354c08a314cd5ac1a1a93d2951e51"

    }


}
