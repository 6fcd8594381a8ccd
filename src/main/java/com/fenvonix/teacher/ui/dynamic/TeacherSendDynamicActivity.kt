/*
 * Lets a user pick one video from the gallery, upload it through AliyunUpLoadService with a
 * progress bar, enter a title and choose course tags, then post it through
 * TeacherDynamicViewModel. Control runs from the add-video click through a permission check to the
 * picker, then to the upload, whose success callback stores upSuccessFileName. Tags come back from
 * ChooseCourseAdaptTagActivity over EventBus into adaptCourseAdapter and the flowa chips.
 * Publishing checks upSuccessFileName, flashDuration, the title and the tag list, and a successful
 * result shows a points dialog that closes the screen. EventBus is registered in mOnCreate and
 * unregistered in onDestroy.
 */
package com.fenvonix.teacher.ui.dynamic

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityTeacherUploadVideoBinding
import com.fenvonix.student.databinding.ItemEbookSortChildBinding
import com.fenvonix.teacher.adapter.homepage.TeacherDynamicAdaptCourseAdapter
import com.fenvonix.teacher.bean.CommonTagBean
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.util.FileUtils
import com.fenvonix.teacher.util.GlideEngine
import com.drarero.ui.widget.dialog.CompleteTaskDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.drarero.interface1.PageName
import com.fenvonix.teacher.ui.file.VideoShowActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.cyronia.base.ext.dp4
import com.cyronia.base.ext.dp8
import com.cyronia.base.ext.showSoftInput
import com.drarero.base.utils.AliyunUpLoadService
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@PageName("\u6559\u5e08\u4e0a\u4f20\u89c6\u9891")
@AndroidEntryPoint
class TeacherSendDynamicActivity : Hilt_TeacherSendDynamicActivity<ActivityTeacherUploadVideoBinding>() {

    private val vm: TeacherDynamicViewModel by viewModels()
    /**
     * In this file the adapter's data list is the store of the chosen course tags: checkCanAdd and
     * addDynamic read it, and it is passed to the chooser screen.
     */
    private val adaptCourseAdapter = TeacherDynamicAdaptCourseAdapter()

    /**
     * The "add course" chip, kept in a field because onSelectTagBack clears flowa and must put
     * this same view back as the last child.
     */
    private lateinit var footerView: View
    /**
     * Whole seconds of the chosen video: 7800 ms becomes 7 by integer division and then 7.0f; a
     * clip under 1000 ms gives 0f, which checkCanAdd treats as no video.
     */
    private var flashDuration = 0f
    /**
     * Null until the upload's onSuccess sets it, and reset to null on every new pick, so preview
     * and publish only work for a finished upload.
     */
    var upSuccessFileName: String? = null
    /**
     * Upload handle passed out by upLoadFile's trailing lambda, so onDestroy can cancel an upload
     * still running.
     */
    private var putTask: OSSAsyncTask<PutObjectResult>? = null

