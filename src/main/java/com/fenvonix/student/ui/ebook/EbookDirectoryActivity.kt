/*
 * Shows a book's table of contents as a list. A caller passes a catalog list to start, which packs
 * it into a nested Bundle. mOnCreate unpacks that list into the adapter, then wires the back
 * button, a divider and the RecyclerView.
 */
package com.fenvonix.student.ui.ebook

import com.fenvonix.teacher.adapter.EbookDirectoryAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.fenvonix.teacher.adapter.help.RecycleViewDivider
import com.fenvonix.student.base.activity.BaseVmActivity
import com.fenvonix.teacher.data.bean.BookCatalogListBean
import com.fenvonix.student.databinding.ActivityEbookDirectoryBinding

class EbookDirectoryActivity : BaseVmActivity<ActivityEbookDirectoryBinding>() {

    private val directoryAdapter = EbookDirectoryAdapter()

    companion object {
        const val EXT_BUNDLE = "extBundle"
        const val KEY_LIST = "keyList"

        // The list is stored under KEY_LIST inside the EXT_BUNDLE extra, and bundleOf keeps it as
        // a Serializable value, which mOnCreate reads back the same way.
        fun start(context: Context, directoryList: List<BookCatalogListBean>) {
            context.startActivity(Intent(context, EbookDirectoryActivity::class.java).apply {
                putExtra(EXT_BUNDLE, bundleOf(KEY_LIST to directoryList))
            })
        }

    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        intent?.getBundleExtra(EXT_BUNDLE)?.let { bundle ->
            (bundle.getSerializable(KEY_LIST) as? List<BookCatalogListBean>)?.let {
                // A missing, mistyped or empty list skips setNewInstance, so the adapter keeps no
                // rows.
                if (it.isNotEmpty()) {
                    directoryAdapter.setNewInstance(it as MutableList<BookCatalogListBean>)
                }
            }
        }

        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }
        // The divider thickness is one dp converted to pixels, so a screen density of 3.0 passes
        // 3.
        binding.rvDirectory.addItemDecoration(
            RecycleViewDivider(context, (resources.displayMetrics.density * 1).toInt())
        )
        binding.rvDirectory.adapter = directoryAdapter
    }

    override fun startObserve() {

    }
}
