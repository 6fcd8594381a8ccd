/*
 * Lets a teacher pick one video from the gallery, upload it to Aliyun OSS with temporary STS
 * credentials fetched from the backend, then post it with a title and course tags as a dynamic.
 * Picking a video in onActivityResult records its duration, resets the progress UI and calls
 * getOSSToken, which passes the credentials to upLoadFile2Aly. Course tags arrive through EventBus
 * in onSelectTagBack, which fills adaptCourseAdapter and rebuilds the tag flow layout.
 * upSuccessFileName stays null until the upload succeeds, and it gates publishing, playback and
 * the back-button prompt. After a successful post, a points dialog and a three-second timer close
 * the screen.
 */
package com.fenvonix.student.ui.activity.homepage.teacher.dynamic

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenvonix.cxui.utils.DateUtils
import com.fenvonix.student.R
import com.fenvonix.student.adapter.homepage.TeacherDynamicAdaptCourseAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.AliyunOssBean
import com.fenvonix.student.bean.CommonTagBean
import com.fenvonix.student.config.Settings
import com.fenvonix.student.databinding.ActivityTeacherSendDynamicBinding
import com.fenvonix.student.ext.showSoftInput
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.activity.file.VideoShowActivity
import com.fenvonix.student.util.DisplayUtil
import com.fenvonix.student.util.FileUtils
import com.fenvonix.student.util.GlideEngine
import com.fenvonix.student.widget.dialog.CompleteTaskDialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers with EventBus in mOnCreate and unregisters in onDestroy, so tag results are only
 * received while the screen is alive.
 */
