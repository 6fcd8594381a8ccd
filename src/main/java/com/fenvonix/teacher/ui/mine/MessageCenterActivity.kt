package com.fenvonix.teacher.ui.mine

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityMessageCenterBinding
import com.fenvonix.teacher.adapter.MessageCenterAdapter
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.book.paper.NewBookRecommendActivity
import com.drarero.base.utils.LiveDataBus
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

/**
 * 描述：消息中心
 */

@AndroidEntryPoint
class MessageCenterActivity : Hilt_MessageCenterActivity<ActivityMessageCenterBinding>() {
    private val vm: MessageCenterViewModel by viewModels()
    /**
     * Number of the next page to request. It is bumped after every successful response, so it is
     * already 2 once the first page has arrived.
     */
    private var page = 1
    private val adapter: MessageCenterAdapter by lazy {
        MessageCenterAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val bean = getItem(position)
                // readStake 0 means unread. Only an unread message changes its row and lowers the
                // shared unread count, so a second tap leaves the count alone.
                if (bean.readStake == 0) {//只处理未读的消息
                    bean.readStake = 1
                    setData(position, bean)
                    //消息中心读了一个，则消息数减一
                    val unReadCount = KVManager.getInt("unReadMsgNotificationCount", 0) - 1
                    KVManager.put("unReadMsgNotificationCount", unReadCount)
                    LiveDataBus.with("unReadMsgCountAction", Int::class.java)
                        .postValue(unReadCount)
                }
                // The detail page opens whether or not the message was already read.
                NewBookRecommendActivity.start(context, bean.id)
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "消息中心"
        binding.topBar.setLeftBackImgClick { finish() }
        binding.topBar.addRightImageButton(R.mipmap.ic_message_setting, R.id.top_bar_right_setting)
            .setOnClickListener {
                startActivity(Intent(context, MessageReceiveSettingActivity::class.java))
            }
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to 1 makes the next response hit the page == 2 branch, which replaces the
            // list instead of appending.
            page = 1
            vm.loadMessage(page)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // page already points past the last loaded page, so no increment is needed here.
            vm.loadMessage(page)
        }
        with(binding.rvMsgList) {
            adapter = this@MessageCenterActivity.adapter
        }
        adapter.setEmptyView(com.drarero.core.ui.R.layout.layout_no_data)
        vm.loadMessage(page)
    }

    override fun startObserve() {
        vm.msgList.observe(this) {
            it.success?.let { success ->
                page++
                if (page == 2) {
                    adapter.setNewInstance(success.records)
                    // The first load is not a pull-to-refresh, so the header is only finished when
                    // a refresh is actually running.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        if (page <= success.pageCount)
                            binding.refreshLayout.finishRefresh(true)
                        else
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                } else {
                    success.records?.let { records -> adapter.addData(records) }
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= success.pageCount)
                            binding.refreshLayout.finishLoadMore(true)
                        else
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
            it.tipErrorMsg?.let { errorMsg ->
                toast(errorMsg)
            }
            it.errorWithCode?.let { err ->
                toast("请求出错,请稍后重试")
            }
            if (it.success == null) {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
        }
    }
}
