/*
 * Lets a teacher pick one local video, upload it to OSS through AliyunUpLoadService, attach one or
 * more course tags and submit it as a dynamic. Upload state lives in three fields: flashDuration
 * is set when a video is picked, putTask holds the running upload, and upSuccessFileName is set
 * only when the upload succeeds. tipFinish and checkCanAdd both decide what to do from these three
 * fields. Course tags arrive as an EventBus event on the main thread, which refills the adapter
 * and rebuilds the tag chips in binding.flowa. After a successful submit, the screen either
 * finishes at once or shows a reward dialog that a three-second timer closes before finishing.
 */
package com.fenvonix.student.ui.homepage.teacher.dynamic

import android.Manifest
import android.app.Dialog
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenvonix.student.R
import com.fenvonix.student.adapter.homepage.TeacherDynamicAdaptCourseAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.CommonTagBean
import com.fenvonix.student.databinding.ActivityTeacherSendDynamicBinding
import com.fenvonix.student.databinding.ItemEbookSortChildBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.file.VideoShowActivity
import com.fenvonix.student.util.FileUtils
import com.fenvonix.student.util.GlideEngine
import com.fenvonix.student.widget.dialog.CompleteTaskDialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.cyronia.base.ext.showSoftInput
import com.cyronia.base.utils.AliyunUpLoadService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeacherSendDynamicActivity : BaseBindingActivity<ActivityTeacherSendDynamicBinding>() {

    /**
     * Whole seconds taken from the picked media's duration. It stays 0 until a video is chosen, so
     * 0F also serves as the "nothing picked" marker in tipFinish and checkCanAdd.
     */
    private var flashDuration: Float = 0F//动态时长
    /**
     * Non-null only after the upload's onSuccess. It is sent as storage_uri and is also the source
     * for playback and the thumbnail.
     */
    private var upSuccessFileName : String? = null//上传成功的OSS文件名
    private val adaptCourseAdapter = TeacherDynamicAdaptCourseAdapter()//适应课程adapter
    /**
     * The add-course chip, kept as a field so onSelectTagBack can append it again after clearing
     * the flow layout.
     */
    private lateinit var footerView : View
    /**
     * Handle returned by AliyunUpLoadService for the running upload. tipFinish reads its state,
     * and the back dialog and onDestroy cancel it.
     */
    private var putTask : OSSAsyncTask<PutObjectResult>? = null
    /**
     * Built only when the server grants points. The timer checks isInitialized before touching it.
     */
    private lateinit var taskDialog : CompleteTaskDialog

    //加载
    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Must pair with the unregister in onDestroy; onSelectTagBack receives events only while
        // the activity is registered.
        EventBus.getDefault().register(this)
        initView()
    }

    private fun initView() {
        binding.topBar.apply {

            addLeftBackImgButton().setOnClickListener {
                tipFinish()
            }

            // centerText is nullable, so the size applies only when the top bar has one.
            centerText?.textSize = 18f

            addRightTextView(R.id.teacher_send_dynamic, "发布").apply {
                textSize = 16f
                setOnClickListener {
                    checkCanAdd()
                }
            }
        }
        //选择视频
        binding.ivAddVideo.setOnClickListener {
            // When storage read is already granted, the PermissionX flow is skipped. Otherwise the
            // picker opens only from the request callback, and only once every requested
            // permission is granted.
            if (PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)){
                start2SelectVideo()
            }else{
                PermissionX.init(this)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(deniedList, "您必须授予应用程序使用读取文件权限才可以进行上传视频哦!", "确定", "取消")
                    }
                    .onForwardToSettings { scope, deniedList ->
                        scope.showForwardToSettingsDialog(
                            deniedList,
                            "您需要去应用程序设置当中手动开启权限",
                            "确定")
                    }
                    .request { allGranted, _, deniedList ->
                        if (!allGranted) {
                            toast("您拒绝权限" + deniedList)
                        }else{
                            this.start2SelectVideo()
                        }
                    }
            }
        }
        //弹出软键盘
        binding.edInputTitle.setOnClickListener {
            it.showSoftInput()
            it.isFocusable = true
            it.requestFocus()
        }
        //点击播放
        binding.ivVideoPlay.setOnClickListener {
            // Playback uses the uploaded file name rather than the local path, so it works only
            // after the upload has succeeded.
            if (upSuccessFileName != null){
                VideoShowActivity.startAct(context, upSuccessFileName!!)
            }else{
                toast("请等待上传完成后再次尝试")
            }
        }
        //添加适应课程标签
        footerView = ItemEbookSortChildBinding.inflate(layoutInflater).apply {
            tvTextbookTag.text = "+ 添加课程"//默认使用的
            root.apply {
                val param = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                // Margins are dp values converted to pixels and truncated. At a density of 2.75,
                // the right margin is 8*2.75=22 px and the bottom margin is 4*2.75=11 px.
                param.setMargins(0, 0, (resources.displayMetrics.density * 8).toInt(), (resources.displayMetrics.density * 4).toInt())
                layoutParams = param

                setOnClickListener {
                    // Passes the adapter's current tag list along. onSelectTagBack is where a
                    // posted List<CommonTagBean> replaces that list.
                    ChooseCourseAdaptTagActivity.start(context, adaptCourseAdapter.data)
                }
            }
        }.root
        binding.flowa.addView(footerView)

        //输入监听
        binding.edInputTitle.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Shows the current length against 150, e.g. "12/150". It only displays the
                    // count and does not limit input.
                    binding.tvTitleSize.text = "${it.length}/150"
                }
            }

        })
    }

    private fun start2SelectVideo(){
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofVideo())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isPreviewVideo(true)
            .setSelectMaxFileSize(1024L * 1024 * 1024)
            .isFilterSizeDuration(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult (object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Single selection mode makes result[0] the only item. Picking again later
                    // starts a new upload and overwrites these fields.
                    val media = result[0]
                    //Android10 采取这种方法获取真实路径
                    val filePath =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            FileUtils.getPath(context, Uri.parse(media.path))
                        }else{
                            media.path
                        }
                    // The division runs before the float conversion and truncates: 65432 ms gives
                    // 65, then 65.0F. A clip under one second gives 0F, which the other methods
                    // treat as no video.
                    flashDuration = (media.duration/1000).toFloat()
                    binding.clSelectVideoSuccess.visibility = View.VISIBLE
                    //开始上传
                    binding.tvUpLoadStake.text = "上传中"
                    binding.pg.progress = 0
                    Glide.with(context)
                        .load(filePath)
                        .centerCrop()
                        .placeholder(R.color.app_color_main_theme)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.ivVideoBg)
                    //上传视频
                    AliyunUpLoadService.upLoadFile(context, AliyunUpLoadService.FileType.VIDEO,filePath!!, object : AliyunUpLoadService.UploadCallBack{
                        override fun onUpProgress(progress: Int) {
                            binding.pg.progress = progress
                        }
                        override fun onSuccess(fileName: String) {
                            // The result is applied on the UI thread.
                            runOnUiThread {
                                binding.tvUpLoadStake.text = "上传完成"
                                //上传成功
                                upSuccessFileName = fileName

                                // The thumbnail switches from the local file to the uploaded file
                                // name once that name is known.
                                Glide.with(context)
                                    .load(fileName)
                                    .centerCrop()
                                    .placeholder(R.color.app_color_main_theme)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(binding.ivVideoBg)
                            }

                        }

                        override fun onFailure(msg: String) {
                            toast(msg)
                        }

                    }) { putTask = it }

                }
                override fun onCancel() {
                    toast("您取消了选择视频")
                }
            })
    }

    /** 友情提示*/
    private fun tipFinish(){
        // Without a finished upload, the screen closes without a prompt unless a picked video is
        // still uploading; a finished upload leads to a confirmation dialog.
        if(upSuccessFileName == null){
            // When nothing is picked (flashDuration 0F) or the task reports completed, no upload
            // is in flight, so the screen closes without asking.
            if (flashDuration == 0F || putTask?.isCompleted == true){
                finish()
                return
            }
            MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("取消").setRightText("确定")
                .setTitleText("视频上传中,确定要返回?")
                .setListener(object :MultipleChoiceDialog.OnChooseClickListener{
                    override fun onLeftClick(dialog: Dialog?) {
                        dialog?.dismiss()
                    }

                    override fun onRightClick(dialog: Dialog?) {
                        dialog?.dismiss()
                        // Cancels only a task that exists and is not already cancelled. A null
                        // putTask makes the check false, and finish still runs.
                        if (putTask?.isCanceled == false){
                            putTask!!.cancel()
                            putTask = null
                        }
                        finish()
                    }

                }).show()
            return
        }

        MultipleChoiceDialog(context)
            .setLeftColor(ContextCompat.getColor(context, R.color.black))
            .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setLeftText("取消").setRightText("确定")
            .setTitleText("视频已上传完成,确定要返回?")
            .setListener(object :MultipleChoiceDialog.OnChooseClickListener{
                override fun onLeftClick(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClick(dialog: Dialog) {
                    dialog.dismiss()
                    finish()
                }

            }).show()
    }

    /** 检查数据，发布接口*/
    private fun checkCanAdd() {
        // Both checks are needed because a picked video whose upload is still running has a
        // duration but no file name yet.
        if (upSuccessFileName == null  || flashDuration == 0F){
            toast("请先选择视频")
            return
        }
        if (binding.edInputTitle.text.toString().trim().isEmpty()){
            toast("请输入视频标题")
            return
        }
        if (adaptCourseAdapter.data.size == 0){
            toast("请选择或添加一个适应课程标签")
            return
        }
        addDynamic()
    }

    private fun addDynamic() {

        var courseTag = ""
        // Tags are joined with commas and no trailing separator, so tags A, B and C give "A,B,C".
        // A single tag is used as it is.
        if (adaptCourseAdapter.data.size == 1){
            courseTag = (adaptCourseAdapter.data[0] as CommonTagBean).tagName
        }else{
            adaptCourseAdapter.data.forEachIndexed { index, any ->
                any as CommonTagBean
                courseTag += if (index != adaptCourseAdapter.data.size-1) "${any.tagName}," else any.tagName
            }
        }
        // The request body sends the trimmed title, the OSS file name, the duration in whole
        // seconds and the joined tag string.
        val params = mapOf(
            "user_id" to userId,
            "role_type" to roleType,
            "flash_title" to binding.edInputTitle.text.toString().trim(),
            "storage_uri" to upSuccessFileName,
            "flash_duration" to flashDuration,
            "suit_course" to courseTag
        )
        RetrofitClient.inStance.service.upLoadTeacherDynamic(params)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({ it ->
                if (it.error == 200){
                    toast("已提交审核,请等待审核通过")
                    // The reward dialog appears only when points are positive and a title is
                    // present; otherwise the activity closes at once.
                    if (it.data.pointsNum > 0 && it.data.pointsTitle != null){
                        taskDialog = CompleteTaskDialog(context, it.data.pointsNum, it.data.pointsTitle!!)
                        // Closing the dialog by hand runs the timer's finish path right away, so
                        // both a manual close and the three-second wait end the activity.
                        taskDialog.setOnDismissListener {
                            timer.onFinish()
                        }
                        taskDialog.show()
                        timer.start()
                    }else{
                        finish()
                    }
                }else{
                    toast(it.errMsg)
                }
            },{
                toast("提交失败,请稍后重试")
                Log.e(TAG, "refresh: ${it.message}")
            })
    }

    /**
     * Counts down 3000 ms with 1000 ms ticks; only onFinish does any work.
     */
    private val timer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            // The guard is needed because onFinish can run when no reward dialog was built, and
            // reading an unset lateinit field would throw.
            if (::taskDialog.isInitialized && taskDialog.isShowing){
                taskDialog.dismiss()
            }
            finish()
        }

    }

    override fun activityName(): String {
        return "教师发布视频"
    }

    /**
     * Runs on the main thread for each posted List<CommonTagBean>. It replaces the current tags
     * rather than merging with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectTagBack(data: List<CommonTagBean>) {
        adaptCourseAdapter.setNewInstance(data)
        // Removing all views also detaches footerView. A view can have only one parent, so this
        // must happen before footerView is added again as the last chip.
        binding.flowa.removeAllViews()
        val param = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        param.setMargins(0, 0, (resources.displayMetrics.density * 8).toInt(), (resources.displayMetrics.density * 4).toInt())
        data.forEach {
            val view = LayoutInflater.from(this).inflate(R.layout.item_ebook_sort_child, binding.flowa,false) as View
            view.findViewById<TextView>(R.id.tvTextbookTag).text = it.tagName
            view.layoutParams = param
            binding.flowa.addView(view)
        }
        binding.flowa.addView(footerView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer keeps its onFinish from calling finish and dismiss after the
        // activity is destroyed.
        timer.cancel()
        // Stops an upload that is still running when the screen goes away.
        putTask?.cancel()
        EventBus.getDefault().unregister(this)
    }
}
