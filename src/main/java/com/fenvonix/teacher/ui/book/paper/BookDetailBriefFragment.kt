/*
 * Fills the brief tab of a book detail screen from the book details held in the activity-scoped
 * view model. When details arrive, the first observer chooses a full layout for non-digital books
 * or a reduced one for digital books, then fills tags, selection counts, recommended books and
 * resources, and finally the publication fields and rich-text introductions shared by both
 * layouts. For non-digital books it also requests similar books, and the second observer handles
 * that answer, which may replace the recommended list. Click handlers set in initView read the
 * ISBN and press fields that the details observer stores, so before data arrives they show a toast
 * instead.
 */
package com.fenvonix.teacher.ui.book.paper

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseBinderAdapter
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentBookDetailBriefBinding
import com.fenvonix.teacher.adapter.BaiduResourceItemBinder
import com.fenvonix.teacher.adapter.BookDetailLevelTagAdapter
import com.fenvonix.teacher.adapter.BookDetailsRecommendBookAdapter
import com.fenvonix.teacher.adapter.BookLevelAdapter
import com.fenvonix.teacher.adapter.CxResourceItemBinder
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.courseresource.CourseResourceIndexActivity
import com.fenvonix.teacher.ui.press.PressActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setHighlightText
import com.drarero.model.BaiduResItemEntity
import com.fenvonix.student.bean.quickbook.BookExcellentBean
import com.drarero.model.BookRecommendItemEntity
import com.fenvonix.student.bean.quickbook.ResourceItemEntity
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@PageName("教材详情-教材简介")
@AndroidEntryPoint
class BookDetailBriefFragment : Hilt_BookDetailBriefFragment<FragmentBookDetailBriefBinding>() {

    /**
     * Scoped to the host activity, so both LiveData streams observed below belong to the
     * activity's shared view model instance.
     */
    private val vm: BookDetailsViewModel by activityViewModels()

    /**
     * Holds the plain tag strings used when bookExcellentList is empty; the same instance is
     * refilled with setNewInstance on each details emission.
     */
    private val bookDetailLevelTagAdapter: BookDetailLevelTagAdapter by lazy {
        BookDetailLevelTagAdapter()
    }

    /**
     * Picks a binder by each item's class, so the combined list built in the details observer can
     * hold both entity types.
     */
    private val recommendResourceAdapter: BaseBinderAdapter by lazy {
        BaseBinderAdapter().apply {
            addItemBinder(ResourceItemEntity::class.java, CxResourceItemBinder())
            addItemBinder(BaiduResItemEntity::class.java, BaiduResourceItemBinder())
        }
    }

    /**
     * Set from every details emission and read by the selected-schools click handler; null until
     * the first details arrive.
     */
    private var bookIsbn: String? = null

    /**
     * Assigned only in the non-digital branch, so after a digital book's details these keep their
     * previous values, which are null and 0 unless an earlier emission set them.
     */
    private var pressName: String? = null

    private var pressId: Int = 0

    /**
     * Opens the tapped book's details and passes a 1-based position (i + 1), so the third item
     * sends 3.
     */
    private val recommendAdapter: BookDetailsRecommendBookAdapter by lazy {
        BookDetailsRecommendBookAdapter().apply {
            setOnItemClickListener { _, _, i ->
                val item = getItem(i)
                BookDetailActivity.startActivity(
                    currentContext,
                    item.isbn,
                    "2",
                    "教材详情页面-同类教材",
                    i + 1,
                    item.bookId
                )
            }
        }
    }

