/*
 * Shows the introduction tab of a textbook detail screen, driven by a view model shared with the
 * host activity. initView wires two expand/collapse toggles, the tag list adapter and two
 * navigation taps. startObserve passes each successful result to the data binding and to setData.
 * setData fills the level tags and the HTML texts, and caches the press id, press name and ISBN
 * that the click listeners read. Taps made before any data arrives do nothing, because pressId is
 * still 0 and bookISBN is still null.
 */
package com.fenvonix.student.ui.book.paper

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.R
import com.fenvonix.teacher.adapter.BookDetailLevelTagAdapter
import com.fenvonix.teacher.ui.book.paper.BookSelectSchoolActivity
import com.drarero.model.BookDetailsListBean
import com.drarero.model.BookDetailsParentBean
import com.drarero.model.ResultModel
import com.fenvonix.student.databinding.FragmentBookDetailsIntroduceBinding
import com.fenvonix.teacher.ui.press.PressActivity
import com.drarero.interface1.PageName
import com.cyronia.base.ext.isVisible
import com.cyronia.base.ext.visibleOrInVisible
import dagger.hilt.android.AndroidEntryPoint

@PageName("教材详情-教材简介")
@AndroidEntryPoint
class BookDetailsIntroduceFragment : Hilt_BookDetailsIntroduceFragment<FragmentBookDetailsIntroduceBinding>() {
    /**
     * Whether the brief introduction is expanded. Each tap on its toggle flips it, and it starts
     * collapsed.
     */
    private var showCountDetails = false
    /**
     * Same flag as above, but for the author introduction and its own toggle.
     */
    private var showAuthorDetails = false
    /**
     * Scoped to the activity, so this fragment shares the instance and its loaded data with the
     * host and any sibling fragments.
     */
    private val vm by activityViewModels<OnlyShowBookDetailsViewModel>()

    private val adapter = BookDetailLevelTagAdapter()

    /**
     * A value of 0 means no press is known yet, and the look-press listener ignores taps in that
     * state.
     */
    private var pressId = 0

    private var pressName: String? = null

    private var bookISBN: String? = null

    override fun initView() {

        // Expanding lifts the line cap, and collapsing restores it to 5 lines. The label and the
        // end icon change to match the new state.
        binding.tvShowAllIntroduction.setOnClickListener {
            showCountDetails = !showCountDetails
            if (showCountDetails) {
                binding.tvBookBriefIntroduction.maxLines = Int.MAX_VALUE
                binding.tvShowAllIntroduction.text = "收起"
                binding.tvShowAllIntroduction.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(it.context, R.mipmap.ic_show_menu),
                    null
                )
            } else {
                binding.tvBookBriefIntroduction.maxLines = 5
                binding.tvShowAllIntroduction.text = "查看全部"
                binding.tvShowAllIntroduction.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(it.context, R.mipmap.ic_close_menu),
                    null
                )
            }
        }

        binding.tvShowAuthorAllIntroduction.setOnClickListener {
            showAuthorDetails = !showAuthorDetails
            if (showAuthorDetails) {
                binding.tvBookAuthorIntroduction.maxLines = Int.MAX_VALUE
                binding.tvShowAuthorAllIntroduction.text = "收起"
                binding.tvShowAuthorAllIntroduction.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(it.context, R.mipmap.ic_show_menu),
                    null
                )
            } else {
                binding.tvBookAuthorIntroduction.maxLines = 5
                binding.tvShowAuthorAllIntroduction.text = "查看全部"
                binding.tvShowAuthorAllIntroduction.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(it.context, R.mipmap.ic_close_menu),
                    null
                )
            }
        }

        binding.rvLevel.adapter = adapter

        // pressId becomes non-zero only after setData runs with a real press. A missing name is
        // passed as an empty string.
        binding.tvLookPress.setOnClickListener {
            if (pressId == 0)
                return@setOnClickListener
            PressActivity.startAct(currentContext, pressId.toString(), pressName ?: "")
        }

        binding.tvLookSchoolList.setOnClickListener {
            // The !! on the next line depends on this check, which rejects null and blank values.
            if (bookISBN.isNullOrBlank()) return@setOnClickListener
            BookSelectSchoolActivity.start(currentContext, bookISBN!!)
        }

    }

    override fun startObserve() {
        // The fragment is the lifecycle owner here. Results whose success is null are skipped, so
        // the view keeps whatever it showed before.
        vm.data.observe(this) {
            it.success?.apply {
                binding.data = list
                setData(list)
            }
        }
    }

    private fun setData(data: BookDetailsListBean) {

        // Cached here so the click listeners set up in initView can read them later.
        pressId = data.pressId
        pressName = data.name
        bookISBN = data.isbn

        // This hides the tag group when bookLevel is 0. The branches below then set the same
        // visibility again.
        binding.levelGroup.isVisible(data.bookLevel != 0)

        val list = arrayListOf<String>()

        // Level 1 can produce up to six tags, while any level other than 0 or 1 skips the first
        // two. For example, level 1 with politicFlag 1 and awardFlag 1 gives two tags in that
        // order.
        if (data.bookLevel == 0) {
            binding.levelGroup.visibility = View.GONE
        } else if (data.bookLevel == 1) {
            binding.levelGroup.visibility = View.VISIBLE
            if (data.politicFlag == 1) {
                list.add("马工程")
            }
            if (data.lessonFlag == 1) {
                list.add("思政课")
            }
            if (data.planningFlag == 1) {
                list.add("规划")
            }
            if (data.awardFlag == 1) {
                list.add("获奖")
            }
            if (data.excellentFlag == 1) {
                list.add("精品")
            }
            if (data.recommendFlag == 1) {
                list.add("推荐")
            }
        } else {
            binding.levelGroup.visibility = View.VISIBLE
            if (data.planningFlag == 1) {
                list.add("规划")
            }
            if (data.awardFlag == 1) {
                list.add("获奖")
            }
            if (data.excellentFlag == 1) {
                list.add("精品")
            }
            if (data.recommendFlag == 1) {
                list.add("推荐")
            }
        }

        adapter.setList(list)

        // A null or blank value shows a placeholder. Any other value is parsed as HTML in legacy
        // mode.
        binding.tvBookBriefIntroduction.text =
            if (data.introduction.isNullOrBlank()) "暂无" else HtmlCompat.fromHtml(
                data.introduction,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        binding.tvBookAuthorIntroduction.text =
            if (data.authorIntroduction.isNullOrBlank()) "暂无" else HtmlCompat.fromHtml(
                data.authorIntroduction,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )


        // lineCount is only valid after layout, so this check is posted to run later. Each toggle
        // appears only when its text lays out to more than 4 lines.
        binding.tvBookBriefIntroduction.post {
            binding.tvShowAllIntroduction.isVisible(binding.tvBookBriefIntroduction.lineCount > 4)
            binding.tvShowAuthorAllIntroduction.visibleOrInVisible(binding.tvBookAuthorIntroduction.lineCount > 4)
        }
    }

    companion object {
        /**
         * Takes no arguments, because all content comes from the shared view model.
         */
        fun newInstance(): BookDetailsIntroduceFragment {
            return BookDetailsIntroduceFragment()
        }
    }

}
