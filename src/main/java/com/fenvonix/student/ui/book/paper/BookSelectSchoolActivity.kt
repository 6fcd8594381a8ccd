/*
 * Shows the schools that use a textbook, identified by an ISBN that start puts into the launching
 * intent's extras under KEY_BOOK_ISBN. On creation the activity sets up the back button, the list
 * and its empty view, then requests the school list for the current user and that ISBN. The
 * response arrives on the main thread. Its data replaces the adapter contents only when the error
 * field equals 200; otherwise the empty view stays in place.
 */
package com.fenvonix.student.ui.book.paper

import android.content.Context
import android.content.Intent
import android.os.Bundle

import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvonix.student.R
import com.fenvonix.student.adapter.quickbook.BookSelectAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.quickbook.BookUseBean
import com.fenvonix.student.databinding.ActivityBookSelectSchoolBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.drarero.interface1.PageName

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

@PageName("选用教材的学校列表")
class BookSelectSchoolActivity : BaseBindingActivity<ActivityBookSelectSchoolBinding>() {

    /**
     * Read lazily on first access, during loadData. A missing or non-string extra falls back to an
     * empty string rather than null, and that value is still sent with the request.
     */
    private val isbn by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_BOOK_ISBN) as? String ?: "" }

    private val bookSelectAdapter by lazy { BookSelectAdapter() }

    override fun mOnCreate(savedInstanceState: Bundle?) {

        binding.topBar.setLeftBackImgClick {
            finish()
        }

        //学校列表
        binding.schoolRecycle.apply {
            layoutManager = LinearLayoutManager(this@BookSelectSchoolActivity.context)
            adapter = bookSelectAdapter
        }

        // Set before loading so the list shows the empty layout from the start, and keeps showing
        // it if no successful response arrives.
        bookSelectAdapter.setEmptyView(R.layout.view_empty_view)
        loadData()
    }

    private fun loadData() {
        // The request uses the current user's id together with the ISBN from the intent. The ISBN
        // is not checked before it is sent.
        RetrofitClient.inStance.service.getUsedSchoolList(userId, isbn)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<List<BookUseBean>>> {
                override fun onSubscribe(d: Disposable) = Unit

                override fun onNext(bean: BaseObjectBean<List<BookUseBean>>) {
                    // Any code other than 200 is dropped silently, with no toast and no change to
                    // the list.
                    if (bean.error == 200) {
                        // setNewInstance replaces the whole list. The cast requires the returned
                        // data to be a mutable list.
                        bookSelectAdapter.setNewInstance(bean.data as MutableList<BookUseBean>)
                    }
                }

                // Network failures keep the empty view and tell the user that loading failed.
                override fun onError(e: Throwable) {
                    Toast.makeText(this@BookSelectSchoolActivity, "加载失败", Toast.LENGTH_SHORT).show()
                }

                override fun onComplete() = Unit
            })
    }

    override fun activityName() = "教材被选用学校列表页面"


    companion object {

        /**
         * Shared by start, which writes the extra, and by isbn, which reads it back, so both stay
         * in step through this one constant.
         */
        const val KEY_BOOK_ISBN = "isbn"

        @JvmStatic
        fun start(context: Context, isbn: String) {
            val intent = Intent(context, BookSelectSchoolActivity::class.java)
            val bundle = Bundle()
            bundle.putString(KEY_BOOK_ISBN, isbn)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