    override fun startObserve() {

        // Each emission rebuilds the whole tab; only a response with success set is handled here,
        // and other states leave the views unchanged.
        vm.bookDetailsData.observe(this@BookDetailBriefFragment) { response ->
            response.success?.let { success ->
                val list = success.list
                // Any value other than 1, such as 0 or 2, takes the full paper-book layout; only 1
                // takes the reduced layout in the else branch.
                if (list.digitalBookFlag != 1) {
                    // The answer returns through similarBookData and is handled by the second
                    // observer below, not here.
                    getSimilarBook(list.isbn, list.bookId)
                    binding.apply {
                        rlLookPress.isVisible(true)
                        vPress.isVisible(true)
                        llBookExcellentSituation.isVisible(true)
                        vBookLevelTag.isVisible(true)
                        llRecommendBook.isVisible(true)
                        spaceRecommendBook.isVisible(true)
                        clRecommendResource.isVisible(true)
                        llAuthorIntroduction.isVisible(true)
                        vAuthorIntroduction.isVisible(true)
                        vBookIntroduction.isVisible(true)
                    }
                    // Kept in fields for the press row click handler in initView.
                    pressName = list.pressName
                    pressId = list.pressId
                    binding.apply {
                        tvBookPressName.text = pressName
                        tvBookLevelName.text = list.bookLevelName

                        // A non-empty excellence list takes precedence over the flag-based tags
                        // below; its adapter and layout manager are created anew on every
                        // emission.
                        if (!success.bookExcellentList.isNullOrEmpty()) {
                            binding.llBookExcellentSituation.visibility = View.VISIBLE
                            val levelAdapter = BookLevelAdapter().apply {
                                setNewInstance(success.bookExcellentList as MutableList<BookExcellentBean>)
                                addChildClickViewIds(R.id.tvLookDetails)
                                // Only taps on tvLookDetails are handled; an item with null or
                                // empty sourceJson shows a toast instead of opening the source
                                // view.
                                setOnItemChildClickListener { _, view, i ->
                                    if (view.id == R.id.tvLookDetails) {
                                        val item = getItem(i)
                                        if (item.sourceJson.isNullOrEmpty()) {
                                            toast("暂无溯源内容")
                                        } else {
                                            // A missing sourceType defaults to 0; a non-numeric
                                            // one makes toInt throw NumberFormatException, which
                                            // the catch logs, so the tap then does nothing.
                                            try {
                                                item.sourceJson?.let { sourceJson ->
                                                    BookCheckRootsActivity.start(
                                                        currentContext,
                                                        (item.sourceType ?: "0").toInt(),
                                                        sourceJson
                                                    )
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                }
                            }
                            // Row direction with wrapping lets tags flow onto new lines when they
                            // don't fit the width.
                            binding.rvBookLevelTag.apply {
                                layoutManager = FlexboxLayoutManager(context).apply {
                                    flexDirection = FlexDirection.ROW
                                    flexWrap = FlexWrap.WRAP
                                }
                                adapter = levelAdapter
                            }
                        } else {
                            //优秀教材情况
                            when (list.bookLevel) {
                                // Level 0 hides the excellence section and its divider.
                                0 -> {
                                    binding.llBookExcellentSituation.visibility = View.GONE
                                    binding.vBookLevelTag.visibility = View.GONE
                                }
                                // Level 1 checks six flags; tags appear in the order checked, so
                                // with only planningFlag and recommendFlag equal to 1 the list
                                // holds two tags, the planning label first.
                                1 -> {
                                    binding.llBookExcellentSituation.visibility = View.VISIBLE
                                    binding.vBookLevelTag.visibility = View.VISIBLE
                                    val levels = arrayListOf<String>()
                                    if (list.politicFlag == 1) {
                                        levels.add("马工程")
                                    }

                                    if (list.lessonFlag == 1) {
                                        levels.add("思政课")
                                    }

                                    if (list.planningFlag == 1) {
                                        levels.add("规划")
                                    }

                                    if (list.awardFlag == 1) {
                                        levels.add("获奖")
                                    }

                                    if (list.excellentFlag == 1) {
                                        levels.add("精品")
                                    }

                                    if (list.recommendFlag == 1) {
                                        levels.add("推荐")
                                    }

                                    bookDetailLevelTagAdapter.setNewInstance(levels)
                                    binding.rvBookLevelTag.adapter = bookDetailLevelTagAdapter
                                }
                                else -> {
                                    binding.llBookExcellentSituation.visibility = View.VISIBLE
                                    binding.vBookLevelTag.visibility = View.VISIBLE
                                    val levels = arrayListOf<String>()
                                    if (list.planningFlag == 1) {
                                        levels.add("规划")
                                    }

                                    if (list.awardFlag == 1) {
                                        levels.add("获奖")
                                    }

                                    if (list.excellentFlag == 1) {
                                        levels.add("精品")
                                    }

                                    if (list.recommendFlag == 1) {
                                        levels.add("推荐")
                                    }

                                    bookDetailLevelTagAdapter.setNewInstance(levels)
                                    binding.rvBookLevelTag.adapter = bookDetailLevelTagAdapter
                                }
                            }
                        }
                        tvBookAwards.text = list.awards
                        // Both counts zero hide the whole row; when only one is zero, just its
                        // part hides, so 12 schools and 0 teachers shows the school part alone.
                        if (list.selectSchoolNum == 0 && list.usedNum == 0) {
                            llBookSelectInfo.visibility = View.GONE
                        } else {
                            llBookSelectInfo.visibility = View.VISIBLE

                            if (list.selectSchoolNum == 0) {
                                rlBookSelectSchool.visibility = View.GONE
                            }
                            if (list.usedNum == 0) {
                                tvBookTeacherUsedNum.visibility = View.GONE
                            }
                        }
                        // The text is set even when the view is hidden; the call gets the full
                        // sentence, the count-with-unit substring and the color.
                        tvBookSchoolSelectedNum.setHighlightText(
                            "被${list.selectSchoolNum}所学校选用过",
                            "${list.selectSchoolNum}所",
                            Color.parseColor("#CC000000")
                        )
                        tvBookTeacherUsedNum.setHighlightText(
                            "被${list.usedNum}位老师选用过",
                            "${list.usedNum}位",
                            Color.parseColor("#CC000000")
                        )

                        // This list is shown first; a non-empty similar-books result replaces it.
                        if (!list.recommendBookList.isNullOrEmpty()) {
                            recommendAdapter.setNewInstance(list.recommendBookList as MutableList<BookRecommendItemEntity>)
                            rvRecommendBook.adapter = recommendAdapter
                        }

                        // The resource entries always come first, followed by any search-engine
                        // entries, and each one is drawn by the binder for its class.
                        val resList = arrayListOf<Any>()
                        list.resourceList?.let {
                            resList.addAll(it)
                        }
                        list.baiduList?.let {
                            // The size check runs once before adding, so the second list is added
                            // whole or not at all: 4 resources plus 5 others gives 9 items, while
                            // 6 resources gives 6.
                            if (resList.size < 6) {
                                resList.addAll(it)
                            }
                        }

                        if (resList.isEmpty()) {
                            clRecommendResource.visibility = View.GONE
                        } else {
                            clRecommendResource.visibility = View.VISIBLE
                            recommendResourceAdapter.setList(resList)
                        }
                        // Hides the author block and its divider when the text is null or empty,
                        // overriding the isVisible(true) set above.
                        setAuthorIntroduction(list.authorIntroduction)
                    }
                } else {
                    // Digital books also hide the selection info row; press, level, awards and the
                    // recommended lists are left as they were.
                    binding.apply {
                        rlLookPress.isVisible(false)
                        vPress.isVisible(false)
                        llBookExcellentSituation.isVisible(false)
                        vBookLevelTag.isVisible(false)
                        llRecommendBook.isVisible(false)
                        spaceRecommendBook.isVisible(false)
                        clRecommendResource.isVisible(false)
                        llBookSelectInfo.isVisible(false)
                        llAuthorIntroduction.isVisible(false)
                        vAuthorIntroduction.isVisible(false)
                        // The introduction divider shown here is then set again by
                        // setBookIntroduction below according to the text.
                        vBookIntroduction.isVisible(true)
                    }
                }
                // Runs for both branches; bookIsbn is stored here so the selected-schools handler
                // works for digital books too.
                binding.apply {
                    tvBookPublishTime.text = "出版时间：${list.publishDate}"
                    bookIsbn = list.isbn
                    tvBookIsbn.text = "ISBN：${list.isbn}"
                    // An empty, null or "0" version shows the bare label; "3" shows the label with
                    // the third-edition wording.
                    if (list.bookVersion.isNullOrEmpty() || list.bookVersion == "0") {
                        tvBookVersion.text = "版次："
                    } else {
                        tvBookVersion.text = "版次：第${list.bookVersion}版"
                    }

                    tvBookHierarchy.text = list.bookLevelText
                    tvBookCategory.text = list.bookType
                }

                // Called after the branch, so its visibility choice for the introduction block and
                // divider is the one that holds.
                setBookIntroduction(list.introduction)
            }
        }

        // Any error or tip message hides the recommended-books section, the same as an empty
        // result, unless the details' own list is shown there.
        vm.similarBookData.observe(this@BookDetailBriefFragment) {
            // A non-empty result replaces whatever list the details supplied and reattaches the
            // adapter to the list view.
            it.success?.let { data ->
                if (!data.data.isNullOrEmpty()) {
                    binding.llRecommendBook.visibility = View.VISIBLE
                    binding.rvRecommendBook.adapter = recommendAdapter
                    recommendAdapter.setNewInstance(data.data)
                } else if (recommendAdapter.data.isEmpty()) {
                    binding.llRecommendBook.visibility = View.GONE
                }
            }
            it.errorWithCode?.let {
                if (recommendAdapter.data.isEmpty()) binding.llRecommendBook.visibility = View.GONE
            }
            it.tipErrorMsg?.let {
                if (recommendAdapter.data.isEmpty()) binding.llRecommendBook.visibility = View.GONE
            }
        }
    }

    override fun initView() {
        binding.apply {

            // bookIsbn is null until details arrive, so an early tap shows a toast.
            tvLookSelectedSchoolList.setOnClickListener {
                if (bookIsbn.isNullOrEmpty()) {
                    toast("暂无信息")
                } else {
                    BookSelectSchoolActivity.start(currentContext, bookIsbn!!)
                }
            }

            // Both a positive pressId and a non-blank name are needed; a digital book's details
            // never set them.
            rlLookPress.setOnClickListener {
                if (pressId <= 0 || pressName.isNullOrBlank()) {
                    toast("暂无出版社信息")
                } else {
                    PressActivity.startAct(currentContext, pressId.toString(), pressName!!)
                }
            }

            // Opens the course resource index with no extras.
            tvMoreResource.setOnClickListener {
                val intent = Intent(currentContext, CourseResourceIndexActivity::class.java)
                startActivity(intent)
            }

            // Attached once here; the details observer only swaps its list with setList.
            rvRecommendResource.adapter = recommendResourceAdapter
        }
    }

    /**
     * Shows or hides the introduction block and its divider right away; the text itself is filled
     * later, once the HTML and its images are parsed.
     */
    private fun setBookIntroduction(introduction: String?) {
        if (!introduction.isNullOrEmpty()) {
            binding.llBookIntroduction.visibility = View.VISIBLE
            binding.vBookIntroduction.visibility = View.VISIBLE
            // The coroutine is tied to the fragment's lifecycle and is cancelled when that
            // lifecycle is destroyed.
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    binding.tvBookIntroduction.text = getIntroductionSpanner(introduction)
                }
            }
        } else {
            binding.llBookIntroduction.visibility = View.GONE
            binding.vBookIntroduction.visibility = View.GONE
        }
    }

    private fun setAuthorIntroduction(introduction: String?) {
        if (!introduction.isNullOrEmpty()) {
            binding.llAuthorIntroduction.visibility = View.VISIBLE
            binding.vAuthorIntroduction.visibility = View.VISIBLE
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    binding.tvAuthorIntroduction.text = getIntroductionSpanner(introduction)
                }
            }
        } else {
            binding.llAuthorIntroduction.visibility = View.GONE
            binding.vAuthorIntroduction.visibility = View.GONE
        }
    }

