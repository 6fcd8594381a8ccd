/*
 * Shows a textbook's brief details, which arrive as a JSON string passed to setData. setData
 * parses it into BookDetailsEntity and branches on info.digitalBookStatus. Any value other than 1
 * fills the press, level tags, selection counts, recommended books, resources and author
 * introduction, and also starts getSimilarBook. A value of 1 hides those sections. Both paths then
 * fill the publication fields and the book introduction, whose HTML is turned into styled text off
 * the main thread, with images loaded through Glide. The click handlers from initView read
 * pressId, pressName and bookIsbn, which only setData writes, so setData must run before those
 * clicks.
 */
package com.fenvonix.student.ui.book.paper

import android.graphics.Color
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseBinderAdapter
import com.fenvonix.student.R
import com.fenvonix.student.adapter.BookLevelAdapter
import com.fenvonix.student.adapter.quickbook.BaiduResourceItemBinder
import com.fenvonix.student.adapter.quickbook.BookDetailLevelTagAdapter
import com.fenvonix.student.adapter.quickbook.CxResourceItemBinder
import com.fenvonix.student.adapter.textbook.BookDetailsRecommendBookAdapter
import com.fenvonix.student.base.fragment.BaseBindingFragment
import com.fenvonix.student.bean.base.BaseObjectBean
import com.drarero.model.BaiduResItemEntity
import com.fenvonix.student.bean.quickbook.BookDetailsEntity
import com.fenvonix.student.bean.quickbook.BookExcellentBean
import com.drarero.model.BookRecommendItemEntity
import com.fenvonix.student.bean.quickbook.ResourceItemEntity
import com.fenvonix.student.bean.textbook.SimilarBookBean
import com.fenvonix.student.databinding.FragmentBookDetailBriefBinding
import com.fenvonix.student.ext.matcherSearchTitle
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.courseware.CourseWareMoreActivity
import com.fenvonix.student.ui.press.PressActivity
import com.fenvonix.student.widget.recyclerview.SpaceThirdColumnDecoration
import com.drarero.interface1.PageName
import com.hjq.gson.factory.GsonFactory
import com.cyronia.base.ext.isVisible
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@PageName("教材详情-教材简介")
class BookDetailBriefFragment : BaseBindingFragment<FragmentBookDetailBriefBinding>() {
    /**
     * Built lazily once and reused by every setData call that falls back to flag-based tags, so
     * each call replaces its list rather than creating a new adapter.
     */
    private val bookDetailLevelTagAdapter: BookDetailLevelTagAdapter by lazy {
        BookDetailLevelTagAdapter()
    }

    /**
     * Holds a mixed list of ResourceItemEntity and BaiduResItemEntity, and each element is
     * rendered by the binder registered for its class. Every class that setData puts into the list
     * needs a binder here.
     */
    private val recommendResourceAdapter: BaseBinderAdapter by lazy {
        val adapter = BaseBinderAdapter()
        adapter.addItemBinder(ResourceItemEntity::class.java, CxResourceItemBinder())
        adapter.addItemBinder(BaiduResItemEntity::class.java, BaiduResourceItemBinder())
        adapter
    }

    /**
     * Set by setData and read by the initView click handlers. They stay 0 or null until setData
     * stores values. In the digital branch only bookIsbn is updated.
     */
    private var pressId = 0
    private var pressName: String? = null
    private var bookIsbn: String? = null

