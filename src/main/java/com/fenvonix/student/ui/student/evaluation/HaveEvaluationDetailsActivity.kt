/*
 * Shows the ratings of one completed evaluation. start packs the batch id, book id and course name
 * into a nested bundle. mOnCreate unpacks that bundle, passes the course name to the layout
 * through data binding and asks the view model to load. startObserve then fills the rating list
 * when data arrives.
 */
package com.fenvonix.student.ui.student.evaluation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.adapter.OnlyShowRatingEvaluationItemAdapter
import com.fenvonix.student.data.bean.EvaListItem
import com.fenvonix.student.databinding.ActivityHaveEvaluationDetailsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HaveEvaluationDetailsActivity :
    Hilt_HaveEvaluationDetailsActivity<ActivityHaveEvaluationDetailsBinding>() {

    companion object {
        const val EXTRA_BUNDLE = "EXTRA_BUNDLE"
        const val EXTRA_BATCH_ID = "EXTRA_BATCH_ID"
        const val EXTRA_BOOK_ID = "EXTRA_BOOK_ID"
        const val EXTRA_ADAPTER_COURSE = "EXTRA_ADAPTER_COURSE"

        fun start(context: Context, batchId: Int, bookId: Int, adapterCourse: String) {
            val intent = Intent(context, HaveEvaluationDetailsActivity::class.java)
            val bundle = bundleOf(
                EXTRA_BATCH_ID to batchId,
                EXTRA_BOOK_ID to bookId,
                EXTRA_ADAPTER_COURSE to adapterCourse
            )
            // All three values travel inside one bundle under EXTRA_BUNDLE, so the receiving side
            // must read them with getBundleExtra rather than as separate intent extras.
            intent.putExtra(EXTRA_BUNDLE, bundle)
            context.startActivity(intent)
        }
    }

    private val vm: HaveEvaluationDetailsViewModel by viewModels()
    private val adapter = OnlyShowRatingEvaluationItemAdapter()

    private var bookId: Int = 0
    private var semesterId: Int = 0
    private var adapterCourse: String = ""

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.vm = vm
        binding.lifecycleOwner = this
        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }
        binding.rvRating.adapter = adapter

        // If the bundle is absent, both ids stay 0 and the course name stays empty, and the load
        // below still runs with 0 and 0.
        val bundle = intent.getBundleExtra(EXTRA_BUNDLE)
        if (bundle != null) {
            this.bookId = bundle.getInt(EXTRA_BOOK_ID)
            // The batch id is kept in semesterId and is later passed as the view model's batchId
            // argument.
            this.semesterId = bundle.getInt(EXTRA_BATCH_ID)
            this.adapterCourse = bundle.getString(EXTRA_ADAPTER_COURSE, "")
            binding.courseName = adapterCourse
        }

        vm.getData(semesterId, bookId)
    }

    override fun startObserve() {
        vm.data.observe(this) {
            // An empty list leaves the adapter's current rows unchanged instead of clearing them.
            if (it.evaList.isNotEmpty()) {
                adapter.setNewInstance(it.evaList as MutableList<EvaListItem>)
            }
        }
    }
}
