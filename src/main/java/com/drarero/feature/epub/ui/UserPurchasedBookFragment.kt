/*
 * Shows the e-books the user has ordered as a paged list with pull-to-refresh and load-more. Each
 * load asks the view model for the current page with type 3. The observer on ebookData fills the
 * adapter, advances the page and ends the refresh layout's loading state. Page goes back to 1 on
 * refresh and moves forward only after a successful response.
 */
package com.drarero.feature.epub.ui

import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drarero.base.binding.BaseBindingFragment
import com.drarero.base.utils.GlideUtil
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentEpubBookOrderBinding
import com.fenvonix.teacher.data.bean.EbookOrderBean
import com.fenvonix.teacher.ui.epub.EpubBookDetailsActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * 已购电子书: the e-books the user has ordered; a row opens the book's details.
 */
@AndroidEntryPoint
class UserPurchasedBookFragment : Hilt_UserPurchasedBookFragment<FragmentEpubBookOrderBinding>() {

    private val vm by viewModels<UserPurchasedEpubViewModel>()
    private var page = 1

    private val bookAdapter = object : BaseQuickAdapter<EbookOrderBean, BaseViewHolder>(R.layout.item_buy_ebook) {
        override fun convert(holder: BaseViewHolder, item: EbookOrderBean) {
            GlideUtil.loadBookImg(item.cover, holder.getView(R.id.ivBookCover))
            // The pay and details labels of the row layout are hidden for this list.
            holder.setText(R.id.tvBookName, item.title).setText(R.id.tvBookAuthor, item.author)
                .setGone(R.id.tv2Pay, true).setGone(R.id.tv2BookDetails, true)
        }
    }.apply {
        setOnItemClickListener { _, _, position -> EpubBookDetailsActivity.start(context, getItem(position).id) }
    }

    companion object {
        @JvmStatic
        fun newInstance() = UserPurchasedBookFragment()
    }

    override fun initView() {
        binding.rvBook.adapter = bookAdapter
        bookAdapter.setEmptyView(R.layout.view_empty_view)
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener { loadData() }
        loadData()
    }

    override fun startObserve() {
        vm.ebookData.observe(this) {
            it.success?.let { data ->
                if (page == 1) bookAdapter.setNewInstance(data.data.toMutableList()) else bookAdapter.addData(data.data)
                // Incremented before the last_page check, so page now holds the next page to
                // fetch; after page 2 of last_page 2 loads, page is 3, and 3 > 2 turns off
                // load-more.
                page++
                binding.refreshLayout.finishRefresh()
                if (page > data.last_page) binding.refreshLayout.finishLoadMoreWithNoMoreData()
                else binding.refreshLayout.finishLoadMore()
            }
            // Each error path ends both refresh and load-more, so the layout leaves its loading
            // state whichever one was running.
            it.tipErrorMsg?.let { msg ->
                toast(msg)
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
            it.errorWithCode?.let { error ->
                toast(error.msg)
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }
    }

    private fun loadData() {
        vm.loadEbook(page, 3)
    }
}