    /**
     * Three-second countdown started with the points dialog; the ticks do nothing and only
     * onFinish matters.
     */
    private val timer = object : CountDownTimer(3 * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            // onFinish runs both when the countdown ends and from the dialog's dismiss listener;
            // taskDialog is only assigned once a success result arrives, hence the isInitialized
            // check before touching it.
            if (this@TeacherSendDynamicActivity::taskDialog.isInitialized) {
                if (taskDialog.isShowing) taskDialog.dismiss()
            }
            finish()
        }
    }

    private lateinit var taskDialog: CompleteTaskDialog

    /**
     * Registers before building views so the chooser's tag list can be delivered to
     * onSelectTagBack while this screen is alive.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initView()
    }

    override fun startObserve() {
        vm.uploadVideoData.observe(this) {
            // Only a non-null success opens the dialog; pointsTitle must be non-null or the !!
            // throws. Closing the dialog early finishes at once, otherwise the timer finishes
            // after 3 s.
            it.success?.let {
                taskDialog = CompleteTaskDialog(context, it.pointsNum, it.pointsTitle!!)
                taskDialog.setOnDismissListener {
                    timer.onFinish()
                }
                taskDialog.show()
                timer.start()
            }
        }
    }

    private fun initView() {
        binding.topBar.apply {
            setLeftBackImgClick {
                finish()
            }
            centerText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            // The right-hand text in the top bar is the publish action and only runs validation
            // through checkCanAdd.
            addRightTextView(com.drarero.ui.R.id.teacher_send_dynamic, "\u53d1\u5e03").apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setOnClickListener {
                    checkCanAdd()
                }
            }
        }
        binding.ivAddVideo.setOnClickListener {
            // The picker opens directly only when both storage-read and camera permissions are
            // already granted; otherwise the explanation dialog runs first.
            if (PermissionX.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                && PermissionX.isGranted(context, Manifest.permission.CAMERA)
            ) {
                start2SelectVideo()
            } else {
                showTipGetPermissionsDialog()
            }
        }
        binding.edInputTitle.setOnClickListener {
            it.showSoftInput()
            it.isFocusable = true
            it.requestFocus()
        }
        binding.ivVideoPlay.setOnClickListener {
            // Playback uses the uploaded file name, not the local path, so it waits until the
            // upload has finished.
            if (upSuccessFileName != null) VideoShowActivity.startAct(context, upSuccessFileName)
            else toast("\u8bf7\u7b49\u5f85\u4e0a\u4f20\u5b8c\u6210\u540e\u518d\u6b21\u5c1d\u8bd5")
        }
        // Builds the add-course chip from the same item layout as the tag chips, with the same 8
        // dp end and 4 dp bottom margins used in onSelectTagBack.
        ItemEbookSortChildBinding.inflate(layoutInflater).apply {
            this.tvTextbookTag.text = "+ \u6dfb\u52a0\u8bfe\u7a0b"
            root.apply {
                // 设置 LayoutParams 为 ConstraintLayout 支持的类型
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 0, dp8.toInt(), dp4.toInt())
                }
                setOnClickListener {
                    // Passes the current tags so the chooser starts from them; its result returns
                    // through EventBus, not an activity result.
                    ChooseCourseAdaptTagActivity.start(this.context, adaptCourseAdapter.data)
                }
            }
        }.let {
            footerView = it.root
            binding.flowa.addView(footerView)
        }
        binding.edInputTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.apply {
                    // Shows current length over 150, e.g. 12 characters gives "12/150"; this
                    // listener only displays the count.
                    binding.tvTitleSize.text = "${s.length}/150"
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    /**
     * Explanation dialog whose button dismisses it and starts the PermissionX request, with a
     * reason dialog for denials and a settings dialog for permanent denials; the picker opens only
     * when all are granted, otherwise the denied list is toasted.
     */
    private fun showTipGetPermissionsDialog() {
        TipKnowDialog(
            context,
            "\u63d0\u793a",
            "\u53d1\u5e03\u6559\u5e08\u89c6\u9891\u9700\u8981\u8bbf\u95ee\u60a8\u7684\u76f8\u673a\u6743\u9650\u548c\u8bfb\u53d6\u6587\u4ef6\u6743\u9650,\u8bf7\u6388\u4e88\u6743\u9650\u624d\u53ef\u4ee5\u4e0a\u4f20\u54e6",
            "\u77e5\u9053\u4e86",
            true
        ) {
            it.dismiss()
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                ).onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(deniedList, "\u60a8\u5fc5\u987b\u6388\u4e88\u5e94\u7528\u7a0b\u5e8f\u4f7f\u7528\u60a8\u7684\u76f8\u673a\u6743\u9650\u548c\u8bfb\u53d6\u6587\u4ef6\u6743\u9650\u624d\u53ef\u4ee5\u8fdb\u884c\u4e0a\u4f20\u89c6\u9891\u54e6!", "\u786e\u5b9a", "\u53d6\u6d88")
                }.onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList, "\u60a8\u9700\u8981\u53bb\u5e94\u7528\u7a0b\u5e8f\u8bbe\u7f6e\u5f53\u4e2d\u624b\u52a8\u5f00\u542f\u6743\u9650", "\u786e\u5b9a", "\u53d6\u6d88"
                    )
                }.request { allGranted, _, deniedList ->
                    if (!allGranted) {
                        toast("\u60a8\u62d2\u7edd\u6743\u9650${deniedList}")
                        return@request
                    }
                    start2SelectVideo()
                }
        }.show()
    }

    private fun start2SelectVideo() {
        // Single video selection with previews, a size cap of 1024 * 1024 * 1024 bytes (1 GiB),
        // and size and duration filtering on.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofVideo())
            .setSelectionMode(SelectModeConfig.SINGLE)//单选还是多选
            .isPreviewVideo(true)//预览视频播放的
            .setSelectMaxFileSize(1024 * 1024 * 1024)//选择视频大小限制
            .isFilterSizeDuration(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Single-selection mode, so the first entry is the chosen video.
                    val media = result[0]
                    // From Android Q the picker's path is resolved to a file path through
                    // FileUtils.getPath; earlier versions use it directly. The path!! below throws
                    // if this yields null.
                    val path: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        FileUtils.getPath(context, Uri.parse(result[0].path))
                    } else {
                        media.path
                    }
                    flashDuration = (media.duration / 1000).toFloat()
                    binding.clSelectVideoSuccess.visibility = View.VISIBLE
                    // A new selection resets the uploaded file name, status text and progress bar
                    // before the upload starts.
                    upSuccessFileName = null
                    binding.tvUpLoadStake.text = "\u4e0a\u4f20\u4e2d"
                    binding.pg.progress = 0
                    Glide.with(context).load(path).centerCrop()
                        .placeholder(R.color.app_color_main_theme)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivVideoBg)
                    // Upload starts right after the pick; progress drives the bar, failure only
                    // toasts, and success switches to the UI thread before updating the status,
                    // the file name and the thumbnail.
                    AliyunUpLoadService.upLoadFile(context,
                        AliyunUpLoadService.FileType.VIDEO,
                        path!!,
                        object : AliyunUpLoadService.UploadCallBack {
                            override fun onUpProgress(progress: Int) {
                                binding.pg.progress = progress
                            }

                            override fun onSuccess(fileName: String) {
                                runOnUiThread {
                                    binding.tvUpLoadStake.text = "\u4e0a\u4f20\u5b8c\u6210"
                                    upSuccessFileName = fileName
                                    // Reloads the thumbnail from the uploaded file name instead of
                                    // the local path.
                                    Glide.with(context).load(fileName).centerCrop()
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
                    toast("\u60a8\u53d6\u6d88\u4e86\u9009\u62e9\u89c6\u9891")
                }

            })
    }

    private fun checkCanAdd() {
        // Checks run in order: finished upload with non-zero duration, then non-blank title, then
        // at least one tag; the first failure toasts and stops.
        if (upSuccessFileName == null || flashDuration == 0f) {
            toast("\u8bf7\u5148\u9009\u62e9\u89c6\u9891")
            return
        } else if (binding.edInputTitle.text.toString().trim().isEmpty()) {
            toast("\u8bf7\u8f93\u5165\u89c6\u9891\u6807\u9898")
            return
        } else if (adaptCourseAdapter.data.isEmpty()) {
            toast("\u8bf7\u9009\u62e9\u6216\u6dfb\u52a0\u4e00\u4e2a\u9002\u5e94\u8bfe\u7a0b\u6807\u7b7e")
            return
        }
        addDynamic()
    }

    private fun addDynamic() {
        var tagStr = ""
        // Joins tag names with commas and no trailing comma, e.g. tags A, B, C give "A,B,C"; a
        // single tag gives just its name, the same as the loop would.
        if (adaptCourseAdapter.data.size == 1) {
            tagStr = adaptCourseAdapter.data[0].tagName
        } else {
            adaptCourseAdapter.data.forEachIndexed { index, bean ->
                tagStr += (if (index != adaptCourseAdapter.data.size - 1) "${bean.tagName}," else bean.tagName)
            }
        }
        // The title is trimmed the same way as in checkCanAdd; storage_uri is the name returned by
        // the upload and flash_duration stays a Float.
        val params = mapOf(
            Pair("flash_title", binding.edInputTitle.text.toString().trim()),
            Pair("storage_uri", upSuccessFileName!!),
            Pair("flash_duration", flashDuration),
            Pair("suit_course", tagStr)
        )
        // With Map plus, entries in params replace any default entry with the same key.
        vm.uploadVideo(KtSettings.getDefaultParamMap() + params)
    }

    //上一个界面点击适应课程返回来了
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectTagBack(data: MutableList<CommonTagBean>) {
        // Replaces the stored tags with the chooser's list and rebuilds the chips; an empty list
        // leaves only the add-course chip.
        adaptCourseAdapter.setNewInstance(data)
        // This also removes footerView, so it is added back last once the tag chips are in place.
        binding.flowa.removeAllViews()
        data.forEach { d ->
            LayoutInflater.from(this).inflate(R.layout.item_ebook_sort_child, binding.flowa, false)
                .apply {
                    findViewById<TextView>(R.id.tvTextbookTag).text = d.tagName
                }.also {
                    it.layoutParams =
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(0, 0, dp8.toInt(), dp4.toInt())
                        }
                }.also {
                    binding.flowa.addView(it)
                }
        }
        //重要：最后吧最后一个添加课程的加上
        binding.flowa.addView(footerView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer keeps onFinish from running after destroy; the upload is cancelled
        // and EventBus unregistered to match the registration in mOnCreate.
        timer.cancel()
        putTask?.cancel()
        EventBus.getDefault().unregister(this)
    }

}
