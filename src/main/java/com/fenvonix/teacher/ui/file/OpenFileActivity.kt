/*
 * Shows a local or remote file inside the app, or hands it to another screen or app, depending on
 * the extras it was started with. startOpenFile sends no open type, so openType falls back to 1
 * and openOldFile picks a viewer from the file-name extension. newStart sets the type to 2, so
 * openNewFile lets FileKTUtils.getCommonFileType classify the extension and then either loads an
 * in-app WebView or forwards to a preview, image or video activity and closes itself. Any WebView
 * or PinchImageView it creates is kept in a field so onDestroy can detach and release it.
 */
package com.fenvonix.teacher.ui.file

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.fenvonix.cxui.imgeview.PinchImageView
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityOpenFileBinding
import com.fenvonix.teacher.config.Settings
import com.fenvonix.teacher.ui.WebPageActivity
import com.fenvonix.teacher.util.FileKTUtils
import com.fenvonix.teacher.ui.common.ZoomablePictureActivity
import com.gyf.immersionbar.ImmersionBar
import com.cyronia.base.binding.BaseBindingActivity
import java.io.File
import kotlin.jvm.JvmStatic

class OpenFileActivity : BaseBindingActivity<ActivityOpenFileBinding>() {

    private val filePath: String by lazy {
        // A missing extra, or one that is not a String, gives an empty path.
        intent?.extras?.get(FILE_PATH) as? String ?: ""
    }

    private val fileName: String by lazy {
        intent?.extras?.get(FILE_NAME) as? String ?: ""
    }

    private val openType: Int by lazy {
        // Falls back to 1 when the key is absent, which is always the case for startOpenFile
        // callers.
        intent?.extras?.get("keyOpenType") as? Int ?: 1
    }

    private var webView: WebView? = null
    private var pinchImageView: PinchImageView? = null

    override fun mOnCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarColor(com.just.agentweb.R.color.white)
            .init()
        binding.topBar.setLeftBackImgClick { finish() }
        binding.topBar.setTitle(fileName)

        // Only the exact value 1 takes the extension-based path; every other value goes through
        // FileKTUtils.
        if (openType == 1) {
            openOldFile()
        } else {
            openNewFile()
        }
    }

    private fun openOldFile() {
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        when {
            "txt,html".split(",").contains(fileName.substringAfterLast('.')) -> {
                webView = WebView(context)
                webView?.settings?.builtInZoomControls = true
                webView?.settings?.displayZoomControls = false
                webView?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                webView?.settings?.loadWithOverviewMode = true
                webView?.layoutParams = layoutParams
                binding.contentLayout.addView(webView)
                webView?.loadUrl(Uri.fromFile(File(filePath)).toString())
            }
            "jpg,jpeg,png,gif,bmp".split(",").contains(fileName.substringAfterLast('.')) -> {
                pinchImageView = PinchImageView(this).apply {
                    this.layoutParams = layoutParams
                }
                binding.contentLayout.addView(pinchImageView)
                pinchImageView?.setBackgroundColor(Color.BLACK)
                pinchImageView?.scaleType = ImageView.ScaleType.CENTER_INSIDE
                pinchImageView?.setImageURI(Uri.fromFile(File(filePath)))
            }
            else -> { //使用其它APP打开
                binding.btnOpenFile.text = "APP内置功能无法打开当前文件"
                binding.btnOpenFile.visibility = View.VISIBLE
                binding.btnOpenFile2OtherApp.background = GradientDrawable().apply {
                    setColor(ContextCompat.getColor(this@OpenFileActivity, R.color.app_color_main_theme))
                    // Eight dp truncated to whole pixels, e.g. density 2.75 gives 22.0.
                    cornerRadius = (this@OpenFileActivity.resources.displayMetrics.density * 8).toInt().toFloat()
                }
                binding.btnOpenFile2OtherApp.visibility = View.VISIBLE
                binding.btnOpenFile2OtherApp.setOnClickListener {
                    FileKTUtils.openFile4OtherApp(context, filePath)
                }
            }
        }
    }


    private fun openNewFile() {
        val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        // lastIndexOf gives -1 without a dot, so the whole name becomes the type; "notes.txt"
        // gives "txt".
        val fileType = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length)
        when (FileKTUtils.getCommonFileType(fileType)) {
            1 -> { // text shown in an in-app WebView
                webView = WebView(context)
                webView?.settings?.builtInZoomControls = true
                webView?.settings?.displayZoomControls = false
                webView?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                webView?.settings?.loadWithOverviewMode = true
                // Sets the default encoding used for text that declares none.
                webView?.settings?.defaultTextEncodingName = "utf-8"
                webView?.layoutParams = layoutParams
                binding.contentLayout.addView(webView)
                // Unlike openOldFile, the path is loaded unchanged, so it must already be a
                // loadable URL.
                webView?.loadUrl(filePath)
            }
            2 -> {//使用云端支持的在线文件预览解决
                // The preview URL is built from the raw path, and this activity finishes so Back
                // returns to the caller.
                val onlineFilePreviewUrl = Settings.getOpenCxgSupportOnlineFileUrl(filePath)
                WebPageActivity.startActivity(context, "预览文件", onlineFilePreviewUrl, false)
                finish()
            }
            3 -> { // image
                ZoomablePictureActivity.start(context, filePath)
                finish()
            }
            4 -> { // video
                VideoShowActivity.startAct(context, filePath)
                finish()
            }
            else -> {
                binding.btnOpenFile.text = "APP内置功能无法打开当前文件"
                binding.btnOpenFile.visibility = View.VISIBLE
            }
        }
    }

    override fun startObserve() {

    }

    /**
     * Loading is stopped and the views detached before destroy, and the field cleared so nothing
     * refers to the dead WebView.
     */
    override fun onDestroy() {
        webView?.apply {
            stopLoading()
            binding.contentLayout.removeAllViews()
            destroy()
            webView = null
        }
        // The image view needs no release call; it is only detached and dropped.
        if (pinchImageView != null) {
            binding.contentLayout.removeAllViews()
            pinchImageView = null
        }
        super.onDestroy()
    }

    companion object {

        private const val FILE_BUNDLE = "fileBundle"
        private const val ACT_NAME = "actName"
        private const val FILE_PATH = "filePath"
        private const val FILE_NAME = "fileName"


        @JvmStatic
        fun startOpenFile(context: Context, actName: String?, filePath: String?, fileName: String?) {
            val intent = Intent(context, OpenFileActivity::class.java)
            val bundle = Bundle()
            bundle.putString(FILE_PATH, filePath)
            bundle.putString(ACT_NAME, actName)
            bundle.putString(FILE_NAME, fileName)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        @JvmStatic
        fun newStart(context: Context, filePath: String, fileName: String) {
            val intent = Intent(context, OpenFileActivity::class.java)
            intent.putExtra(FILE_PATH, filePath as CharSequence)
            intent.putExtra(FILE_NAME, fileName as CharSequence)
            intent.putExtra("keyOpenType", 2)
            context.startActivity(intent)
        }
    }
}
