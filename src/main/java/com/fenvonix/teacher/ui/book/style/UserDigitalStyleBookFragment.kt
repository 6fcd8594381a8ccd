/*
 * Shows a paged list of the user's type 2 style-book applications in a pull-to-refresh
 * RecyclerView and reacts to taps on its rows. loadData sends the fragment's page counter to the
 * view model. The list observer then replaces the rows when page is 1 or appends them otherwise,
 * and advances page after each successful result. Tapping a row opens the detail activity. The
 * cancel button either fetches a platform token so the token observer can open the book with the
 * stored link code, or, after confirmation, revokes the application and reloads from page 1.
 */
package com.fenvonix.teacher.ui.book.style

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.databinding.FragmentRefreshRecyclerBinding
import com.fenvonix.teacher.adapter.MyStyleBookAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.CxBusinessUtils
import com.drarero.base.binding.PageName
import com.drarero.feature.epub.R
import com.drarero.model.StylebookInfoItemBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import dagger.hilt.android.AndroidEntryPoint

@PageName("数字教材样书列表")
@AndroidEntryPoint
class UserDigitalStyleBookFragment: Hilt_UserDigitalStyleBookFragment<FragmentRefreshRecyclerBinding>() {
    private val vm by viewModels<ApplyStyleBookViewModel>()
    /**
     * Set from the tapped item just before the token request, because the token observer reads it
     * later; it holds the code of the last tapped row when the token arrives.
     */
    private var digitalLinkCode:String = "" // 数字教材底层链接

    companion object{
        @JvmStatic
        fun newInstance():UserDigitalStyleBookFragment{
            return UserDigitalStyleBookFragment()
        }
    }

    /**
     * Lazy, so the adapter and its listeners are first built when initView attaches it to the
     * list.
     */
    private val myStyleBookAdapter:MyStyleBookAdapter by lazy {
        MyStyleBookAdapter(2).apply {
            addChildClickViewIds(R.id.btnCancel)
            setOnItemClickListener{ _, _, position ->
                ApplyStyleBookDetailActivity.startActivity(currentContext, getItem(position).isbn, getItem(position).id)
            }

            setOnItemChildClickListener { _, view, position ->
                if(R.id.btnCancel == view.id){
                    getItem(position).apply {
                        // For status 2 or 3 the cancel button opens the book instead of revoking;
                        // any other status asks for confirmation before revoking.
                        if(status == 2 || status == 3){
                            digitalLinkCode = this.uniqueCode
                            vm.getDigitalBookPlatformToken(AppSettings.getDigitalBookPlatformParamMap())
                        }else{
                            MultipleChoiceDialog(currentContext)
                                .setContentText("是否撤销该样书的申请？")
                                .setOnRightClick {
                                    it.dismiss()
                                    revokeMyStylebook(this.id)
                                }.show()
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        binding.rvList.layoutManager = LinearLayoutManager(currentContext)
        binding.rvList.adapter = myStyleBookAdapter
        myStyleBookAdapter.setEmptyView(com.fenvonix.student.R.layout.view_empty_view)

        binding.refreshLayout.setOnRefreshListener {
            // Resetting to the first page makes the observer replace the list instead of appending
            // to it.
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }

        loadData()
    }

    override fun startObserve() {
        vm.myStyleBookListData.observe(this){
            it.success?.apply {
                // page here still holds the page that was just requested, because it is only
                // incremented after the data is applied; inside apply, a bare page refers to the
                // result's paging object instead.
                if(this@UserDigitalStyleBookFragment.page == 1){
                    myStyleBookAdapter.setNewInstance(list as MutableList<StylebookInfoItemBean>)
                    // Example: a curPage of "3" with totalPage 3 marks the end, so later load-more
                    // gestures report no more data.
                    if(page.curPage.toInt() >= page.totalPage){
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    }else{
                        binding.refreshLayout.finishRefresh(true)
                    }
                }else{
                    myStyleBookAdapter.addData(list)
                    if(page.curPage.toInt() >= page.totalPage){
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }else{
                        binding.refreshLayout.finishLoadMore(true)
                    }
                }
                // Advanced only on success, so a failed request is retried with the same page next
                // time.
                this@UserDigitalStyleBookFragment.page ++
            }
            it.tipErrorMsg?.apply {
                toast(this)
                // Both finish calls run because this branch cannot tell whether a refresh or a
                // load-more failed.
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
            it.errorWithCode?.apply {
                toast(this.msg)
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }

        }
        vm.revokeMyStylebookData.observe(this){
            it.success?.apply {
                toast("撤销成功")
                // Reloads from page 1 so the revoked row leaves the list.
                page = 1
                loadData()
            }

            it.tipErrorMsg?.apply {
                toast(this)
            }
            it.errorWithCode?.apply {
                toast(this.msg)
            }
        }
        vm.tokenData.observe(this){
            it.success?.apply {
                // An empty key is treated as having no access to the platform, so a tip dialog is
                // shown instead of opening the book.
                if(this.key.isEmpty()){
                    TipKnowDialog(currentContext)
                        .setTipContent("你当前账户未开通数字教材平台权限,请联系教务处")
                        .show()
                }else{
                    CxBusinessUtils.openDigitalBookDetail(currentContext,this.key,digitalLinkCode)
                }
            }

            it.tipErrorMsg?.apply {
                toast(this)
            }
            it.errorWithCode?.apply {
                toast("请求出错,请稍后重试${this.msg}")
            }
        }
    }

    /**
     * The page to request next; it starts at 1 and is reset by refresh and revoke, then moved on
     * by each successful load.
     */
    private var page: Int = 1
    private fun loadData(){
        // The default parameters are merged with type 2 and the current page; on duplicate keys
        // the right-hand map wins.
        vm.getMyApplyStyleBookList(AppSettings.getDefaultParamMap() + mapOf(
            "type" to 2,
            "curPage" to page
        ))
    }

    private fun revokeMyStylebook(id:Int){
        vm.revokeMyStylebook(AppSettings.getDefaultParamMap() + mapOf(
            "id" to id
        ))
    }
}
