/*
 * Shows a local file full screen, picking a viewer by the extension of the file name. Text and
 * HTML files open in a WebView, common image types open in a pinch-zoom image view, and everything
 * else goes to the Tencent TBS reader. Callers go through startOpenFile, which packs the title,
 * path and name into a nested bundle. mOnCreate reads that bundle, sets up the top bar, then
 * builds the chosen viewer and adds it to contentLayout. The viewer that was created is kept in
 * its field so onDestroy can detach and release it.
 */
package com.fenvonix.student.ui.activity.file

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.fenvonix.cxui.imgeview.PinchImageView
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.databinding.ActivityOpenFileBinding
import com.tencent.smtt.sdk.TbsReaderView
import com.tencent.smtt.sdk.TbsReaderView.ReaderCallback
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import java.io.File

class OpenFileActivity : BaseBindingActivity<ActivityOpenFileBinding>() {
    /**
     * The path is what gets loaded, while fileName only picks the viewer and feeds TBS preOpen, so
     * both must describe the same file.
     */
    private var filePath = ""

    // 文件名称
    private var fileName = ""
    private var actName = ""
    private var readerView: TbsReaderView? = null
    private var webView: WebView? = null
    private var pinchImageView: PinchImageView? = null
    override fun mOnCreate(savedInstanceState: Bundle?) {
        getBundle()
        initTopBar()
        openFile()
    }

    private fun getBundle() {
        // Without the nested bundle that startOpenFile adds, the page cannot know what to show, so
        // it throws instead of opening empty.
        val bundle = intent.getBundleExtra(FILE_BUNDLE) ?: throw RuntimeException("请使用静态方法启动页面")
        // getString with a default also returns "" when the caller stored null, so a null title
        // from startOpenFile becomes an empty title.
        actName = bundle.getString(ACT_NAME, "")
        filePath = bundle.getString(FILE_PATH, "")
        fileName = bundle.getString(FILE_NAME, "")
    }

    private fun initTopBar() {
        binding.topBar.setTitle(actName)
        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }
    }

    private fun openFile() {
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        when {
            "txt,html".split(",").contains(fileName.substringAfterLast('.')) -> {
                webViewShow(layoutParams)
            }
            "jpg,jpeg,png,gif,bmp".split(",").contains(fileName.substringAfterLast('.')) -> {
                imageViewShow(layoutParams)
            }
            else -> {
                tbsReaderViewShow(layoutParams)
            }
        }
    }

    // 腾讯TBS文件查看
    private fun tbsReaderViewShow(layoutParams: ViewGroup.LayoutParams) {
         // Reader events are ignored.
         val mCallback = ReaderCallback { integer, o, o1 -> }
         readerView=TbsReaderView(this, mCallback).apply {
            this.layoutParams=layoutParams
            val bundle = Bundle()
            bundle.putString("filePath", filePath)
            bundle.putString("tempPath", "${externalCacheDir}/TbsReaderTemp")
            // preOpen checks whether TBS supports this file type. The reader view is added only
            // when that check passes; otherwise the hidden button is shown with an error text
            // instead.
            val canOpen = preOpen(fileName, false)
            if (canOpen) {
                openFile(bundle)
                binding.contentLayout.addView(this)
            } else {
                binding.btnOpenFile.apply {
                    text = "无法打开文件\n请联系管理员"
                    visibility = View.VISIBLE
                }
            }
        }
    }

    private fun imageViewShow(layoutParams: ViewGroup.LayoutParams) {
        // The image is loaded straight from a file URI and drawn CENTER_INSIDE on black, so the
        // whole picture fits without cropping.
        pinchImageView = PinchImageView(this).apply {
            this.layoutParams=layoutParams
            binding.contentLayout.addView(this)
            setBackgroundColor(Color.BLACK)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setImageURI(Uri.fromFile(File(filePath)))
        }

    }

    private fun webViewShow(layoutParams: ViewGroup.LayoutParams) {
        webView = WebView(this.context).apply {
            // Pinch zoom is enabled without on-screen zoom buttons, and single-column layout with
            // overview mode fits the text to the screen width.
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            settings.loadWithOverviewMode = true
            this.layoutParams=layoutParams
            binding.contentLayout.addView(this)
            val uri = Uri.fromFile(File(filePath)) // 定义文件地址
            loadUrl(uri.toString()) // webView加载该文件
        }
    }

    /**
     * openFile creates exactly one viewer, so only one of these branches normally runs. Each
     * branch detaches its views before stopping or destroying the viewer, then clears the field.
     */
    override fun onDestroy() {
        if (readerView != null) {
            binding.contentLayout.removeAllViews()
            readerView?.onStop()
            readerView = null
        }
        webView?.run {
            stopLoading()
            binding.contentLayout.removeAllViews()
            destroy()
            webView = null
        }
        pinchImageView?.run {
            binding.contentLayout.removeAllViews()
            pinchImageView = null
        }
        super.onDestroy()
    }

    override fun activityName(): String = "文件查看页面"


    companion object {
        private const val FILE_BUNDLE = "fileBundle"
        private const val ACT_NAME = "actName"
        private const val FILE_PATH = "filePath"
        private const val FILE_NAME="fileName"

        @JvmStatic
        fun startOpenFile(context: Context, actName: String?, filePath: String?, fileName: String?) {
            val intent = Intent(context, OpenFileActivity::class.java)
            val bundle = Bundle()
            bundle.putString(FILE_PATH, filePath)
            bundle.putString(ACT_NAME, actName)
            bundle.putString(FILE_NAME, fileName)
            intent.putExtra(FILE_BUNDLE, bundle)
            context.startActivity(intent)
        }
    }
}
