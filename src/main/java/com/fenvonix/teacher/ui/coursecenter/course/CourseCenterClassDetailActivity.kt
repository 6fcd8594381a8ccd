/*
 * Shows one class's details. The activity reads a class id from its intent extras, asks the view
 * model to load the class info and student list, and fills the screen from the observers
 * registered in startObserve. Deleting a student goes through a confirmation dialog that stores
 * the row position in deletePos and calls the view model; the row is removed only when the
 * deleteInfo observer reports success. Both invite buttons build the same join URL from the loaded
 * info's key, so they do nothing until detailsInfo holds a success value. The start helper
 * launches the screen with the class id extra.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityCourseCenterClassDetailsBinding
import com.fenvonix.teacher.adapter.StudentListAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_0d000000
import com.drarero.base.ext.color_main_color_blue
import com.drarero.base.ext.dp1
import com.drarero.base.ext.saveImageToGallery
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.base.utils.QrCodeUtils
import com.drarero.model.ClassDetailStudentItemBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream

@PageName("班级详情")
@AndroidEntryPoint
class CourseCenterClassDetailActivity :
    Hilt_CourseCenterClassDetailActivity<ActivityCourseCenterClassDetailsBinding>() {

    /**
     * Defaults to 0 when the extra is absent. The value is sent as "class_id" in both the load and
     * the delete request maps.
     */
    private val classId by intentExtras(KEY_CLASS_ID, 0)

    private val vm by viewModels<CourseCenterClassDetailViewModel>()

    /**
     * Row index of the student whose deletion is pending, or -1 when none is pending. It is set
     * when a delete is confirmed, then read and reset by the deleteInfo observer.
     */
    private var deletePos = -1


    private val adapter by lazy {
        StudentListAdapter().apply {
            addChildClickViewIds(R.id.tvDelete)
            // The position is captured when the delete view is tapped. The item and its id are
            // looked up only after the user confirms in the dialog.
            setOnItemChildClickListener { _, _, pos ->
                MultipleChoiceDialog(context)
                    .setContentText("将该学生删除后，该学生无法收到任务,数字教材等相关信息")
                    .setRightColor(color_main_color_blue)
                    .setOnRightClick {
                        it.dismiss()
                        val item = getItem(pos)
                        deletePos = pos
                        // The request map is the platform's common params plus class_id and
                        // class_student_id. With `+` on maps, keys from the right-hand map replace
                        // equal keys on the left.
                        vm.deleteStudent(
                            AppSettings.getDigitalBookPlatformParamMap() + mapOf(
                                "class_id" to classId,
                                "class_student_id" to item.id,
                            )
                        )
                    }.show()
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "班级详情"
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        vm.loadCourseDetailInfo(
            AppSettings.getDigitalBookPlatformParamMap() + mapOf(
                "class_id" to classId
            )
        )

        binding.rvStudentList.adapter = adapter
        binding.rvStudentList.addItemDecoration(LineRecycleViewDivider(dp1.toInt(), 0f, color_0d000000))
        binding.rvStudentList.layoutManager = LinearLayoutManager(context)

        binding.tvLinkUrlShare.setOnClickListener {
            TipKnowDialog(context)
                .setTipTitle("邀请学生加入班级")
                .setTipContent("请复制链接后发送给学生")
                .setActionText("复制链接")
                .setShowCloseIcon(true)
                .setOnKnowClick {
                    // Copies the link only when the details load has succeeded. Otherwise the
                    // dialog just closes, with no toast.
                    vm.detailsInfo.value?.success?.apply {
                        val joinClassUrl = AppSkipUrlUtil.getInviteJoinClassUrl(info.key)
                        val clipboardManager =
                            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboardManager.setPrimaryClip(
                            ClipData.newPlainText(
                                "text",
                                joinClassUrl
                            )
                        )
                        toast("复制链接成功")
                    }
                    it.dismiss()
                }
                .show()
        }

        binding.tvQrShare.setOnClickListener {
            vm.detailsInfo.value?.success?.apply {
                val joinClassUrl = AppSkipUrlUtil.getInviteJoinClassUrl(info.key)
                // Encodes the invite URL as a 300 by 300 bitmap. A null result shows a toast and
                // returns without opening the dialog.
                val qrCodeBitmap = QrCodeUtils.encodeAsBitmap(joinClassUrl, 300, 300)
                if (qrCodeBitmap == null) {
                    toast("生成二维码失败,请稍后")
                    return@setOnClickListener
                }
                val inviteStudentJoinClassDialog =
                    InviteStudentJoinClassDialog(context, qrCodeBitmap)
                inviteStudentJoinClassDialog.setOnSaveQrCodeClickListener(
                    object : InviteStudentJoinClassDialog.OnSaveQrCodeClickListener {
                        override fun onSaveQrCode(dialog: Dialog) {
                            savePic(qrCodeBitmap)
                            dialog.dismiss()
                        }
                    }
                )
                inviteStudentJoinClassDialog.show()

            }

        }
    }

    /**
     * Compresses the bitmap to PNG bytes and hands them to saveImageToGallery, named with the
     * current time in milliseconds plus ".png".
     */
    fun savePic(bitmap: Bitmap) {
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument 0 does not lower the image quality.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos)
        val bytes = baos.toByteArray()
        saveImageToGallery(
            bytes,
            "${System.currentTimeMillis()}.png"
        )
    }

    override fun startObserve() {
        vm.detailsInfo.observe(this) { state ->
            state.success?.let {
                // Fills the name, key and student count from info and replaces the adapter's data
                // with list. The cast is there because setNewInstance takes a MutableList.
                binding.tvClassName.text = it.info.className
                binding.tvClassSecretKey.text = "班级密钥：${it.info.key}"
                adapter.setNewInstance(it.list as MutableList<ClassDetailStudentItemBean>)
                binding.tvStudentCount.text = "全部学生 (${it.info.studentNum})"
            }
            // Errors from either request are shown only as toasts, in both observers.
            state.tipErrorMsg?.let {
                toast(it)
            }
            state.errorWithCode?.let {
                toast(it.msg)
            }
        }
        vm.deleteInfo.observe(this) { state ->
            state.success?.let {
                // Ignores a success when no delete is pending from this screen. For example,
                // LiveData redelivers its last value to a new observer after the activity is
                // recreated, and deletePos is -1 again at that point.
                if (deletePos == -1) return@let
                toast("删除成功")
                adapter.remove(adapter.getItem(deletePos))
                // Clearing the position stops a later emission from removing another row.
                deletePos = -1
            }
            state.tipErrorMsg?.let {
                toast(it)
            }
            state.errorWithCode?.let {
                toast(it.msg)
            }
        }
    }

    companion object {

        private const val KEY_CLASS_ID = "keyClassId"

        /**
         * Puts the id under KEY_CLASS_ID, the key the classId delegate reads back.
         */
        @JvmStatic
        fun start(context: Context, classId: Int) {
            context.startActivity(
                Intent(context, CourseCenterClassDetailActivity::class.java).putExtras(
                    bundleOf(
                        KEY_CLASS_ID to classId
                    )
                )
            )
        }

    }
}
