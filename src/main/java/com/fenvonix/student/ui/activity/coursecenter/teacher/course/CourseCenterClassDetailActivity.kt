/*
 * Shows one class's detail page: name, student count, join key and student roster. start() passes
 * the class id as an intent extra; mOnCreate reads it, adds it to the platform parameter map and
 * asks the view model to load. startObserve renders every result posted to detailsInfo and toasts
 * any errors. The copy button reads whatever result detailsInfo holds at tap time.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.fenvonix.student.base.BaseActivity
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.ActivityCourseCenterClassDetailsBinding
import dagger.hilt.android.AndroidEntryPoint

/**课程中心详情*/
@AndroidEntryPoint
class CourseCenterClassDetailActivity : Hilt_CourseCenterClassDetailActivity<ActivityCourseCenterClassDetailsBinding>() {
    private val vm by viewModels<CourseCenterClassDetailViewModel>()
    /**
     * An absent or non-Int extra gives 0, and 0 is still sent as class_id.
     */
    private val classId by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_CLASS_ID) as? Int ?: 0 }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick(block = { finish() })
        // If the platform map already holds a class_id key, the right-hand map wins in the plus.
        vm.loadCourseDetailInfo(KtSettings.getDigitalBookPlatformParamMap() + mapOf("class_id" to classId))
        binding.tvCopySecretKey.setOnClickListener {
            // Before a successful load this is null, so a tap copies nothing and shows no toast.
            vm.detailsInfo.value?.success?.let {
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText("text", it.info.key))
                toast("复制密钥成功")
            }
        }
    }

    override fun startObserve() {
        vm.detailsInfo.observe(this) {
            it.success?.also {
                binding.tvClassName.text = it.info.className
                binding.tvClassTeacherWithStudentCount.text =
                    "学生：${it.info.studentNum}"
                binding.tvClassSecretKey.text = "班级密钥：${it.info.key}"
                // One student per line, name and code two spaces apart; name A with code 7 gives
                // "A  7".
                binding.tvNameList.text = it.list.joinToString(separator = "\n") {
                    it.studentName + "  " + it.studentCode
                }
            }
            it.tipErrorMsg?.let(this::toast)
            it.errorMsg?.let { toast("请求出错,请稍后重试$it") }
        }
    }


    companion object {
        private const val KEY_CLASS_ID = "keyClassId"
        @JvmStatic
        fun start(context: Context, classId: Int) {
            context.startActivity(
                Intent(context, CourseCenterClassDetailActivity::class.java).putExtra(
                    KEY_CLASS_ID,
                    classId
                )
            )
        }
    }
}
