/*
 * Shows a book's introduction tab: level tags, a brief introduction and an author introduction
 * with expandable text, and links to the publisher and to a school list. It observes the
 * activity-scoped OnlyShowBookDetailsViewModel, and each successful result is bound to the layout
 * and passed to setData. setData caches the press id, name and ISBN that the click handlers set up
 * in initView read later, so taps before any data arrives do nothing.
 */
package com.fenvonix.student.ui.activity.book

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.BookDetailLevelAdapter
import com.drarero.model.BookDetailsListBean
import com.fenvonix.student.databinding.FragmentBookDetailsIntroduceBinding
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ext.visibleOrInVisible
import com.fenvonix.student.ui.activity.press.PressActivity
import com.fenvonix.student.ui.activity.quickbook.BookSelectSchoolActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BookDetailsIntroduceFragment : Hilt_BookDetailsIntroduceFragment<FragmentBookDetailsIntroduceBinding>() {

    companion object {
        fun newInstance(): BookDetailsIntroduceFragment = BookDetailsIntroduceFragment()
    }

    private val vm: OnlyShowBookDetailsViewModel by activityViewModels()

    /**
     * Zero until data arrives; the press link treats zero as no publisher.
     */
    private var pressId = 0
    private var pressName: String? = null
    private var bookISBN: String? = null
    /**
     * False means collapsed, as handled by the click handlers below.
     */
    private var showCountDetails = false
    private var showAuthorDetails = false

    private val adapter = BookDetailLevelAdapter()

    override fun initView() {
        // Each tap flips the flag. Expanding lifts the line limit with Int.MAX_VALUE and shows the
        // collapse label, collapsing sets the limit back to 5 lines, and the end icon is swapped
        // to match.
        binding.tvShowAllIntroduction.setOnClickListener {
            showCountDetails = !showCountDetails
            if (showCountDetails) {
                binding.tvBookBriefIntroduction.maxLines = Int.MAX_VALUE
                binding.tvShowAllIntroduction.text = "收起"
                binding.tvShowAllIntroduction.setCompoundDrawablesWithIntrinsicBounds(null,
                    null,
                    ContextCompat.getDrawable(it.context, R.mipmap.ic_show_menu),
                    null)
            } else {
                binding.tvBookBriefIntroduction.maxLines = 5
                binding.tvShowAllIntroduction.text = "查看全部"
                binding.tvShowAllIntroduction.setCompoundDrawablesWithIntrinsicBounds(null,
                    null,
                    ContextCompat.getDrawable(it.context, R.mipmap.ic_close_menu),
                    null)
            }
        }
        // Same toggle for the author introduction, with its own flag so the two blocks expand
        // independently.
        binding.tvShowAuthorAllIntroduction.setOnClickListener {
            showAuthorDetails = !showAuthorDetails
            if (showAuthorDetails) {
                binding.tvBookAuthorIntroduction.maxLines = Int.MAX_VALUE
                binding.tvShowAuthorAllIntroduction.text = "收起"
                binding.tvShowAuthorAllIntroduction.setCompoundDrawablesWithIntrinsicBounds(null,
                    null,
                    ContextCompat.getDrawable(it.context, R.mipmap.ic_show_menu),
                    null)
            } else {
                binding.tvBookAuthorIntroduction.maxLines = 5
                binding.tvShowAuthorAllIntroduction.text = "查看全部"
                binding.tvShowAuthorAllIntroduction.setCompoundDrawablesWithIntrinsicBounds(null,
                    null,
                    ContextCompat.getDrawable(it.context, R.mipmap.ic_close_menu),
                    null)
            }
        }

        binding.rvLevel.adapter = adapter
        binding.tvLookPress.setOnClickListener {
            // Taps are ignored while no publisher id is known; a missing name is passed as an
            // empty string.
            if (pressId == 0) {
                return@setOnClickListener
            }
            PressActivity.startAct(currentContext,
                pressId.toString(),
                pressName ?: "")
        }
        binding.tvLookSchoolList.setOnClickListener {
            // A null or blank ISBN ignores the tap, which is also what makes the non-null
            // assertion below hold.
            if (bookISBN.isNullOrBlank()) {
                return@setOnClickListener
            }
            BookSelectSchoolActivity.startAct(context, bookISBN!!)
        }
    }

    override fun startObserve() {
        vm.data.observe(this) {
            it.success?.let { data ->
                binding.data = data.list
                setData(data.list)
            }
        }
    }

    private fun setData(data: BookDetailsListBean) {
        // Cached for the click handlers in initView, which run later.
        pressId = data.pressId
        pressName = data.name
        bookISBN = data.isbn

        binding.levelGroup.isVisible(data.bookLevel != 0)

        // Tags come from flags equal to 1. Level 1 may add two extra tags before the four shared
        // ones, any other non-zero level uses only the shared four, and level 0 hides the group.
        // For example, level 2 with planning=1 and award=1 gives two tags, while the same flags at
        // level 1 plus politic=1 give three.
        val list = arrayListOf<String>()

        if (data.bookLevel == 0) {
            binding.levelGroup.visibility = View.GONE
        } else if (data.bookLevel == 1) {
            binding.levelGroup.visibility = View.VISIBLE
            if (data.politic == 1) {
                list.add("马工程")
            }
            if (data.lesson == 1) {
                list.add("思政课")
            }
            if (data.planning == 1) {
                list.add("规划")
            }
            if (data.award == 1) {
                list.add("获奖")
            }
            if (data.excellent == 1) {
                list.add("精品")
            }
            if (data.recommend == 1) {
                list.add("推荐")
            }
        } else {
            binding.levelGroup.visibility = View.VISIBLE
            if (data.planning == 1) {
                list.add("规划")
            }
            if (data.award == 1) {
                list.add("获奖")
            }
            if (data.excellent == 1) {
                list.add("精品")
            }
            if (data.recommend == 1) {
                list.add("推荐")
            }
        }

        adapter.setList(list)

        // Null or blank text shows a placeholder; otherwise the HTML is parsed in legacy mode.
        binding.tvBookBriefIntroduction.text = if (data.introduction.isNullOrBlank()) "暂无" else
            HtmlCompat.fromHtml(data.introduction, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.tvBookAuthorIntroduction.text =
            if (data.authorIntroduction.isNullOrBlank()) "暂无" else
                HtmlCompat.fromHtml(data.authorIntroduction, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Posting waits until the views are laid out with the new text, because lineCount is only
        // reliable after layout. Each toggle shows when its text spans more than 4 lines, so 5
        // lines shows it and 4 hides it.
        binding.tvBookBriefIntroduction.post {
            binding.tvShowAllIntroduction.isVisible(binding.tvBookBriefIntroduction.lineCount > 4)
            binding.tvShowAuthorAllIntroduction.visibleOrInVisible(binding.tvBookAuthorIntroduction.lineCount > 4)
        }
    }
}
