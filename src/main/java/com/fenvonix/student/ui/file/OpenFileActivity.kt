/*
 * Displays one local file inside the page. startOpenFile packs a page title, path and name into a
 * nested Bundle, and mOnCreate reads them back, titles the top bar and picks a viewer by
 * extension. Text and HTML files open in a WebView and common image formats in a PinchImageView;
 * any other type only reveals a message button. The chosen viewer is kept in a field so that
 * onDestroy can detach it.
 */
package com.fenvonix.student.ui.file

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.fenvonix.cxui.imgeview.PinchImageView
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.databinding.ActivityOpenFileBinding
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import java.io.File

/**
 * 文件打开页面
 * 使用静态方法打开
 */
class OpenFileActivity : BaseBindingActivity<ActivityOpenFileBinding>() {
    companion object {
        private const val FILE_BUNDLE = "fileBundle"
        private const val FILE_PATH = "filePath"
        private const val ACT_NAME = "actName"
        private const val FILE_NAME = "fileName"

        /**
         * @param actName 界面名称
         * @param filePath 文件本地路径
         * @param fileName 文件名称
         */
        @JvmStatic
        fun startOpenFile(context: Context, actName: String?, filePath: String?, fileName: String?) {
            // All three values travel inside the FILE_BUNDLE extra, which getBundle requires; a
            // null argument is stored as a null String.
            context.startActivity(Intent(context, OpenFileActivity::class.java).putExtra(FILE_BUNDLE, Bundle().apply {
                putString(FILE_PATH, filePath)
                putString(ACT_NAME, actName)
                putString(FILE_NAME, fileName)
            }))
        }
    }

    private var webView: WebView? = null
    private var pinchImageView: PinchImageView? = null

    private var actName: String? = null
    private var filePath: String? = null
    private var fileName: String? = null

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // getBundle must run first, because initTopBar and openFile read the fields it fills.
        getBundle()
        initTopBar()
        openFile()
    }

    /**
     * 获取Intent传递过来的参数
     */
    private fun getBundle() {
        // If the page is launched any other way than through startOpenFile, there is no
        // FILE_BUNDLE and the page stops here instead of opening with no file.
        val bundle = intent.getBundleExtra(FILE_BUNDLE) ?: throw RuntimeException("请使用静态方法启动页面")
        // getString returns the empty-string default for a missing or null value, so all three
        // fields are non-null after this and the later !! checks hold.
        actName = bundle.getString(ACT_NAME, "")
        filePath = bundle.getString(FILE_PATH, "")
        fileName = bundle.getString(FILE_NAME, "")
    }

    /**
     * 设置头部
     */
    private fun initTopBar() {
        binding.topBar.setTitle(actName)
        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }
    }

    /**
     * 打开文件
     */
    private fun openFile() {
        // Both viewers fill the content layout. The type test takes the part of fileName after its
        // last dot and looks it up in the extension list, so a bare extension such as "txt" or "png" matches.
        val layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        //文本类文件
        if (("txt,html").split(",").contains(fileName!!.substringAfterLast('.'))) {
            webView = WebView(context)
            webView?.apply {
                // Pinch zoom is on while the on-screen zoom buttons stay hidden; content is laid
                // out in one column and the page first loads zoomed out to fit.
                settings.builtInZoomControls = true
                settings.displayZoomControls = false
                settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                settings.loadWithOverviewMode = true

                this.layoutParams = layoutParams
                binding.contentLayout.addView(this)
                loadUrl(Uri.fromFile(File(filePath!!)).toString())
            }
            //图片类文件
        } else if ("jpg,jpeg,png,gif,bmp".split(",").contains(this.fileName!!.substringAfterLast('.'))) {
            pinchImageView = PinchImageView(this).apply {
                this.layoutParams = layoutParams
                binding.contentLayout.addView(this)
                setBackgroundColor(0xFF000000.toInt())
                // CENTER_INSIDE shrinks a large image to fit on the black background but never
                // enlarges a small one.
                scaleType = ImageView.ScaleType.CENTER_INSIDE

                setImageURI(Uri.fromFile(File(filePath!!)))
            }
        } else {
            binding.btnOpenFile.text = "无法打开文请联系管理员"
            binding.btnOpenFile.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        webView?.apply {
            stopLoading()
            // The WebView is removed from its parent before destroy, and the field is cleared so
            // the destroyed view is no longer reachable from this activity.
            binding.contentLayout.removeAllViews()
            destroy()
            webView = null
        }
        pinchImageView?.let {
            binding.contentLayout.removeAllViews()
            pinchImageView = null
        }
        super.onDestroy()
    }

    override fun activityName() = "文件查看页面"
}
