/*
 * Shows the supplementary resources for one textbook, identified by its ISBN, and opens a tapped
 * resource in a web page. start() puts the ISBN into the intent extras. mOnCreate sets up the top
 * bar and the list, then calls loadData, which sends the ISBN plus the default parameters to the
 * view model. startObserve pushes each successful result into the adapter.
 */
package com.fenvonix.teacher.ui.book.paper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityBookSupportResourceBinding
import com.fenvonix.teacher.adapter.BookSourceAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.drarero.base.BaseMvvmActivity
import com.drarero.base.binding.PageName
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

/**
 * 教材配套资源
 */
@PageName("教材配套资源")
@AndroidEntryPoint
class BookSupportResourceActivity :
    Hilt_BookSupportResourceActivity<ActivityBookSupportResourceBinding>() {
    /**
     * Reads the extra written by start() under the same key.
     */
    private val isbn: String by intentExtras(KET_BOOK_ISBN, "")
    private val vm: BookSupportResourceViewModel by viewModels()
    /**
     * The adapter is created lazily, on its first use in mOnCreate.
     */
    private val bookSourceAdapter: BookSourceAdapter by lazy {
        BookSourceAdapter().apply {
            // The position indexes the adapter's current list, so the click opens the record's
            // storageUri under its title.
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                WebPageActivity.startActivity(
                    context,
                    item.title,
                    item.storageUri,
                    false
                )
            }

        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "教材配套资源"
        binding.topBar.setLeftBackImgClick { finish() }
        binding.recyclerView.adapter = bookSourceAdapter
        bookSourceAdapter.setEmptyView(R.layout.view_empty_view)
        loadData()
    }

    override fun startObserve() {
        // Only successful results replace the list; a failed result leaves the rows already shown
        // in place.
        vm.resourceListData.observe(this) { result ->
            result.success?.let {
                bookSourceAdapter.setNewInstance(it.records)
            }
        }
    }

    private fun loadData() {
        // With Kotlin's map plus, the right side wins on a shared key, so a default "isbn" entry
        // would override this one.
        vm.getBookSupportResource(
            mapOf(
                "isbn" to isbn
            ) + AppSettings.getDefaultParamMap()
        )
    }

    companion object {
        /**
         * start() and the intentExtras delegate must both use this key to pass the ISBN.
         */
        private const val KET_BOOK_ISBN = "keyBookIsbn"

        @JvmStatic
        fun start(context: Context, isbn: String) {
            val starter = Intent(context, BookSupportResourceActivity::class.java)
            val bundle = Bundle()
            bundle.putString(KET_BOOK_ISBN, isbn)
            starter.putExtras(bundle)
            context.startActivity(starter)
        }
    }
}