    /**
     * Html.fromHtml calls the image getter once for each image tag while parsing, and the parse
     * runs on the IO dispatcher, so Glide's blocking get waits on an IO thread, not the main
     * thread.
     */
    private suspend fun getIntroductionSpanner(introduction: String?): Spanned {
        val context = requireContext()
        val imageGetter = Html.ImageGetter { source ->
            val drawable: Drawable =
                Glide.with(context).load(source).submit().get()
            val bitmapDrawable = drawable as BitmapDrawable
            val bitmap = bitmapDrawable.bitmap
            // Scales each image to the screen width minus 30dp; for example, a 1080px screen at
            // density 3 gives 990px, so a 495x300 image is scaled by 2.0 to 990x600.
            val scale: Float =
                (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)).toFloat() / bitmap.width
            drawable.apply {
                setBounds(0, 0, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt())
            }
        }
        return withContext(Dispatchers.IO) {
            run {
                // API 24 and later use the overload with the compact-mode flag; older versions use
                // the legacy overload without flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(
                        introduction, Html.FROM_HTML_MODE_COMPACT, imageGetter, null
                    )
                } else {
                    Html.fromHtml(introduction, imageGetter, null)
                }
            }
        }
    }

    /**
     * Builds the similar-books query from the book's ISBN as keyword, a page size of 12 and the
     * book id.
     */
    private fun getSimilarBook(key: String, bookId: Int) {
        val map: MutableMap<String, Any> = HashMap()
        map["keyword"] = key
        map["pageSize"] = 12
        map["book_id"] = bookId
        // Map plus Map yields a new map where entries from defaultParamMap win on duplicate keys.
        vm.getSimilarBook(map + AppSettings.defaultParamMap)
    }

    companion object {
        /**
         * Takes no arguments because all data comes from the shared activity view model.
         */
        @JvmStatic
        fun newInstance() = BookDetailBriefFragment()
    }
}
