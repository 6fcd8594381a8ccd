/*
 * Shows a bottom-anchored dialog that lists system courses for one batch, where the user toggles
 * rows and confirms a selection. The host fills the list through setSystemCourseList and receives
 * search text and the confirmed selection through the two listener interfaces. Each bean's
 * selectStake flag holds the selection: row clicks flip it, the adapter reads it when binding, and
 * confirming turns the flagged beans into JSON.
 */
package com.fenvonix.student.ui.coursecenter.student

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.SystemCourseSelectedItemBean
import com.fenvonix.student.databinding.DialogSelectSystemCourseBinding
import com.google.gson.GsonBuilder
import com.cyronia.base.ext.hideSoftInput

/**
 * 选择系统课程对话框
 */
class SelectSystemCourseDialog(context: Context, private val batchName: String) :
    Dialog(context, R.style.RadioDialog) {

    /**
     * Inflated on first access, which happens in onCreate when the root is set as the content
     * view.
     */
    private val binding by lazy {
        DialogSelectSystemCourseBinding.inflate(layoutInflater)
    }

    private var listener: OnConfirmListener? = null
    private var searchListener: OnSearchSystemCourseListener? = null
    /**
     * A row click flips selectStake in place and rebinds only that row through setData. Rows whose
     * isJoin equals 1 are left unchanged and only show a long toast.
     */
    private val adapter by lazy {
        SystemCourseAdapter().apply {
            val context = context
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                if (item.isJoin == 1) {
                    Toast.makeText(context, "该课程已经加入课程了", Toast.LENGTH_LONG).show()
                    return@setOnItemClickListener
                }
                item.selectStake = !item.selectStake
                setData(position, item)
            }
        }
    }

    fun setOnConfirmListener(listener: SelectSystemCourseDialog.OnConfirmListener) {
        this.listener=listener
    }

    fun setOnSearchSystemCourseListener(listener: SelectSystemCourseDialog.OnSearchSystemCourseListener) {
        this.searchListener=listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)

        // Copies the current window attributes and sets the width to the full screen width in
        // pixels, so the bottom-anchored sheet spans edge to edge.
        val attr = WindowManager.LayoutParams()
        attr.copyFrom(window?.attributes)
        attr.width = context.resources.displayMetrics.widthPixels
        window?.attributes = attr
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvBatchName.text = batchName
        binding.tvSearch.setOnClickListener {
            // No search is sent when the text is blank after trimming. Otherwise the untrimmed
            // text goes to the listener and the keyboard is hidden.
            if (binding.editTextText.text.toString().trim().isEmpty()) {
                return@setOnClickListener
            }
            searchListener?.onSearch(binding.editTextText.text.toString())
            it.hideSoftInput()
        }
        binding.btnConfirm.setOnClickListener {
            // Only rows whose selectStake is true are sent, as a Gson JSON array of whole beans.
            // With nothing selected the string is an empty array, and the dialog closes even when
            // no listener is set.
            val selectedIndex = adapter.data.filter {
                it.selectStake
            }
            val mGson = GsonBuilder().create()
            val json = mGson.toJson(selectedIndex)
            listener?.onConfirm(json)
            dismiss()
        }
        binding.rvCourseList.adapter = adapter
    }

    fun setSystemCourseList(list: List<SystemCourseSelectedItemBean>){
        adapter.setList(list)
    }

    fun interface OnConfirmListener{
        fun onConfirm(code: String)
    }

    fun interface OnSearchSystemCourseListener{
        fun onSearch(searchKey: String)
    }

    private inner class SystemCourseAdapter :
        BaseQuickAdapter<SystemCourseSelectedItemBean, BaseViewHolder>(R.layout.item_system_course_select) {

        /**
         * Picks the select or unselect icon from selectStake, then fills the type, the name with
         * its code in parentheses, and the faculty.
         */
        override fun convert(holder: BaseViewHolder, item: SystemCourseSelectedItemBean) {
            if (item.selectStake) {
                holder.setImageDrawable(
                    R.id.ivSelect,
                    ContextCompat.getDrawable(context, R.mipmap.ic_item_select)
                )
            } else {
                holder.setImageDrawable(
                    R.id.ivSelect,
                    ContextCompat.getDrawable(context, R.mipmap.ic_item_unselect)
                )
            }

            val typeTextView = holder.getView<TextView>(R.id.tvCourseType)
            // A new drawable is built on each bind with a fixed fill colour. The radius is 8 dp
            // truncated to whole pixels, so a density of 2.75 gives 22 px.
            val gradientDrawable = GradientDrawable().apply {
                setColor(Color.parseColor("#FFFF5D04"))
                val radius = (context.resources.displayMetrics.density * 8).toInt()
                    .toFloat()
                // The pairs run top-left, top-right, bottom-right, bottom-left, so only the
                // top-right and bottom-left corners are rounded.
                cornerRadii = floatArrayOf(
                    0f, 0f,
                    radius, radius,
                    0f, 0f,
                    radius, radius
                )
            }

            typeTextView.background=gradientDrawable

            holder.setText(R.id.tvCourseType, item.courseType)
                .setText(R.id.tvCourseName, "${item.courseName} (${item.courseCode})")
                .setText(R.id.tvCourseFaculty, item.facultyName)
        }

    }
}
