/*
 * Shows a textbook's source material, passed in as a JSON list, in one of two layouts: scoreType 1
 * lists every entry with an operation button that opens it, and scoreType 2 shows only the first
 * entry's name and cover image. The static start method puts both values into the intent, the lazy
 * properties read them back, and mOnCreate parses the JSON and picks the layout. Entries that are
 * neither HTML nor PDF go through downloadFile, which shows progress and opens the saved file when
 * the download succeeds.
 */
package com.fenvonix.student.ui.book.paper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvonix.student.R
import com.fenvonix.student.adapter.BookRootsFileAdapter
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.bean.BookRootsItemBean
import com.fenvonix.student.databinding.ActivityBookCheckRootsBinding
import com.fenvonix.student.ui.WebPageActivity
import com.fenvonix.student.ui.file.OpenFileActivity
import com.fenvonix.student.util.DownloadUtil
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.widget.dialog.LoadingDialog
import com.drarero.interface1.PageName
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.cyronia.base.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

/**
 *<pre>
 *     desc   : 查看教材溯源，scoreType 为 1 时展示溯源文件列表，为 2 时展示溯源封面
 *</pre>
 */
@PageName(value = "查看教材溯源")
@AndroidEntryPoint
class BookCheckRootsActivity : Hilt_BookCheckRootsActivity<ActivityBookCheckRootsBinding>() {

    /**
     * Read once, on first use. A missing extra, or one that is not an Int, gives 0, which matches
     * neither branch in mOnCreate, so neither section is made visible.
     */
    private val scoreType: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_SCORE_TYPE) as? Int ?: 0
    }

    /**
     * Holds the JSON array text that mOnCreate parses into BookRootsItemBean entries. It falls
     * back to an empty string when the extra is absent or not a String.
     */
    private val scoreStr: String by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_SCORE_STR) as? String ?: ""
    }

    override fun startObserve() {
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }

        val gson = GsonBuilder().create()
        // The TypeToken carries the generic List element type, so Gson builds BookRootsItemBean
        // objects rather than untyped maps.
        val listBean: List<BookRootsItemBean> = gson.fromJson(
            scoreStr,
            object : TypeToken<List<BookRootsItemBean>>() {}.type
        )

        when (scoreType) {
            1 -> {
                binding.llScoreFile.isVisible(true)

                binding.rvScoreList.adapter =
                    BookRootsFileAdapter().apply {
                        addChildClickViewIds(R.id.tvOperation)
                        setOnItemChildClickListener { _, _, position ->
                            if (data[position].sourceUrl.endsWith(".html")) {
                                //html
                                WebPageActivity.startActivity(
                                    context,
                                    "查看溯源",
                                    data[position].sourceUrl,
                                    true
                                )
                            } else if (data[position].sourceUrl.endsWith(".pdf")) {
                                WebPageActivity.startActivity(
                                    context,
                                    "查看溯源",
                                    KtSettings.getCxgPDFReaderUrl(data[position].sourceUrl),
                                    true
                                )
                            } else {
                                downloadFile(data[position].sourceUrl)
                            }
                        }
                    }.apply {
                        // The listener reads data[position] when the click happens, so it sees the
                        // entries added here.
                        addData(listBean)
                    }
            }

            2 -> {
                binding.llSourceCover.isVisible(true)
                // Only the first entry is used. An empty list leaves the cover name and image
                // unset.
                if (listBean.isNotEmpty()) {
                    binding.tvScoreCoverName.text = listBean[0].sourceName
                    GlideUtil.loadBookImg(context, listBean[0].sourceUrl, binding.ivScoreCover)
                }
            }
        }
    }


    /**
     * Files are downloaded into the TbsReaderTemp name passed to DownloadUtil. Each callback posts
     * its work with runOnUiThread so the dialog and the new screen are touched on the UI thread.
     */
    private fun downloadFile(url: String) {
        val loadingDialog = LoadingDialog(context, "加载中....", false).apply {
            show()
        }
        DownloadUtil.get().download(url, "TbsReaderTemp", object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(filePath: String, fileName: String) {
                runOnUiThread {
                    loadingDialog.dismiss()
                    OpenFileActivity.startOpenFile(context, "查看溯源文件", filePath, fileName)
                }
            }

            override fun onDownloading(progress: Int) {
                runOnUiThread {
                    // Progress is appended as a bare number, so 42 shows as 加载中....42.
                    loadingDialog.upProgress("加载中...." + progress)
                }
            }

            // On failure the dialog is only dismissed, and no file is opened.
            override fun onDownloadFailed() {
                runOnUiThread {
                    loadingDialog.dismiss()
                }
            }

        })
    }

    companion object {

        private const val KEY_SCORE_TYPE = "keyScoreType"

        private const val KEY_SCORE_STR = "keyScoreStr"

        /**
         * JvmStatic lets Java callers write BookCheckRootsActivity.start. Both extras go into the
         * intent under the keys that the lazy properties read.
         */
        @JvmStatic
        fun start(context: Context, scoreType: Int, scoreStr: String) {
            val intent = Intent(context, BookCheckRootsActivity::class.java)
            intent.putExtra(KEY_SCORE_TYPE, scoreType)
            intent.putExtra(KEY_SCORE_STR, scoreStr)
            context.startActivity(intent)
        }
    }
}
