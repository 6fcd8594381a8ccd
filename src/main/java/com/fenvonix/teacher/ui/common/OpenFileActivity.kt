/*
 * Shows a chosen file inside the app, picking a viewer from the extension of fileName: a WebView
 * for text or web pages, a pinch-zoom image view for pictures, or a hand-off to another screen or
 * app. mOnCreate reads the keyOpenType extra. The value 1 runs openOldFile, which treats filePath
 * as a local path. Any other value runs openNewFile, which classifies the suffix through
 * FileUtils.getCommonFileType. The webView and pinchImageView fields keep whichever view was
 * created so onDestroy can tear it down.
 */
package com.fenvonix.teacher.ui.common

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityOpenFileBinding
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.drarero.base.binding.BaseBindingActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.dp8
import com.drarero.base.ext.setRoundRectBg
import com.drarero.base.utils.FileUtils
import com.fenvonix.teacher.ui.file.VideoShowActivity
import com.drarero.ui.widget.imageview.PinchImageView
import com.dylanc.longan.getCompatColor
import com.dylanc.longan.intentExtras
import java.io.File

/**
 * Describe:打开文件界面
 */
@PageName("打开文件")
class OpenFileActivity: BaseBindingActivity<ActivityOpenFileBinding>() {
    /**
     * Both values come from the launching intent's extras and fall back to "" when absent;
     * fileName drives the title and the choice of viewer, while filePath is what gets loaded.
     */
    private val filePath: String by intentExtras(FILE_PATH,"")
    private val fileName: String by intentExtras(FILE_NAME,"")

    /**
     * Set only when a WebView branch ran and null otherwise, which is the condition onDestroy
     * checks.
     */
    private var webView:WebView?=null

    private var pinchImageView:PinchImageView?=null

    /**
     * The WebView is stopped and detached from contentLayout before destroy(), and its field is
     * cleared so later code never touches a destroyed view; the image view only needs detaching.
     */
    override fun onDestroy() {
        webView?.let {
            it.stopLoading()
            binding.contentLayout.removeAllViews()
            it.destroy()
            webView=null
        }
        pinchImageView?.let {
            binding.contentLayout.removeAllViews()
            pinchImageView=null
        }
        super.onDestroy()
    }

    // 1: 使用文件路径直接打开(openOldFile)，其他: openNewFile
    private val openType: Int by intentExtras("keyOpenType",1);

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.topBar.setTitle(fileName)
        // Only the exact value 1 selects the path-based viewer; newStart passes 2, while
        // startOpenFile passes nothing, so the default of 1 applies.
        if (openType==1){
            openOldFile()
        }else{
            openNewFile()
        }
    }

    /**
     * 第一版的打开方式,直接使用文件路径打开
     * 此时传入的filePath为文件的路径
     */
    private fun openOldFile() {
        val pageMatch = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        // The extension is the text after the last dot, compared case-sensitively: "a.html"
        // matches, but "a.HTML" falls through to the else branch, and a name with no dot yields
        // the whole name.
        if ("txt,html".split(",").contains(fileName.substringAfterLast('.')))
        {
            webView= WebView(context)
            webView!!.settings.setBuiltInZoomControls(true)
            webView!!.settings.setDisplayZoomControls(false)
            webView!!.settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
            webView!!.settings.setLoadWithOverviewMode(true)
            webView!!.layoutParams = pageMatch
            binding.contentLayout.addView(webView!!)
            webView!!.loadUrl(Uri.fromFile(File(filePath)).toString())
        }
        else if ("jpg,jpeg,png,gif,bmp".split(",").contains(fileName.substringAfterLast('.')))
        {
            pinchImageView=PinchImageView(this)
            pinchImageView!!.layoutParams = pageMatch
            binding.contentLayout.addView(pinchImageView!!)
            pinchImageView!!.setBackgroundColor(Color.BLACK)
            pinchImageView!!.scaleType = ImageView.ScaleType.CENTER_INSIDE
            pinchImageView!!.setImageURI(Uri.fromFile(File(filePath)))
        }
        else
        {
            // In the fallback, a notice is shown plus a themed button that hands filePath to
            // FileUtils.openFile4OtherApp.
            binding.btnOpenFile.text = "APP内置功能无法打开当前文件"
            binding.btnOpenFile.visibility = View.VISIBLE
            binding.btnOpenFile2OtherApp.setRoundRectBg(getCompatColor(R.color.app_color_main_theme), dp8)
            binding.btnOpenFile2OtherApp.visibility = View.VISIBLE
            binding.btnOpenFile2OtherApp.setOnClickListener {
                FileUtils.openFile4OtherApp(context,filePath)
            }
        }

    }

    /**
     * 第二版的打开方式
     */
    private fun openNewFile() {
        val pageMatch = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        // lastIndexOf returns -1 when there is no dot, so the +1 makes the suffix the whole name:
        // "readme" gives "readme", and "a.b.pdf" gives "pdf".
        val suffix=fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length)
        val commonType = FileUtils.getCommonFileType(suffix)
        when(commonType){
            1 ->{
                webView= WebView(context)
                webView!!.settings.setBuiltInZoomControls(true)
                webView!!.settings.setDisplayZoomControls(false)
                webView!!.settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
                webView!!.settings.setLoadWithOverviewMode(true)
                webView!!.settings.setDefaultTextEncodingName("utf-8")
                webView!!.layoutParams = pageMatch
                binding.contentLayout.addView(webView!!)
                // Unlike openOldFile, filePath goes to loadUrl unchanged, so in this mode it must
                // already be a URL the WebView can load.
                webView!!.loadUrl(filePath)
            }
            // Codes 2 and 3 open the URL built by AppSkipUrlUtil in WebPageActivity; this activity
            // then finishes, so going back returns to the caller instead of an empty screen.
            2,3->{
                val openFileUrl = AppSkipUrlUtil.getOpenCxgSupportOnlineFileUrl(filePath)
                WebPageActivity.startActivity(context,"预览文件",openFileUrl,false)
                finish()
            }
            4->{
                // Code 4 hands the path to VideoShowActivity and finishes in the same way.
                VideoShowActivity.startAct(context,filePath)
                finish()
            }
            else->{
                // Unlike openOldFile, no button for opening in another app is offered here.
                binding.btnOpenFile.text = "APP内置功能无法打开当前文件"
                binding.btnOpenFile.visibility = View.VISIBLE
            }
        }

    }

    override fun startObserve() {
    }

    companion object {
        private const val FILE_PATH = "filePath"
        private const val ACT_NAME="actName"
        private const val FILE_BUNDLE="fileBundle"
        private const val FILE_NAME="fileName"
        @JvmStatic
        fun startOpenFile(context: Context, actName:String?,filePath:String?,fileName:String?){
            // This legacy entry leaves keyOpenType unset, so mOnCreate takes openOldFile and
            // filePath must be a filesystem path.
            val intent=Intent(context,OpenFileActivity::class.java)
            val bundle=Bundle()
            bundle.putString(FILE_PATH,filePath)
            bundle.putString(ACT_NAME,actName)
            bundle.putString(FILE_NAME,fileName)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         *   新版的打开文件
         */
        @JvmStatic
        fun newStart(context: Context,filePath:String,fileName: String){
            // keyOpenType is set to 2 so that mOnCreate runs openNewFile.
            val bundle = bundleOf(FILE_PATH to filePath,
                FILE_NAME to fileName,
                "keyOpenType" to 2)
            val intent= Intent(context, OpenFileActivity::class.java).putExtras(bundle)
            context.startActivity(intent)
        }
    }

}
