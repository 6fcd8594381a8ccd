/*
 * Shows a book's table of contents passed in by the caller. start puts the list in a bundle as a
 * Serializable, and mOnCreate reads it back into the adapter, adds a 1dp divider and a back
 * button. Nothing is loaded or observed here.
 */
package com.fenvonix.student.ui.activity.ebook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.fenvonix.student.adapter.help.RecycleViewDivider
import com.fenvonix.student.base.activity.BaseVmActivity
import com.fenvonix.student.data.bean.BookCatalogListBean
import com.fenvonix.student.databinding.ActivityEbookDirectoryBinding

/**
 * 电子书 目录
 */
class EbookDirectoryActivity : BaseVmActivity<ActivityEbookDirectoryBinding>() {
    private val directoryAdapter: EbookDirectoryAdapter = EbookDirectoryAdapter()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        intent?.getBundleExtra(EXT_BUNDLE)?.let {
            val any = it.getSerializable(KEY_LIST)
            // Anything that is not a non-empty list leaves the adapter with no items.
            if (any is List<*> && any.isNotEmpty()) directoryAdapter.setNewInstance(any as MutableList<BookCatalogListBean>)
        }
        binding.apply {
            topBar.addLeftBackImgButton().setOnClickListener {
                finish()
            }
            // 1dp converted to pixels and truncated; at density 3.0 the divider is 3px.
            rvDirectory.addItemDecoration(RecycleViewDivider(context, (1 * resources.displayMetrics.density).toInt()))
            rvDirectory.adapter = directoryAdapter
        }
    }

    /**
     * Empty because the data arrives entirely through the intent.
     */
    override fun startObserve() {}

    companion object {
        const val KEY_LIST = "keyList"
        const val EXT_BUNDLE = "extBundle"

        /**
         * @param directoryList 目录
         */
        fun start(context: Context, directoryList: List<BookCatalogListBean>) {
            Intent(context, EbookDirectoryActivity::class.java).apply {
                // bundleOf stores the list as a Serializable, so the list passed in must be
                // Serializable.
                putExtra(EXT_BUNDLE, bundleOf(KEY_LIST to directoryList))
                context.startActivity(this)
            }
        }
    }
}
