/*
 * Fills a live-session detail page from the activity-scoped LiveViewModel. Once startObserve
 * subscribes to liveDetailsData, each successful result sets the title, learner count, price or
 * free badge, a time range, the publisher's name and logo, a Base64-encoded HTML brief shown in a
 * WebView, and a list of the publisher's other hot lives. initView must run first, so the
 * RecyclerView has its layout manager and the lazily built LiveHotAdapter before items arrive.
 * Tapping a list item opens LiveDetailActivity for that item's id.
 */
package com.fenvonix.teacher.ui.liveroom

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.databinding.FragmentLiveDetailBinding
import com.fenvonix.teacher.adapter.LiveHotAdapter
import com.drarero.base.binding.PageName
import com.drarero.base.ext.loadImg
import com.drarero.base.utils.Base64Utils
import com.drarero.base.utils.DateUtils
import dagger.hilt.android.AndroidEntryPoint

@PageName("直播详情简介")
@AndroidEntryPoint
class LiveDetailFragment : Hilt_LiveDetailFragment<FragmentLiveDetailBinding>() {
    /**
     * Scoped to the host activity, so data it loads there reaches this fragment without a second
     * request.
     */
    private val vm: LiveViewModel by activityViewModels()
    private val liveHotAdapter by lazy {
        LiveHotAdapter().apply {
            // The position comes from the adapter, so getItem returns the bean shown in the tapped
            // row.
            setOnItemClickListener { _, _, position ->
                val liveHotBean = getItem(position)
                LiveDetailActivity.startActivity(context, liveHotBean.id.toString())
            }
        }
    }

    override fun initView() {
        binding.liveRecycle.layoutManager = LinearLayoutManager(context)
        binding.liveRecycle.adapter = liveHotAdapter
    }

    override fun startObserve() {
        // Results with a null success are skipped, and the values already shown stay in place.
        vm.liveDetailsData.observe(this) {
            it.success?.let { liveData ->
                binding.liveDetailTitle.text = liveData.title
                binding.liveDetailApply.text = "最近${liveData.applyNum}人在学"
                // Price is compared as text. Only the exact string "0.00" shows the free badge,
                // while any other string, such as "0", takes the else branch and is shown with a ¥
                // prefix.
                when (liveData.price) {
                    "0.00" -> {
                        binding.liveDetailFree.visibility = View.VISIBLE
                        binding.liveDetailPrice.visibility = View.GONE
                    }
                    else -> {
                        binding.liveDetailFree.visibility = View.GONE
                        binding.liveDetailPrice.visibility = View.VISIBLE
                        binding.liveDetailPrice.text = "¥${liveData.price}"
                    }
                }
                // startTime and endTime are in seconds, and multiplying by 1000L turns them into
                // the Long millisecond timestamps that DateUtils takes.
                val startToday = DateUtils.isToday(liveData.startTime * 1000L)
                val endToday = DateUtils.isToday(liveData.endTime * 1000L)
                // Chooses how much of each time to print. A start today at 19:00 that ends today
                // at 21:00 gives "今天 19:00 - 21:00". A start on another day that ends the same day
                // shows the date once, with only HH:mm for the end. Otherwise both dates appear.
                when {
                    startToday -> {
                        when {
                            endToday -> binding.liveDetailDate.text =
                                "时间:今天 ${
                                    DateUtils.timeStampToDate(
                                        liveData.startTime * 1000L,
                                        "HH:mm"
                                    )
                                } - ${DateUtils.timeStampToDate(liveData.endTime * 1000L, "HH:mm")}"

                            else -> binding.liveDetailDate.text =
                                "时间:今天 ${
                                    DateUtils.timeStampToDate(
                                        liveData.startTime * 1000L,
                                        "HH:mm"
                                    )
                                } - ${DateUtils.timeStampToDate(liveData.endTime * 1000L, "MM月dd日 HH:mm")}"
                        }
                    }
                    DateUtils.isSameDay(liveData.startTime * 1000L, liveData.endTime * 1000L) ->
                        binding.liveDetailDate.text =
                            "时间:${
                                DateUtils.timeStampToDate(liveData.startTime * 1000L, "MM月dd日 HH:mm")
                            } - ${DateUtils.timeStampToDate(liveData.endTime * 1000L, "HH:mm")}"
                    else ->
                        binding.liveDetailDate.text =
                            "时间:${
                                DateUtils.timeStampToDate(liveData.startTime * 1000L, "MM月dd日 HH:mm")
                            } - " +
                                    DateUtils.timeStampToDate(liveData.endTime * 1000L, "MM月dd日 HH:mm")
                }
                binding.liveDetailPressName.text = liveData.pressName
                binding.liveDetailPressLogo.loadImg(liveData.pressLogo)

                //解析简介
                val brief = liveData.brief
                // An empty brief hides both the WebView and the line above it, so no blank area is
                // left.
                if (brief.isEmpty()) {
                    binding.webBottomLine.visibility = View.GONE
                    binding.liveDetailBrief.visibility = View.GONE
                } else {
                    // The brief arrives Base64-encoded and is decoded to an HTML string before it
                    // is loaded.
                    val data = Base64Utils.decodeToString(brief)
                    val setting = binding.liveDetailBrief.settings
                    setting.useWideViewPort = true//将图片调整到适合WebView的大小
                    setting.loadWithOverviewMode = true // 缩放至屏幕的大小
                    setting.javaScriptEnabled = true

                    // 图片宽度限制为屏幕宽度
                    var webData: String? = null
                    // Adds a width style to every "<img" tag so each image fits the page width.
                    // With no match, webData stays null and the decoded HTML loads unchanged.
                    if (data.contains("<img"))
                        webData = data.replace(
                            "<img",
                            "<img style=\"width:100%;max-width:100%;\""
                        )

                    // Loads the HTML as UTF-8 text with a null base URL and a null history URL.
                    binding.liveDetailBrief.loadDataWithBaseURL(
                        null,
                        webData ?: data,
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
                // setNewInstance replaces the whole list, and the title row is hidden when the
                // list is empty.
                liveHotAdapter.setNewInstance(liveData.pressHotLiveList)
                binding.hotTitleLayout.visibility =
                    if (liveData.pressHotLiveList.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
