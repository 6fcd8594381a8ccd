/*
 * Shows the list of schools that use one book, picked by the ISBN that comes with the launch
 * intent. The start method builds the intent and opens the screen. On create, the screen sets up
 * the list and its empty view, then asks the view model for the data, sending the ISBN together
 * with the default parameters. The startObserve method fills the adapter from the result, or shows
 * a toast when it carries an error message.
 */
package com.fenvonix.teacher.ui.book.paper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityBookSelectSchoolBinding
import com.fenvonix.teacher.adapter.BookSelectSchoolListAdapter
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@PageName("选用教材的学校列表")
class BookSelectSchoolActivity : Hilt_BookSelectSchoolActivity<ActivityBookSelectSchoolBinding>() {
    companion object {
        /**
         * The build method writes the extra under this key and the isbn delegate reads it back, so
         * both must use the same key.
         */
        const val KEY_BOOK_ISBN = "isbn"

        @JvmStatic
        fun start(context: Context, isbn: String) {
            Intent(context, BookSelectSchoolActivity::class.java).build(context, isbn)
        }

        /**
         * The apply block puts the ISBN into the intent's extras, then also starts the activity
         * with that same intent, so the launch always carries the extra.
         */
        private fun Intent.build(context: Context, isbn: String) = apply {
            val bundle = Bundle()
            bundle.putString(KEY_BOOK_ISBN, isbn)
            putExtras(bundle)
        }.also { context.startActivity(it) }
    }

    private val vm: BookSelectSchoolViewModel by viewModels()
    /**
     * Falls back to an empty string when the extra is missing, and that empty value is still sent
     * in the request.
     */
    private val isbn: String by intentExtras(KEY_BOOK_ISBN, "")
    private val bookSelectAdapter: BookSelectSchoolListAdapter by lazy { BookSelectSchoolListAdapter() }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "选用学校"
        binding.topBar.setLeftBackImgClick { finish() }
        binding.schoolRecycle.layoutManager = LinearLayoutManager(context)
        binding.schoolRecycle.adapter = bookSelectAdapter
        // Set before loadData so that an empty successful list shows this layout.
        bookSelectAdapter.setEmptyView(R.layout.view_empty_view)
        loadData()
    }

    override fun startObserve() {
        vm.schoolListData.observe(this) {
            // Only a successful result replaces the rows; a failed request says so instead of
            // showing the empty view.
            it.success?.let { list -> bookSelectAdapter.setNewInstance(list.toMutableList()) }
            it.tipErrorMsg?.let { msg ->
                bookSelectAdapter.removeEmptyView()
                toast(msg)
            }
        }
    }

    private fun loadData() {
        // If the default map also has an "isbn" key, Map plus keeps the right-hand value, so the
        // default would replace the ISBN from the intent.
        vm.getUsedSchoolListData(mapOf("isbn" to isbn) + AppSettings.getDefaultParamMap())
    }
}
