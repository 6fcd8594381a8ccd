/*
 * Shows a book-list home screen with a banner, a carousel of teacher book lists and two recycler
 * lists (synthesize and press), and each tapped entry opens a web page. mOnCreate wires both
 * banners, styles the cards, registers the clicks, then requests the first load. The observers in
 * startObserve render the results. The page counter links the "new batch" click to the data
 * observer: the first successful response fills every section, each later one only replaces the
 * press list, and every success advances the counter. The synthesize list refreshes through its
 * own LiveData and leaves the counter alone.
 */
package com.fenvonix.student.mvvm.ui.booklist

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.activity.WebPageActivity
import com.fenvonix.student.activity.homepage.SearchV2Activity
import com.fenvonix.student.activity.login.LoginActivity
import com.fenvonix.student.adapter.booklist.BookListItem1Adapter
import com.fenvonix.student.base.BaseBindingActivity
import com.fenvonix.student.bean.enums.SearchTypeEnum
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.ActivityBookListIndexBinding
import com.fenvonix.student.ext.drawable
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.mvvm.adapter.BookListAutoPollAdapter
import com.fenvonix.student.mvvm.adapter.BookListBannerAdapter
import com.fenvonix.student.mvvm.vm.BookListViewModel
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint

/**
 * 书单首页
 */
@AndroidEntryPoint
class BookListIndexActivity : Hilt_BookListIndexActivity<ActivityBookListIndexBinding>() {

    private val vm: BookListViewModel by viewModels()

    /**
     * Built eagerly with an empty list so the banner has an adapter in mOnCreate; the first-page
     * response fills it through upDateData.
     */
    private val bannerAdapter = BookListBannerAdapter(emptyList())

    private val bookListAutoPollAdapter by  lazy {
        BookListAutoPollAdapter(context, emptyList())
    }

    private val synthesizeListAdapter by lazy {
        BookListItem1Adapter().apply {
            // Each tap opens the tapped book list's page in WebPageActivity, titled with that
            // list's title and addressed by its id through KtSettings.getBookListUrl.
            setOnItemClickListener { _, _, i ->
                WebPageActivity.startActivity(context,
                    getItem(i).title,
                    KtSettings.getBookListUrl(getItem(i).id),
                    true,
                    true)
            }
        }
    }

    private val pressListAdapter by  lazy {
        // The click handling matches synthesizeListAdapter; only the constructor flags differ.
        BookListItem1Adapter(false,true).apply {
            setOnItemClickListener { _, _, i ->
                WebPageActivity.startActivity(context,
                    getItem(i).title,
                    KtSettings.getBookListUrl(getItem(i).id),
                    true,
                    true)
            }
        }
    }

