/*
 * Lists the supporting resources for a book identified by ISBN and opens a tapped resource in a
 * web page. start stores the ISBN in the extras under KET_BOOK_ISBN, and the lazy isbn reads it
 * back. On creation the back button, list and empty view are set up, then resources are requested
 * for the user, role and ISBN. With error code 200, each returned entry is mapped to a
 * title-and-URI item and the list is replaced; a failed request shows a toast.
 */
package com.fenvonix.student.ui.book.paper

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvonix.student.R
import com.fenvonix.teacher.adapter.BookSourceAdapter
import com.drarero.model.BookSupportResourceItemBean
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.SourceBean
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.databinding.ActivityBookSourceBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.teacher.network.api.RetrofitClient
import com.fenvonix.teacher.ui.common.WebPageActivity

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 配套资源详情页
 */
class BookSourceActivity : BaseBindingActivity<ActivityBookSourceBinding>() {

    /**
     * Falls back to an empty string when the extra is missing or is not a string. The value is
     * read only once, on first use in loadData.
     */
    private val isbn by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KET_BOOK_ISBN) as? String ?: "" }

    private val bookSourceAdapter by lazy {
        BookSourceAdapter().apply {
            // The item is looked up by position in the adapter's current data, so it is always an
            // entry from the last setNewInstance call.
            setOnItemClickListener { _, _, position ->
                val sourceBean = getItem(position)
                // Passes the resource's title and storageUri to the web page; the trailing false
                // is passed on unchanged.
                WebPageActivity.startActivity(context, sourceBean.title, sourceBean.storageUri, false)
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle) {
        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@BookSourceActivity.context)
            adapter = bookSourceAdapter
        }
        bookSourceAdapter.setEmptyView(R.layout.view_empty_view)

        loadData()
    }

    private fun loadData(){
        RetrofitClient.getInStance().service.supportingResources(userId, roleType, isbn)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(object : Observer<BaseObjectBean<SourceBean>> {
                    override fun onSubscribe(d: Disposable) = Unit

                    override fun onNext(bean: BaseObjectBean<SourceBean>) {
                        if (bean.error ==  200){
                            // The entries sit one level deeper than in the other requests:
                            // bean.data is a SourceBean, and its own data holds the list.
                            val data = bean.data.data
                            // Only two fields of each entry are kept. For example, an entry with
                            // cw_title "A" and storage_uri "u" becomes an item with title "A" and
                            // storageUri "u", which the click handler reads back later.
                            bookSourceAdapter.setNewInstance(data.map { BookSupportResourceItemBean(it.cw_title, it.storage_uri) }.toMutableList())
                        }

                    }

                    // Only a thrown error reaches this toast. A response with a code other than
                    // 200 leaves the list unchanged and shows nothing.
                    override fun onError(e: Throwable) {
                        toast("加载失败，请稍后重试")
                    }

                    override fun onComplete() = Unit
                })

    }

    override fun activityName(): String  = "配套资源页面"


    companion object {
        /**
         * Kept private, so other screens can pass the ISBN only through start.
         */
        private const val KET_BOOK_ISBN = "keyBookIsbn"

        @JvmStatic
        fun start(context: Context, isbn: String) {
            val starter = Intent(context, BookSourceActivity::class.java)
            val bundle = Bundle()
            bundle.putString(KET_BOOK_ISBN, isbn)
            starter.putExtras(bundle)
            context.startActivity(starter)
        }
    }
}
