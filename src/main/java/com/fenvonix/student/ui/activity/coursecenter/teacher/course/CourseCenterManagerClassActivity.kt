/*
 * Shows a teacher's classes in a list whose rows can copy a class key to the clipboard or open
 * CourseCenterClassDetailActivity, with a bottom button that opens
 * SynchronizationSystemClassActivity. CourseCenterHelperViewModel loads the list from the
 * KtSettings parameter map, and startObserve pushes each result into the adapter or shows it as a
 * toast. Loading runs in mOnCreate and again in onRestart, so the list refreshes after a screen
 * opened from here is closed.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.CourseDetailClassAdapter
import com.fenvonix.student.base.BaseActivity
import com.fenvonix.student.config.KtSettings
import com.drarero.model.ClassItemBean
import com.fenvonix.student.databinding.ActivityCourseCenterViewCourseClassBinding
import com.fenvonix.student.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CourseCenterManagerClassActivity : Hilt_CourseCenterManagerClassActivity<ActivityCourseCenterViewCourseClassBinding>() {

    /**
     * Built lazily, so the click wiring runs once, on first use in mOnCreate; only the two
     * registered child ids reach the listener.
     */
    private val adapter: CourseDetailClassAdapter by lazy {
        CourseDetailClassAdapter().apply {
            addChildClickViewIds(R.id.tvCopySecretKey, R.id.tvLookClassDetail)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tvCopySecretKey -> {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // Puts the row's key on the clipboard as plain text with the label "text".
                        clipboard.setPrimaryClip(ClipData.newPlainText("text", getItem(position).key))
                        toast("复制密钥成功")
                    }
                    // Opens the detail screen for the tapped row's dataId.
                    R.id.tvLookClassDetail -> CourseCenterClassDetailActivity.start(context, getItem(position).dataId)
                }
            }
        }
    }

    private val vm: CourseCenterHelperViewModel by viewModels()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.apply {
            setLeftBackImgClick { finish() }
            setTitle("管理班级")
        }
        binding.clBottom.isVisible(true)
        binding.rvList.adapter = adapter
        // The empty layout replaces the list whenever the adapter holds no items.
        adapter.setEmptyView(R.layout.view_empty_view)
        binding.btnAddClass.setOnClickListener {
            startActivity(Intent(context, SynchronizationSystemClassActivity::class.java))
        }
        vm.loadClassList(KtSettings.getDigitalBookPlatformParamMap())
    }

    /**
     * Runs when the activity returns from being stopped, e.g. after the add screen finishes, so
     * newly synced classes show up.
     */
    override fun onRestart() {
        super.onRestart()
        vm.loadClassList(KtSettings.getDigitalBookPlatformParamMap())
    }

    override fun startObserve() {
        vm.classList.observe(this@CourseCenterManagerClassActivity) {
            // Replaces the adapter's whole data set rather than appending to it.
            it.success?.let { data -> adapter.setNewInstance(data.list as MutableList<ClassItemBean>) }
            // A tip message is shown as is, while errorMsg is shown after a fixed retry prompt.
            it.tipErrorMsg?.let { msg -> toast(msg) }
            it.errorMsg?.let { msg -> toast("请求出错,请稍后重试$msg") }
        }
    }
}