class TeacherSendDynamicActivity : BaseBindingActivity<ActivityTeacherSendDynamicBinding>() {
    /**
     * Selected video length in whole seconds; checkCanAdd treats 0 as no video chosen.
     */
    private var flashDuration = 0f
    /**
     * Public address of the uploaded object, set only in the OSS success callback.
     */
    private var upSuccessFileName: String? = null
    private val adaptCourseAdapter: TeacherDynamicAdaptCourseAdapter =
        TeacherDynamicAdaptCourseAdapter()
    private lateinit var footerView: View
    /**
     * The running OSS upload; tipFinish checks it before leaving and onDestroy cancels it.
     */
    private var putTask: OSSAsyncTask<PutObjectResult>? = null
    private var taskDialog: CompleteTaskDialog? = null
    /**
     * After 3000 ms it closes any points dialog and finishes the activity; addDynamic also calls
     * onFinish directly when that dialog is dismissed early.
     */
    private val timer: CountDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            if (taskDialog != null) {
                if (taskDialog!!.isShowing) taskDialog!!.dismiss()
            }
            this@TeacherSendDynamicActivity.finish()
        }
    }

    override fun activityName(): String {
        return "教师发布视频"
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initView()
    }

    /**
     * Wires the top bar, video picking, title input, playback and tag footer; addFlowFooterView
     * must run here because onSelectTagBack re-adds footerView.
     */
    private fun initView() {
        binding.topBar.addLeftBackImgButton().setOnClickListener { v: View? -> tipFinish() }
        binding.topBar.centerText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        val publishDynamic =
            binding.topBar.addRightTextView(R.id.teacher_send_dynamic, "发布")
        publishDynamic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        publishDynamic.setOnClickListener { v: View? -> checkCanAdd() }
        // Opens the picker for one video; the same request code is matched in onActivityResult.
        binding.ivAddVideo.setOnClickListener { v: View? ->
            PictureSelector.create(this@TeacherSendDynamicActivity)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE) //单选模式
                .maxVideoSelectNum(1)
                .isPreviewVideo(true)
                .isCompress(true)
                .queryMaxFileSize(1024f)
                .forResult(0x38D)
        }
        binding.edInputTitle.setOnClickListener { v: View ->
            v.showSoftInput()
            v.isFocusable = true
            v.requestFocus()
        }
        // Playback uses the uploaded address, so it only works after the upload has finished.
        binding.ivVideoPlay.setOnClickListener { v: View? ->
            if (upSuccessFileName != null) {
                VideoShowActivity.startAct(context, upSuccessFileName)
            } else {
                toast("请等待上传完成后再次尝试")
            }
        }
        addFlowFooterView()
        // Updates the length counter on every edit; the text shown as the limit is display only
        // and is not enforced here.
        binding.edInputTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    binding.tvTitleSize.text = s.length.toString() + "/150"
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Builds the "+ add course" chip with 8dp right and 4dp bottom margins and keeps it in
     * footerView so it can be placed after the tags again.
     */
    private fun addFlowFooterView() {
        val view = layoutInflater.inflate(
            R.layout.item_ebook_sort_child,
            binding.flowa, false
        )
        val textView = view.findViewById<TextView>(R.id.tvTextbookTag)
        textView.text = "+ 添加课程"
        val params = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val wd = DisplayUtil.dp2px(view.context, 8f)
        val hd = DisplayUtil.dp2px(view.context, 4f)
        params.setMargins(0, 0, wd, hd)
        view.layoutParams = params
        // Passes the currently chosen tags so the chooser can start with them; the choice comes
        // back through onSelectTagBack.
        view.setOnClickListener { v: View ->
            ChooseCourseAdaptTagActivity.start(
                v.context,
                adaptCourseAdapter.data
            )
        }
        footerView = view
        binding.flowa.addView(view)
    }

    private fun tipFinish() {
        // No finished upload. If an upload task is still running, ask before
        // cancelling it; otherwise leave at once.
        if (upSuccessFileName == null) {
            if (putTask != null && !putTask!!.isCompleted) {
                MultipleChoiceDialog(context)
                    .setLeftColor(ContextCompat.getColor(context, R.color.black))
                    .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setLeftText("取消")
                    .setRightText("确定")
                    .setTitleText("视频上传中,确定要返回?")
                    .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                        override fun onLeftClick(dialog: Dialog?) {
                            dialog?.dismiss()
                        }

                        // Cancels the upload only if it is not already cancelled, and clears
                        // putTask so no stale task stays referenced.
                        override fun onRightClick(dialog: Dialog?) {
                            dialog?.dismiss()
                            if (!putTask!!.isCanceled) {
                                putTask!!.cancel()
                                putTask = null
                            }
                            finish()
                        }
                    })
                    .show()
            } else {
                finish()
            }
        } else {
            MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("取消")
                .setRightText("确定")
                .setTitleText("视频已上传完成,确定要返回?")
                .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                    override fun onLeftClick(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    override fun onRightClick(dialog: Dialog) {
                        dialog.dismiss()
                        finish()
                    }
                })
                .show()
        }
    }


    /**
     * Needs a finished upload and a nonzero duration first, then checks for a non-blank title and
     * at least one tag, in that order.
     */
    private fun checkCanAdd() {
        if (upSuccessFileName != null && flashDuration != 0f) {
            val title = binding.edInputTitle.text.toString().trim()
            if (title.isEmpty()) {
                toast("请输入视频标题")
                return
            }
            if (adaptCourseAdapter.data.size == 0) {
                toast("请选择或添加一个适应课程标签")
                return
            }
            addDynamic()
        } else {
            toast("请先选择视频")
        }
    }

    /**
     * 教师发布动态接口
     */
    private fun addDynamic() {
        // Joins the tag names with commas and no trailing comma, so tags A, B and C become
        // "A,B,C"; a single tag is used as it is.
        var adaptCourse = ""
        if (adaptCourseAdapter.data.size == 1) {
            adaptCourse = adaptCourseAdapter.data[0].tagName
        } else {
            for (i in adaptCourseAdapter.data.indices) {
                adaptCourse =
                    if (i != adaptCourseAdapter.data.size - 1) adaptCourse + adaptCourseAdapter.data[i].tagName + "," else adaptCourse + adaptCourseAdapter.data[i].tagName
            }
        }
        // The request body sends the uploaded address as storage_uri and the duration in seconds
        // as flash_duration.
        val map = mapOf(
            "user_id" to this.userId,
            "role_type" to this.roleType,
            "flash_title" to binding.edInputTitle.text.toString().trim(),
            "storage_uri" to upSuccessFileName,
            "flash_duration" to flashDuration,
            "suit_course" to adaptCourse
        )
        RetrofitClient.getInStance().service.upLoadTeacherDynamic(map)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(
                { bean ->
                    if (bean.error == 200) {
                        toast("已提交审核,请等待审核通过")
                        val msg = bean.data.pointsTitle
                        // The points dialog is shown only when points were awarded and a title
                        // came back; otherwise the screen closes at once.
                        if (bean.data.pointsNum > 0 && msg != null) {
                            taskDialog = CompleteTaskDialog(
                                context,
                                bean.data.pointsNum,
                                msg
                            )
                            // Dismissing the dialog early closes the screen without waiting for
                            // the timer.
                            taskDialog!!.setOnDismissListener {
                                timer.onFinish()
                            }
                            taskDialog!!.show()
                            timer.start()
                        } else {
                            finish()
                        }
                    } else {
                        toast(bean.errMsg)
                    }
                }
            ) { e: Throwable ->
                toast("提交失败,请稍后重试")
                Log.e(
                    TAG,
                    "refresh: " + e.message
                )
            }
    }

    /**
     * 上传文件到oos
     */
    private fun getOSSToken(filePatch: String) {
        // Each upload first fetches fresh STS credentials; on failure the upload is never started.
        RetrofitClient.getInStance().service.aliyunOssToken
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(
                { t ->
                    if (t.error == 200) {
                        upLoadFile2Aly(t.data, filePatch)
                    } else {
                        toast(t.errMsg)
                    }
                }
            ) { throwable: Throwable ->
                Log.e(TAG, "getRecommendPress: " + throwable.message)
                toast("上传视频失败,请稍后重试")
            }
    }

    /**
     * Creates a new OSSClient for each upload, using the endpoint from Settings and the fetched
     * credentials.
     */
    private fun upLoadFile2Aly(data: AliyunOssBean?, filePatch: String) {
        val credentialProvider: OSSCredentialProvider = OSSStsTokenCredentialProvider(
            data!!.accessKeyId,
            data.accessKeySecret,
            data.securityToken
        )
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 //连接超时时间
        conf.socketTimeout = 15 * 1000 //Socket超时时间
        conf.maxConcurrentRequest = 2 //最大并发请求数
        conf.maxErrorRetry = 2 //失败后最大重试次数
        // The object key combines a date folder from DateUtils, the current millisecond time and
        // the source file's extension, so repeated uploads get different keys.
        val fileNewName = ("file/"
                + DateUtils.getUpLoadDateString() + "/"
                + System.currentTimeMillis() + FileUtils.getExtensionName(filePatch))
        val put = PutObjectRequest(data.getBucketName(), fileNewName, filePatch)


        //设置上传进度回调
        put.progressCallback =
            OSSProgressCallback<PutObjectRequest> { _: PutObjectRequest?, l: Long, l1: Long ->
            val progress = (l / (l1 / 100)).toInt()
            binding.pg.progress = progress
        }

        val oss = OSSClient(
            applicationContext,
            Settings.getInstance().aliOssPoint,
            credentialProvider,
            conf
        )

        // The returned task is kept so the upload can be cancelled from tipFinish or onDestroy.
        putTask = oss.asyncPutObject(put,
            object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult> {
                override fun onSuccess(
                    request: PutObjectRequest,
                    result: PutObjectResult?
                ) {
                    Log.e(TAG, "UploadSuccess")
                    Log.e(
                        TAG,
                        "http://media-cdn.example/" + fileNewName
                    )
                    // Setting this is what allows publishing and playback, and it changes what
                    // tipFinish asks.
                    upSuccessFileName = "http://media-cdn.example/" + fileNewName
                    // View updates are posted with runOnUiThread because this callback is not
                    // assumed to run on the main thread.
                    runOnUiThread { binding.tvUpLoadStake.text = "上传完成" }
                    if (result != null) {
                        runOnUiThread {
                            // The thumbnail is reloaded from the uploaded address, replacing the
                            // local preview.
                            Glide.with(context)
                                .load(upSuccessFileName)
                                .centerCrop()
                                .placeholder(R.color.app_color_main_theme)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(binding.ivVideoBg)
                        }
                    }
                }

                override fun onFailure(
                    request: PutObjectRequest,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    toast("上传视频到服务器失败,请稍后重试")
                    clientException?.printStackTrace()
                    Log.e(
                        TAG,
                        "onFailure: " + clientException?.message
                    )
                    // Server-side failures carry extra identifiers, and each one is logged
                    // separately.
                    serviceException?.let {
                        Log.e("ErrorCode", it.errorCode)
                        Log.e("RequestId", it.requestId)
                        Log.e("HostId", it.hostId)
                        Log.e("RawMessage", it.rawMessage)
                        Log.e(
                            TAG,
                            "onFailure: " + it.message
                        )
                    }
                }
            })
    }

    /**
     * Receives the chosen tag list on the main thread, replaces the adapter data and rebuilds the
     * chips.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectTagBack(data: MutableList<CommonTagBean>) {
        adaptCourseAdapter.setNewInstance(data)
        // Clearing also removes footerView, which is added back last so the add chip always
        // follows the tags.
        binding.flowa.removeAllViews()
        val params = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // 8dp and 4dp converted by density; at density 3 they become 24 and 12 pixels, matching
        // the footer's margins.
        val wd = (8 * this.resources.displayMetrics.density).toInt()
        val hd = (4 * this.resources.displayMetrics.density).toInt()
        params.setMargins(0, 0, wd, hd)
        for (item in data) {
            val view = LayoutInflater.from(this).inflate(
                R.layout.item_ebook_sort_child,
                binding.flowa, false
            )
            val textView = view.findViewById<TextView>(R.id.tvTextbookTag)
            textView.text = item.tagName
            // All chips share the same params instance.
            view.layoutParams = params
            binding.flowa.addView(view)
        }
        binding.flowa.addView(footerView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns no intent, and nothing changes.
        if (data == null) return
        if (resultCode == RESULT_OK && requestCode == 0x38D) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            for (media in selectList) {
                // Stops handling the result when an entry is missing or has an empty path.
                if (media == null || media.path.isEmpty()) {
                    return
                }
                Log.e(TAG, "原图地址: " + media.path)
                val path: String
                // A cropped but uncompressed result uses cutPath, any compressed result uses
                // compressPath, and otherwise the original path is used.
                path = if (media.isCut && !media.isCompressed) {
                    // 裁剪过
                    media.cutPath
                } else if (media.isCompressed || (media.isCut && media.isCompressed)) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    media.compressPath
                } else {
                    // 原图
                    media.path
                }
                Log.e(TAG, "加载地址: $path")
                // Integer division of the millisecond duration, so 65,432 ms becomes 65 seconds.
                flashDuration = (media.duration / 1000).toFloat()
                binding.clSelectVideoSuccess.setVisibility(View.VISIBLE)
                binding.tvUpLoadStake.text = "上传中"
                // Resets progress and status, since a new pick starts a new upload.
                binding.pg.progress = 0
                Glide.with(context)
                    .load(if (PictureMimeType.isContent(path) && !media.isCut && !media.isCompressed) Uri.parse(path) else path)
                    .centerCrop()
                    .placeholder(R.color.app_color_main_theme)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivVideoBg)
                // The upload always uses the original media.path and never the cropped or
                // compressed copy; before Android Q it is resolved to a file path through
                // FileUtils.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    val uri = Uri.parse(media.path)
                    val path2 = FileUtils.getPath(context, uri)
                    getOSSToken(path2)
                } else {
                    // On Q and later the picker's sandbox copy is used when present, falling back
                    // to resolving media.path.
                    val androidQToPath = media.getAndroidQToPath()
                    if (androidQToPath.isNullOrEmpty()) {
                        val uri = Uri.parse(media.path)
                        val path2 = FileUtils.getPath(context, uri)
                        getOSSToken(path2)
                    } else {
                        getOSSToken(androidQToPath)
                    }
                }
            }
        }
    }

    /**
     * Stops the pending timer so it cannot call finish later, cancels any upload in progress and
     * undoes the EventBus registration from mOnCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        putTask?.cancel()
        EventBus.getDefault().unregister(this)
    }
}
