/*
 * Shows one course's saved evaluation items. start packs the batch id, book id and course name
 * into one nested bundle. mOnCreate unpacks it, binds the course name and asks the view model for
 * data. startObserve then fills the read-only rating list when results arrive.
 */
package com.fenvonix.student.ui.activity.student.evaluation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.adapter.OnlyShowRatingEvaluationItemAdapter
import com.fenvonix.student.base.BaseActivity
import com.fenvonix.student.data.bean.EvaListItem
import com.fenvonix.student.databinding.ActivityHaveEvaluationDetailsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HaveEvaluationDetailsActivity: Hilt_HaveEvaluationDetailsActivity<ActivityHaveEvaluationDetailsBinding>() {

    /**
     * These stay 0 if the bundle is missing, and getData then runs with zero ids.
     */
    private var bookId: Int = 0
    private var semesterId:Int = 0
    private var adapterCourse: String = ""

    companion object{
        const val EXTRA_BUNDLE = "EXTRA_BUNDLE"
        const val EXTRA_BOOK_ID = "EXTRA_BOOK_ID"
        const val EXTRA_BATCH_ID = "EXTRA_BATCH_ID"
        const val EXTRA_ADAPTER_COURSE = "EXTRA_ADAPTER_COURSE"
        fun start(context: Context, batchId: Int, bookId: Int, adapterCourse: String){
            val i = Intent(context, HaveEvaluationDetailsActivity::class.java)
            i.putExtra(EXTRA_BUNDLE, bundleOf(
                Pair(EXTRA_BATCH_ID, batchId),
                Pair(EXTRA_BOOK_ID, bookId),
                Pair(EXTRA_ADAPTER_COURSE, adapterCourse)
            ))
            context.startActivity(i)
        }
    }

    private val vm by viewModels<HaveEvaluationDetailsViewModel>()

    private val adapter = OnlyShowRatingEvaluationItemAdapter()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.vm = vm

        binding.topBar.addLeftBackImgButton().setOnClickListener {
            finish()
        }

        binding.rvRating.adapter = adapter

        intent.getBundleExtra(EXTRA_BUNDLE)?.let {
            bookId = it.getInt(EXTRA_BOOK_ID)
            // The batchId passed to start is stored as semesterId and sent as the first getData
            // argument.
            semesterId = it.getInt(EXTRA_BATCH_ID)
            adapterCourse = it.getString(EXTRA_ADAPTER_COURSE, "")
            binding.courseName = adapterCourse
        }

        // Runs after unpacking so the request uses the ids from the intent.
        vm.getData(semesterId, bookId)

    }

    override fun startObserve() {
        vm.data.observe(this, {
            if (it.evaList.isNotEmpty()){
                // An empty evaList leaves the adapter as it was, so earlier items stay on screen.
                // The cast assumes the list is mutable at runtime.
                adapter.setNewInstance(it.evaList as MutableList<EvaListItem>)
            }
        })
    }
}
