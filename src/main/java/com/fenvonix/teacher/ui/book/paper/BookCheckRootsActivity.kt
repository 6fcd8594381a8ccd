/*
 * Shows where a textbook score's material came from, using a JSON list passed in through the
 * launching intent. start packs a numeric type and the JSON string into extras. mOnCreate parses
 * the string with Gson and, depending on the type, either fills a clickable file list or shows the
 * cover of the first entry. Files that cannot be viewed directly are downloaded through
 * DownloadUtil behind a loading dialog, and every listener callback moves onto lifecycleScope
 * before touching the dialog or opening the viewer.
 */
package com.fenvonix.teacher.ui.book.paper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityBookCheckRootsBinding
import com.fenvonix.teacher.adapter.BookRootsFileAdapter
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.ui.common.OpenFileActivity
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.util.DownloadUtil
import com.drarero.base.binding.PageName
import com.drarero.base.ext.isVisible
import com.drarero.base.utils.GlideUtil
import com.fenvonix.student.data.bean.BookRootsItemBean
import com.drarero.ui.widget.dialog.LoadingDialog
import com.dylanc.longan.intentExtras
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@PageName("教材查看溯源")
@AndroidEntryPoint
class BookCheckRootsActivity : Hilt_BookCheckRootsActivity<ActivityBookCheckRootsBinding>() {


    companion object {
        private const val KEY_SCORE_TYPE = "keyScoreType"
        private const val KEY_SCORE_STR = "keyScoreStr"

        @JvmStatic
        fun start(context: Context, scoreType: Int, scoreStr: String) {
            val bundle = bundleOf(KEY_SCORE_TYPE to scoreType, KEY_SCORE_STR to scoreStr)
            val intent = Intent(context, BookCheckRootsActivity::class.java).putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * The defaults keep a bare launch harmless: type 0 matches neither branch, and "[]" parses to
     * an empty list.
     */
    private val scoreType: Int by intentExtras(KEY_SCORE_TYPE,0)
    private val scoreStr: String by intentExtras(KEY_SCORE_STR,"[]")

    override fun startObserve() {

    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "教材溯源"
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        val gson = GsonBuilder().create()
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // BookRootsItemBean objects rather than plain maps.
        val scoreList = gson.fromJson<List<BookRootsItemBean>>(scoreStr, object : TypeToken<List<BookRootsItemBean>>() {}.type)
        if (scoreType == 1) {
            // 1: list of source files
            binding.llScoreFile.isVisible(true)
            binding.rvScoreList.adapter = BookRootsFileAdapter().apply {
                addChildClickViewIds(R.id.tvOperation)
                // Rows are routed by URL suffix. For example, "a.html" opens as it is, "a.pdf" is
                // wrapped in the reader URL from AppSkipUrlUtil, and anything else is downloaded.
                // endsWith is case-sensitive, so "a.PDF" is downloaded.
                setOnItemChildClickListener { adapter, view, position ->
                    if (getItem(position).sourceUrl.endsWith(".html")) {
                        WebPageActivity.startActivity(context,"查看溯源",getItem(position).sourceUrl,true)
                    } else if (getItem(position).sourceUrl.endsWith(".pdf")) {
                        WebPageActivity.startActivity(context,"查看溯源",AppSkipUrlUtil.getCxgPDFReaderUrl(getItem(position).sourceUrl),true)
                    } else {
                        downloadFile(getItem(position).sourceUrl)
                    }

                }
                addData(scoreList)
            }
        } else if (scoreType == 2) {
            // 2: cover image of the first source
            binding.llSourceCover.isVisible(true)
            // Only the first entry is shown. With an empty list the cover section stays visible
            // but blank.
            if (scoreList.isNotEmpty()){
                binding.tvScoreCoverName.text = scoreList[0].sourceName
                GlideUtil.loadBookImg(scoreList[0].sourceUrl, binding.ivScoreCover)
            }
        }
    }

    //下载文件
    private fun downloadFile(url: String) {
        // The dialog cannot be cancelled, so it stays up until the success or failure callback
        // dismisses it.
        val loadingDialog = LoadingDialog(context).setLoadingText("加载中....").setDialogCancelable(false)
        loadingDialog.show()
        DownloadUtil.get()
            .download(url, "TbsReaderTemp", object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(filePath: String, fileName: String) {
                    // lifecycleScope runs on the main dispatcher, so UI work here is safe whatever
                    // thread DownloadUtil calls back on, and it is skipped once the activity is
                    // destroyed.
                    lifecycleScope.launch {
                        loadingDialog.dismiss()
                        OpenFileActivity.startOpenFile(this@BookCheckRootsActivity.context, "查看溯源文件",filePath,fileName)
                    }
                }

                override fun onDownloading(progress: Int) {
                    lifecycleScope.launch {
                        // The percentage is appended to the text, so progress 42 shows
                        // "加载中....42".
                        loadingDialog.upProgress("加载中...." + progress)
                    }
                }

                // A failure only closes the dialog and shows no message.
                override fun onDownloadFailed() {
                    lifecycleScope.launch {
                        loadingDialog.dismiss()
                    }
                }
            })

    }
}
