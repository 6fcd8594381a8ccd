/*
 * Shows one class's details for a teacher: it loads the class info and student list, shares an
 * invite link to join the class, and deletes students. mOnCreate wires the views and sends the
 * load request with the class id. startObserve then renders the detailsInfo and deleteInfo results
 * from the view model. The invite link can be copied to the clipboard or shown as a QR code that
 * can be saved to the gallery. deletePos carries the tapped row from the confirmation dialog to
 * the observer that handles the delete result.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.adapter.StudentListAdapter
import com.fenvonix.student.adapter.help.RecycleViewDivider
import com.fenvonix.student.config.KtSettings
import com.drarero.model.ClassDetailStudentItemBean
import com.fenvonix.student.databinding.ActivityCourseCenterClassDetailsBinding
import com.fenvonix.student.ext.saveImageToGallery
import com.fenvonix.student.util.QrCodeUtils
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.student.widget.dialog.TipKnowDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream

@AndroidEntryPoint
class CourseCenterClassDetailActivity :
    Hilt_CourseCenterClassDetailActivity<ActivityCourseCenterClassDetailsBinding>() {

    /**
     * Reads the id that start put in the intent extras. It falls back to 0 when the extra is
     * missing or is not an Int, and that 0 is then sent as class_id.
     */
    private val classId: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_CLASS_ID) as? Int ?: 0
    }
    private val vm by viewModels<CourseCenterClassDetailViewModel>()
    /**
     * Row position whose delete request is in flight, or -1 when none is pending. It holds one
     * position at a time, set on confirm and cleared once success arrives.
     */
    private var deletePos = -1
    /**
     * Built on first use. Tapping a row's tvDelete view opens the confirmation dialog for that
     * row's adapter position.
     */
    private val adapter by lazy {
        StudentListAdapter().apply {
            addChildClickViewIds(R.id.tvDelete)
            setOnItemChildClickListener { _, _, position ->
                showDeleteStudentDialog(position)
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        // The request map is the shared platform parameters plus class_id; with Kotlin map plus,
        // the right-hand entry wins on a duplicate key. The response arrives through detailsInfo.
        vm.loadCourseDetailInfo(KtSettings.digitalBookPlatformParamMap + mapOf("class_id" to classId))
        binding.rvStudentList.adapter = adapter
        // Divider thickness is 1dp converted to pixels and truncated, e.g. a density of 2.75 gives
        // 2 px.
        binding.rvStudentList.addItemDecoration(
            RecycleViewDivider(
                context,
                (resources.displayMetrics.density * 1).toInt()
            )
        )
        binding.rvStudentList.layoutManager = LinearLayoutManager(context)

        binding.tvLinkUrlShare.setOnClickListener {
            TipKnowDialog(
                context,
                "邀请学生加入班级",
                "请复制链接后发送给学生",
                "复制链接",
                true
            ) {
                // The link is copied only if the details have already loaded successfully;
                // otherwise the button just closes the dialog.
                vm.detailsInfo.value?.success?.let {
                    val inviteJoinClassUrl = KtSettings.getInviteJoinClassUrl(it.info.key)
                    val systemService = context.getSystemService(CLIPBOARD_SERVICE)
                    val cm = systemService as ClipboardManager
                    val mClipData = ClipData.newPlainText("text", inviteJoinClassUrl)
                    cm.setPrimaryClip(mClipData)
                    toast("复制链接成功")
                }
                // Here it is the dialog passed to the button callback, not the details bean from
                // the let above.
                it.dismiss()
            }.show()
        }

        binding.tvQrShare.setOnClickListener {
            vm.detailsInfo.value?.success?.let {
                val inviteJoinClassUrl = KtSettings.getInviteJoinClassUrl(it.info.key)
                // Encodes the invite URL into a 300 by 300 bitmap. A null result shows a toast and
                // skips the dialog.
                val bitmap = QrCodeUtils.encodeAsBitmap(inviteJoinClassUrl, 300, 300)
                if (bitmap == null) {
                    toast("生成二维码失败,请稍后")
                    return@setOnClickListener
                }
                InviteStudentJoinClassDialog(context, bitmap).apply {
                    setOnSaveQrCodeClickListener(object :
                        InviteStudentJoinClassDialog.OnSaveQrCodeClickListener {
                        override fun onSaveQrCode(dialog: Dialog) {
                            // Saves the same bitmap that the dialog shows, then closes the dialog.
                            savePic(bitmap)
                            dialog.dismiss()
                        }
                    })
                }
                    .show()
            }
        }
    }

    private fun savePic(qrCode: Bitmap) {
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so Android ignores the quality argument of 0 for this format.
        qrCode.compress(Bitmap.CompressFormat.PNG, 0, stream)
        val bs = stream.toByteArray()
        // The file name is the current time in milliseconds, so each save gets its own name.
        saveImageToGallery(this, bs, "${System.currentTimeMillis()}.png")
    }

    private fun showDeleteStudentDialog(position: Int) {
        MultipleChoiceDialog(adapter.context)
            .setLeftColor(ContextCompat.getColor(adapter.context, R.color.red))
            .setRightColor(
                ContextCompat.getColor(
                    adapter.context,
                    R.color.app_color_main_theme
                )
            )
            .setLeftText("确定")
            .setRightText("取消")
            .setTitleText("将该学生删除后，该学生无法收到任务,数字教材等相关信息")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    // The item is looked up when the user confirms, and its id becomes
                    // class_student_id.
                    val item = adapter.getItem(position)
                    // Remembered so the deleteInfo observer can remove this same row once the
                    // server reports success.
                    deletePos = position
                    vm.deleteStudent(
                        KtSettings.digitalBookPlatformParamMap + mapOf(
                            "class_id" to classId,
                            "class_student_id" to item.id
                        )
                    )
                }

                override fun onRightClick(dialog: Dialog?) {
                    dialog?.dismiss()
                }
            })
            .show()
    }

    override fun startObserve() {
        // A result may carry success, tipErrorMsg and errorMsg; each part that is not null is
        // handled on its own.
        vm.detailsInfo.observe(this) {
            it.success?.let {
                binding.tvClassName.text = it.info.className
                binding.tvClassSecretKey.text = "班级密钥：${it.info.key}"
                // Replaces the whole adapter list with the returned students, cast to a mutable
                // list.
                adapter.setNewInstance(it.list as MutableList<ClassDetailStudentItemBean>)
                binding.tvStudentCount.text = "全部学生 (${it.info.studentNum})"
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorMsg?.let {
                toast("请求出错,请稍后重试$it")
            }
        }
        vm.deleteInfo.observe(this) {
            it.success?.let {
                toast("删除成功")
                // Only the local row at deletePos is removed after success; the list is not
                // reloaded from the server.
                adapter.remove(adapter.getItem(deletePos))
                deletePos = -1
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorMsg?.let {
                toast("请求出错,请稍后重试$it")
            }
        }
    }

    companion object {

        private const val KEY_CLASS_ID = "keyClassId"

        /**
         * JvmStatic lets Java callers use CourseCenterClassDetailActivity.start without going
         * through Companion.
         */
        @JvmStatic
        fun start(context: Context, classId: Int) {
            val intent = Intent(context, CourseCenterClassDetailActivity::class.java)
            intent.putExtra(KEY_CLASS_ID, classId)
            context.startActivity(intent)
        }
    }
}
