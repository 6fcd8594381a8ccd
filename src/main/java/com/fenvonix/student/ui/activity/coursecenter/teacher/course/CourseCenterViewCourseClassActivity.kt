/*
 * Displays a list of class items that arrives as a JSON string in the launching intent. start
 * serializes the list with Gson, and mOnCreate parses it back and hands it to the adapter. The
 * adapter is filled before it is attached to the RecyclerView. Each row can copy that class's key
 * to the clipboard or open the class detail screen.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvonix.student.R
import com.fenvonix.student.adapter.CourseDetailClassAdapter
import com.drarero.model.ClassItemBean
import com.fenvonix.student.databinding.ActivityCourseCenterViewCourseClassBinding
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CourseCenterViewCourseClassActivity : Hilt_CourseCenterViewCourseClassActivity<ActivityCourseCenterViewCourseClassBinding>() {
    /**
     * Read once, on first access. A missing or non-String extra becomes an empty string, which the
     * parse in mOnCreate must then cope with.
     */
    private val classListStr: String by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_CLASS_LISt) as? String ?: "" }

    private val adapter: CourseDetailClassAdapter by lazy {
        CourseDetailClassAdapter().apply {
            // These ids must be registered, or the child-click listener below never fires for
            // those views.
            addChildClickViewIds(R.id.tvCopySecretKey, R.id.tvLookClassDetail)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tvCopySecretKey -> {
                        val cmb = context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        // Copies the key of the clicked item as plain text under the label "text".
                        cmb.setPrimaryClip(ClipData.newPlainText("text", getItem(position).key))
                        toast("复制密钥成功")
                    }
                    R.id.tvLookClassDetail -> {
                        // Passes only the clicked item's dataId to the detail screen.
                        CourseCenterClassDetailActivity.start(context, getItem(position).dataId)
                    }
                }
            }
        }
    }

    /**
     * Nothing to observe, because all data comes from the intent.
     */
    override fun startObserve() {}

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        try {
            classListStr.apply {
                // The anonymous TypeToken keeps the generic element type, so Gson builds
                // ClassItemBean objects.
                val list: List<ClassItemBean> = GsonBuilder().create().fromJson(this, object : TypeToken<List<ClassItemBean>>() {}.type)
                adapter.setNewInstance(list as MutableList<ClassItemBean>)
            }
        } catch (e: Exception) {
            // Parse or cast failures are only printed. The adapter then keeps no data but is still
            // attached below.
            e.printStackTrace()
        }
        binding.rvList.adapter = adapter
    }

    companion object {
        /**
         * Shared by start and classListStr, so the writer and the reader use the same key.
         */
        private const val KEY_CLASS_LISt = "keyClassList"
        @JvmStatic
        fun start(context: Context, list: List<ClassItemBean>) {
            Intent(context, CourseCenterViewCourseClassActivity::class.java).apply {
                // Sends the list as JSON text, in the same form that mOnCreate parses.
                putExtra(KEY_CLASS_LISt, GsonBuilder().create().toJson(list))
                context.startActivity(this)
            }
        }
    }
}
