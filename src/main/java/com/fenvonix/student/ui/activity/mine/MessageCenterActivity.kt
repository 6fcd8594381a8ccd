/*
 * Shows the user's message list with pull-to-refresh and paging. Opening a message marks it read,
 * then starts NewBookRecommendActivity. mOnCreate wires the bar, refresh layout and adapter and
 * requests page 1. startObserve fills or extends the adapter and closes the refresh state. Only
 * the observer advances page, after a successful load.
 */
package com.fenvonix.student.ui.activity.mine

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.MessageCenterAdapter
import com.fenvonix.student.config.KVManager
import com.drarero.model.UserUnReadMsgListItemBean
import com.fenvonix.student.ui.activity.book.NewBookRecommendActivity
import com.fenvonix.student.util.LiveDataBus
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessageCenterActivity : Hilt_MessageCenterActivity() {

    private val vm by viewModels<MessageCenterViewModel>()

    // Next page to request; reset to 1 on refresh
    private var page = 1

    private val adapter by lazy {
        MessageCenterAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // Only an unread item (readStake 0) changes: it is set to 1 and redrawn, the
                // stored unread count drops by one and the new count is posted on the bus, e.g. 3
                // becomes 2. A read item just opens.
                if (item.readStake == 0) {
                    item.readStake = 1
                    setData(position, item)
                    KVManager.getInt("unReadMsgNotificationCount", 0).let {
                        KVManager.put("unReadMsgNotificationCount", it - 1)
                        LiveDataBus.with("unReadMsgCountAction", Int::class.java)
                            .postValue(it - 1)
                    }
                }
                NewBookRecommendActivity.start(context, item.id)
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        binding.topBar
            .addRightImageButton(R.mipmap.ic_message_setting, R.id.top_bar_right_setting)
            .setOnClickListener {
                startActivity(Intent(context, MessageReceiveSettingActivity::class.java))
            }

        binding.refreshLayout.setOnRefreshListener {
            page = 1
            vm.loadMessage(userId, roleType, page)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Uses the current page, which the observer already advanced past the last page that
            // loaded.
            vm.loadMessage(userId, roleType, page)
        }

        binding.rvMsgList.adapter = adapter
        adapter.setEmptyView(R.layout.layout_no_data)
        vm.loadMessage(userId, roleType, page)
    }

    override fun startObserve() {
        vm.msgList.observe(this) { result ->
            result.success?.let {
                // page == 2 after the increment means page 1 just arrived, so the list is
                // replaced. With last_page 3, loading page 3 leaves page 4, which is past
                // last_page, so loading ends with no more data.
                page++
                if (page == 2) {
                    adapter.setNewInstance(it.data as MutableList<UserUnReadMsgListItemBean>)
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        if (page <= it.last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                } else {
                    adapter.addData(it.data)
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= it.last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }
            result.tipErrorMsg?.let { toast(it) }
            result.errorMsg?.let { toast("请求出错,请稍后重试") }
            // On any failure page is left unchanged, so the next load-more asks for the same page
            // again.
            if (result.success == null) {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
        }
    }
}
