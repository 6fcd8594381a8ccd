/*
 * Shows a dialog that cannot be cancelled and lists search results. The user picks one row and
 * confirms, which passes that row's id to a callback. The user can also tap the tinted end of a
 * prompt, which starts TeacherSgsActivity with the school and user details. The adapter's click
 * listener keeps selectPos on the chosen row and flips the choose flag on the old and new rows.
 * The confirm button reads list[selectPos].id. A confirm press does nothing unless
 * setOnConfirmClick was called first.
 */
package com.fenvonix.teacher.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.fenvonix.student.databinding.DialogSearchUserProductivelyBinding
import com.fenvonix.teacher.adapter.SearchUserProductivelyAdapter
import com.fenvonix.teacher.ui.mine.authentication.TeacherSgsActivity
import com.drarero.feature.epub.R
import com.drarero.model.SearchUserInfoItemBean

class SearchUserProductivelyDialog(
    context: Context,
    val list: List<SearchUserInfoItemBean>,
    val schoolName: String,
    val schoolId: String,
    val code: String,
    val userName: String
) : Dialog(context, R.style.CustomDialog) {

    /**
     * Index of the row last clicked. It starts at 0, so confirming without any tap reports the
     * first entry's id.
     */
    var selectPos = 0

    private lateinit var adapter: SearchUserProductivelyAdapter

    private var clickInterface: OnClickInterface? = null

    /**
     * Returns the dialog itself so the call can be chained.
     */
    fun setOnConfirmClick(clickInterface: OnClickInterface): Dialog {
        this.clickInterface = clickInterface
        return this
    }

    private val gotoSGS = "未查询到相关信息，去认证"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DialogSearchUserProductivelyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses and outside touches don't close it. Only ivClose dismisses here.
        setCancelable(false)

        adapter = SearchUserProductivelyAdapter()
        adapter.apply {
            // Flips choose on the old selection, then on the clicked row, and redraws both. For
            // example, with selectPos 2 and a tap on row 5, row 2 is flipped and redrawn, then row
            // 5, and selectPos becomes 5.
            setOnItemClickListener { _, _, position ->
                getItem(selectPos).choose = !getItem(selectPos).choose
                notifyItemChanged(selectPos)
                getItem(position).choose = !getItem(position).choose
                notifyItemChanged(position)
                selectPos = position
            }
            setList(list)
        }
        binding.rvStudent.adapter = adapter

        binding.ivClose.setOnClickListener {
            this.dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            // This does not dismiss the dialog. The callback receives the dialog so it can close
            // it.
            clickInterface?.onClick(this, list[selectPos].id)
        }

        val ss = SpannableStringBuilder(gotoSGS)
        // The colour and the click span both run from the first "去" to the end of the string.
        // Exclusive-exclusive means text inserted at either edge is not covered.
        ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, com.fenvonix.student.R.color.tip_go_to_sgs_1)),
            gotoSGS.indexOf("去"),
            gotoSGS.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // schoolId must parse as a decimal Int, or toInt throws NumberFormatException when
                // the link is tapped.
                TeacherSgsActivity.start4NoSearchResult(context, 1, schoolId.toInt(), schoolName, code, userName)
            }
        }, gotoSGS.indexOf("去"), gotoSGS.length, 0)
        // Without LinkMovementMethod, the span is drawn but taps never reach the ClickableSpan.
        binding.tvGoToSGS.movementMethod = LinkMovementMethod.getInstance()
        binding.tvGoToSGS.text = ss
    }

    fun interface OnClickInterface {
        fun onClick(dialog: Dialog, id: Int)
    }
}
