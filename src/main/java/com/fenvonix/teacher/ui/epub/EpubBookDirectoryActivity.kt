/*
 * Shows a book's catalog as a divided list. start packs the catalog into a Bundle under KEY_LIST,
 * nested inside the EXT_BUNDLE intent extra. mOnCreate reads it back with getSerializable and
 * fills the adapter only when it is a non-empty list. It then wires the back button, the divider
 * and the adapter.
 */
package com.fenvonix.teacher.ui.epub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.fenvonix.student.databinding.ActivityEpubBookDirectoryBinding
import com.fenvonix.teacher.adapter.EbookDirectoryAdapter
import com.fenvonix.teacher.adapter.help.RecycleViewDivider
import com.fenvonix.teacher.data.bean.BookCatalogListBean
import com.cyronia.base.binding.BaseBindingActivity
import com.cyronia.base.ext.dp1

class EpubBookDirectoryActivity : BaseBindingActivity<ActivityEpubBookDirectoryBinding>() {
    private val directoryAdapter = EbookDirectoryAdapter()

    companion object {
        const val EXT_BUNDLE = "extBundle"
        const val KEY_LIST = "keyList"
        fun start(context: Context, directoryList: List<BookCatalogListBean>) {
            val intent = Intent(context, EpubBookDirectoryActivity::class.java)
            // The list sits in a nested bundle, so mOnCreate must read EXT_BUNDLE first and then
            // KEY_LIST.
            intent.putExtra(EXT_BUNDLE, bundleOf(KEY_LIST to directoryList))
            context.startActivity(intent)
        }
    }

    override fun startObserve() {

    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        intent?.let {
            val bd = it.getBundleExtra(EXT_BUNDLE)
            bd?.let { bundle ->
                val list = bundle.getSerializable(KEY_LIST)
                // A missing bundle, a non-list value or an empty list leaves the adapter with no
                // items.
                if (list is List<*> && list.isNotEmpty()) {
                    directoryAdapter.setNewInstance(list as MutableList<BookCatalogListBean>?)
                }
            }
        }

        binding.topBar.setLeftBackImgClick { finish() }
        //分割线设置
        binding.rvDirectory.addItemDecoration(
            RecycleViewDivider(context, dp1.toInt())
        )
        binding.rvDirectory.adapter = directoryAdapter
    }
}