    /**
     * Starts at 1 and is advanced only after a successful response, so a failed request leaves it
     * unchanged and the next tap asks for the same page again.
     */
    private var page = 1

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        // A banner tap opens the url of the item at that position in bannerAdapter's current data,
        // with an empty title.
        binding.banner.setAdapter(bannerAdapter)
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(context))
            .setOnBannerListener{data,position ->
                WebPageActivity.startActivity(context, "", bannerAdapter.getData(position).url, true)
            }
        // A carousel tap opens the tapped teacher book list by id, in the same way as the recycler
        // items.
        binding.bannerTeacherBookListRecommend.setAdapter(bookListAutoPollAdapter)
            .addBannerLifecycleObserver(this)
            .setOnBannerListener { data, position ->
                WebPageActivity.startActivity(context,
                    bookListAutoPollAdapter.getData(position).title,
                    KtSettings.getBookListUrl(bookListAutoPollAdapter.getData(position).id),
                    true, true)
            }
        initRv()
        initClick()

        // The first request carries no page key; the observer still treats its result as the first
        // page because page is 1.
        vm.getMoreBookList(mapOf("user_id" to userId, "role_type" to roleType))
    }

    private fun initRv() {

        // Only styling happens here: the three section cards get white 8f-radius backgrounds, and
        // the three "look more" buttons get grey ones.
        binding.clTeacherBookListRecommend.background = drawable(
            context = context,
            colorNormal = ContextCompat.getColor(context, R.color.white),
            radius = 8f,
        )

        binding.clSynthesizeBookListRecommend.background = drawable(
            context = context,
            colorNormal = ContextCompat.getColor(context, R.color.white),
            radius = 8f,
        )

        binding.clPressBookListRecommend.background = drawable(
            context = context,
            colorNormal = ContextCompat.getColor(context, R.color.white),
            radius = 8f,
        )

        binding.btnLookMoreTeacherBookList.background = drawable(
            context = context,
            colorNormal = Color.parseColor("#FFF2F3F7"),
            radius = 8f,
        )

        binding.btnLookMoreSynthesizeBookList.background = drawable(
            context = context,
            colorNormal = Color.parseColor("#FFF2F3F7"),
            radius = 8f,
        )

        binding.btnLookMorePressBookList.background = drawable(
            context = context,
            colorNormal = Color.parseColor("#FFF2F3F7"),
            radius = 8f,
        )

    }

    private fun initClick() {
        binding.llSearch.setOnClickListener {
            SearchV2Activity.startSearchResultActivity(context,SearchTypeEnum.BOOK_LIST.typeId)
        }

        binding.tvCreateBookList.setOnClickListener {
            // Creating a book list needs a login; without one the login screen opens instead.
            if (isLogin()) {
                startActivity(Intent(context, CreateTeacherBooklistActivity::class.java))
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }

        binding.btnLookMoreTeacherBookList.setOnClickListener {
            startActivity(Intent(context, TeacherBookListMoreActivity::class.java))
        }

        binding.btnLookMoreSynthesizeBookList.setOnClickListener {
            // Book type 1 opens the synthesize search and type 2 the press search.
            BookListSearchActivity.startWithBookType(context,1)
        }

        binding.btnLookMorePressBookList.setOnClickListener {
            BookListSearchActivity.startWithBookType(context,2)

        }

        binding.tvGetNewBatch.setOnClickListener {
            // Sends the current counter. After the first successful load page is 2, so this
            // requests page 2, and that response goes to the observer's later-page branch.
            vm.getMoreBookList(mapOf("user_id" to userId, "role_type" to roleType,"page" to page))
        }

        binding.tvSynthesizeGetNewBatch.setOnClickListener {
            // The result arrives through synthesizeBookListData, not data, so page is not touched.
            vm.getNewBatchSynthesizeBookList()
        }
    }

    override fun startObserve() {
        vm.data.observe(this) {
            it.success?.apply {

                // Only the first successful response fills every section; a section with a null or
                // empty list is hidden.
                if (page == 1) {
                    binding.banner.isVisible(!banner.isNullOrEmpty())
                    bannerAdapter.upDateData(banner)

                    if (!teacherList.isNullOrEmpty()) {
                        binding.clTeacherBookListRecommend.isVisible(true)
                        bookListAutoPollAdapter.upDateData(teacherList)
                        // New carousel data starts again from its first item.
                        binding.bannerTeacherBookListRecommend.setCurrentItem(0)
                    } else {
                        binding.clTeacherBookListRecommend.isVisible(false)
                    }

                    if (!synthesizeList.isNullOrEmpty()) {
                        binding.clSynthesizeBookListRecommend.isVisible(true)
                        synthesizeListAdapter.setNewInstance(synthesizeList as MutableList<RecommendBookListItemBean>)
                        // The adapter is attached here, and only when this section has data.
                        binding.rvSynthesizeBookListRecommend.adapter = synthesizeListAdapter
                    } else {
                        binding.clSynthesizeBookListRecommend.isVisible(false)
                    }

                    if (!pressList.isNullOrEmpty()) {
                        binding.clPressBookListRecommend.isVisible(true)
                        pressListAdapter.setNewInstance(pressList as MutableList<RecommendBookListItemBean>)
                        binding.rvPressBookListRecommend.adapter = pressListAdapter
                    } else {
                        binding.clPressBookListRecommend.isVisible(false)
                    }

                } else {
                    // Later pages replace the press list rather than add to it.
                    pressListAdapter.setNewInstance(pressList as MutableList<RecommendBookListItemBean>)
                }

                // Example: the first load fills everything and sets page to 2; a successful batch
                // tap requests page 2, replaces the press list and sets page to 3.
                page += 1

            }

            // A message from the response is shown exactly as given.
            it.tipErrorMsg?.let {
                toast(it)
            }

            // The user sees a generic message, while the detail only goes to the log.
            it.errorMsg?.let {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书首页接口详情失败$it")
            }

        }

        // A new synthesize batch replaces only the synthesize list's items.
        vm.synthesizeBookListData.observe(this) {
            it.success?.apply {
                synthesizeListAdapter.setNewInstance(synthesizeList as MutableList<RecommendBookListItemBean>)
            }

            it.tipErrorMsg?.let {
                toast(it)
            }

            it.errorMsg?.let {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书首页接口详情失败$it")
            }

        }

    }


}