    /**
     * Both the school-list and press handlers use !!, so a click before setData has stored a
     * non-null bookIsbn or pressName throws a NullPointerException.
     */
    override fun initView() {
        binding.tvLookSelectedSchoolList.setOnClickListener {
            BookSelectSchoolActivity.start(context,bookIsbn!!)
        }
        binding.rlLookPress.setOnClickListener {
            PressActivity.startAct(context, pressId.toString(), pressName!!)
        }
        binding.tvMoreResource.setOnClickListener {
            CourseWareMoreActivity.startAct(context)
        }
        // Only this list gets its adapter here. The other lists get theirs inside setData or
        // getSimilarBook.
        binding.rvRecommendResource.adapter = recommendResourceAdapter
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBookDetailBriefBinding {
        return FragmentBookDetailBriefBinding.inflate(inflater, container, false)
    }

    /**
     * Must be called after the binding exists. Because of info!!, a payload without info throws.
     * It can run again with new data, but views it hid earlier are not always shown again.
     */
    fun setData(bookInfo: String) {
        val entity = GsonFactory.getSingletonGson().fromJson(bookInfo, BookDetailsEntity::class.java)
        val info = entity.info
        if (info!!.digitalBookStatus != 1) {
            // The similar-book request starts before the payload's own recommendBookList is
            // applied below. Whichever list lands last in recommendAdapter is what the user sees.
            getSimilarBook(info.isbn, info.bookId)
            // Every section is first made visible, and the code below then hides individual parts
            // based on the data.
            binding.rlLookPress.isVisible(true)
            binding.vPress.isVisible(true)
            binding.llBookExcellentSituation.isVisible(true)
            binding.vBookLevelTag.isVisible(true)
            binding.llRecommendBook.isVisible(true)
            binding.spaceRecommendBook.isVisible(true)
            binding.clRecommendResource.isVisible(true)
            binding.llAuthorIntroduction.isVisible(true)
            binding.vAuthorIntroduction.isVisible(true)
            binding.vBookIntroduction.isVisible(true)

            pressName = info.pressName
            pressId = info.pressId
            binding.tvBookPressName.text = pressName
            binding.tvBookLevelName.text = info.bookLevelName
            // A non-empty bookExcellentList from the server takes priority. The flag-based tags in
            // the else branch are used only when that list is null or empty.
            if (!entity.bookExcellentList.isNullOrEmpty()) {
                binding.llBookExcellentSituation.visibility = View.VISIBLE
                val adapter = BookLevelAdapter()
                adapter.setNewInstance(entity.bookExcellentList as MutableList<BookExcellentBean>)
                adapter.addChildClickViewIds(R.id.tvLookDetails)
                adapter.setOnItemChildClickListener { _, view, position ->
                    if (view.id == R.id.tvLookDetails) {
                        val item = adapter.getItem(position)
                        // item.sourceType?.toInt() can throw NumberFormatException on non-numeric
                        // text, and the catch stops that from escaping the click. A null
                        // sourceType becomes 0, and a null sourceJson means nothing opens.
                        try {
                            val sourceJson = item.sourceJson
                            if (sourceJson != null) {
                                BookCheckRootsActivity.start(
                                    adapter.context,
                                    item.sourceType?.toInt() ?: 0,
                                    sourceJson
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                binding.rvBookLevelTag.layoutManager = LinearLayoutManager(context)
                binding.rvBookLevelTag.adapter = adapter
            } else {
                // bookLevel 0 hides the whole tag block, 1 checks all six flags, and any other
                // value checks only the last four. For example, bookLevel 2 with politicFlag = 1
                // and awardFlag = 1 yields just the award tag. Tags appear in the order they are
                // checked, and an empty list still leaves the block visible.
                when (info.bookLevel) {
                    0 -> {
                        binding.llBookExcellentSituation.visibility = View.GONE
                        binding.vBookLevelTag.visibility = View.GONE
                    }
                    1 -> {
                        binding.llBookExcellentSituation.visibility = View.VISIBLE
                        binding.vBookLevelTag.visibility = View.VISIBLE
                        val data: MutableList<String> = ArrayList()
                        if (info.politicFlag == 1) {
                            data.add("马工程")
                        }
                        if (info.lessonFlag == 1) {
                            data.add("思政课")
                        }
                        if (info.planningFlag == 1) {
                            data.add("规划")
                        }
                        if (info.awardFlag == 1) {
                            data.add("获奖")
                        }
                        if (info.excellentFlag == 1) {
                            data.add("精品")
                        }
                        if (info.recommendFlag == 1) {
                            data.add("推荐")
                        }
                        bookDetailLevelTagAdapter.setNewInstance(data)
                        binding.rvBookLevelTag.adapter = bookDetailLevelTagAdapter
                    }
                    else -> {
                        binding.llBookExcellentSituation.visibility = View.VISIBLE
                        binding.vBookLevelTag.visibility = View.VISIBLE
                        val data: MutableList<String> = ArrayList()
                        if (info.planningFlag == 1) {
                            data.add("规划")
                        }
                        if (info.awardFlag == 1) {
                            data.add("获奖")
                        }
                        if (info.excellentFlag == 1) {
                            data.add("精品")
                        }
                        if (info.recommendFlag == 1) {
                            data.add("推荐")
                        }
                        bookDetailLevelTagAdapter.setNewInstance(data)
                        binding.rvBookLevelTag.adapter = bookDetailLevelTagAdapter
                    }
                }
            }
            binding.tvBookAwards.text = info.awards
            // If both counts are 0, the whole block is hidden. Otherwise only the row whose count
            // is 0 is hidden. For example, selectSchoolNum = 3 and usedNum = 0 keeps the school
            // row and hides the teacher count.
            if (info.selectSchoolNum == 0 && info.usedNum == 0) {
                binding.llBookSelectInfo.visibility = View.GONE
            } else {
                binding.llBookSelectInfo.visibility = View.VISIBLE
                if (info.selectSchoolNum == 0) {
                    binding.rlBookSelectSchool.visibility = View.GONE
                }
                if (info.usedNum == 0) {
                    binding.tvBookTeacherUsedNum.visibility = View.GONE
                }
            }
            // Passes the full sentence and, as the search part, the count followed by its unit.
            // With selectSchoolNum = 3 that part is "3所".
            binding.tvBookSchoolSelectedNum.matcherSearchTitle(
                Color.parseColor("#CC000000"),
                "被" + info.selectSchoolNum + "所学校选用过",
                info.selectSchoolNum.toString() + "所"
            )
            binding.tvBookTeacherUsedNum.matcherSearchTitle(
                Color.parseColor("#CC000000"),
                "被" + info.usedNum + "位老师选用过",
                info.usedNum.toString() + "位"
            )
            // Recommendations bundled in the payload are shown right away. A later non-empty
            // getSimilarBook response replaces them.
            if (!info.recommendBookList.isNullOrEmpty()) {
                recommendAdapter.setNewInstance(info.recommendBookList as MutableList<BookRecommendItemEntity>)
                binding.rvRecommendBook.adapter = recommendAdapter
            }
            // resourceList items come first. Items from baiduList are appended only when fewer
            // than 6 are present, and the total is not capped. For example, 4 resources plus 5
            // baidu items gives 9 entries, while 6 resources skips baiduList entirely.
            val resList = mutableListOf<Any>()
            if (info.resourceList != null) {
                resList.addAll(info.resourceList)
            }
            if (resList.size < 6) {
                if (info.baiduList != null) {
                    resList.addAll(info.baiduList)
                }
            }
            if (resList.isNullOrEmpty()) {
                binding.clRecommendResource.visibility = View.GONE
            } else {
                binding.clRecommendResource.visibility = View.VISIBLE
                recommendResourceAdapter.setList(resList)
            }

            setAuthorIntroduction(info.authorIntroduction)

        } else {
            // The digital-book branch hides every section except the book introduction.
            // setBookIntroduction, called at the end of setData, then decides whether
            // vBookIntroduction really stays visible.
            binding.rlLookPress.isVisible(false)
            binding.vPress.isVisible(false)
            binding.llBookExcellentSituation.isVisible(false)
            binding.vBookLevelTag.isVisible(false)
            binding.llRecommendBook.isVisible(false)
            binding.spaceRecommendBook.isVisible(false)
            binding.clRecommendResource.isVisible(false)
            binding.llBookSelectInfo.isVisible(false)
            binding.llAuthorIntroduction.isVisible(false)
            binding.vAuthorIntroduction.isVisible(false)
            binding.vBookIntroduction.isVisible(true)
        }
        // These fields are filled on both paths. Kotlin string templates render a null field as
        // the text "null".
        binding.tvBookPublishTime.text = "出版时间：${info.publishDate}"
        bookIsbn = info.isbn
        binding.tvBookIsbn.text = "ISBN：${info.isbn}"
        binding.tvBookVersion.text = "版次：第${info.bookVersion}版"
        binding.tvBookOriented.text = info.bookParentType
        binding.tvBookCategory.text = info.bookType
        // Runs last, so its visibility choice for vBookIntroduction overrides the earlier
        // isVisible calls.
        setBookIntroduction(info.introduction)
    }

    /**
     * Shows or hides the introduction block at once. When there is text, the HTML conversion runs
     * in a coroutine on lifecycleScope, so the text view is filled later, once loading finishes.
     */
    private fun setBookIntroduction(introduction: String?) {
        if (!introduction.isNullOrEmpty()) {
            binding.llBookIntroduction.visibility = View.VISIBLE
            binding.vBookIntroduction.visibility = View.VISIBLE
            // getIntroductionSpanner moves the parsing to Dispatchers.IO, and
            // withContext(Dispatchers.Main) makes sure the view is updated on the main thread.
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

    /**
     * Does the same as setBookIntroduction, but for the author block. setData calls it only in the
     * non-digital branch.
     */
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
     * Lazy, so the earlier uses in setData and getSimilarBook are fine even though it is declared
     * here. A tap passes the item's isbn and a 1-based position, so the first item sends 1.
     */
    private val recommendAdapter: BookDetailsRecommendBookAdapter by lazy {
        val adapter = BookDetailsRecommendBookAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val item: BookRecommendItemEntity = adapter.getItem(position)
            BookDetailActivity.startActivity(adapter.context, item.isbn, "2", "教材详情页面-同类教材", position + 1)
        }
        adapter
    }

    /**
     * Requests up to 12 similar books, using the isbn as keyword and bookId as book_id.
     * RxScheduler.Obs_io_main runs the call on IO and delivers on main, and bindAutoDispose ties
     * the subscription to this fragment's lifecycle.
     */
    private fun getSimilarBook(isbn: String?, bookId: Int) {
        val map = HashMap<String, Any?>()
        map["keyword"] = isbn
        map["pageSize"] = 12
        map["book_id"] = bookId
        RetrofitClient.getInStance().getService().getSimilarBook(map)
            .compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<SimilarBookBean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(bean: BaseObjectBean<SimilarBookBean>) {
                    // Only error == 200 is handled. Any other code leaves the recommend section as
                    // setData left it.
                    if (bean.error == 200) {
                        if (bean.data.book_list.isNotEmpty()) {
                            binding.llRecommendBook.visibility = View.VISIBLE
                            // A new decoration is added on every successful non-empty response.
                            binding.rvRecommendBook.addItemDecoration(
                                SpaceThirdColumnDecoration(
                                    context,
                                    16,
                                    32
                                )
                            )
                            binding.rvRecommendBook.adapter = recommendAdapter
                            recommendAdapter.setNewInstance(bean.data.book_list as MutableList<BookRecommendItemEntity>)
                        } else if (recommendAdapter.data.isEmpty()) {
                            binding.llRecommendBook.visibility = View.GONE
                        }
                    }
                }

                // A failed request hides the recommend section when it has no books to show.
                override fun onError(e: Throwable) {
                    if (recommendAdapter.data.isEmpty()) {
                        binding.llRecommendBook.visibility = View.GONE
                    }
                }

                override fun onComplete() {}

            })
    }

    /**
     * 获取简介的样式
     */
    private suspend fun getIntroductionSpanner(introduction: String): Spanned {
        // Runs on Dispatchers.IO because the image getter blocks on Glide's submit().get() once
        // for each img source in the HTML. Each drawable needs bounds set to its intrinsic size,
        // or it has no size to draw. A failed or interrupted load falls back to R.mipmap.ic_error,
        // and any other exception from Glide propagates to the caller.
        return withContext(Dispatchers.IO) {
            HtmlCompat.fromHtml(introduction, HtmlCompat.FROM_HTML_MODE_LEGACY, {s->
                try {
                    Glide.with(context).load(s)
                        .submit().get().apply {
                            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                        }
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    ContextCompat.getDrawable(context, R.mipmap.ic_error)?.apply {
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    ContextCompat.getDrawable(context, R.mipmap.ic_error)?.apply {
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }
                }
            }, null)
        }
    }

    /**
     * Takes no arguments. All content arrives later through setData.
     */
    companion object {
        @JvmStatic
        fun newInstance(): BookDetailBriefFragment {
            return BookDetailBriefFragment()
        }
    }
}
