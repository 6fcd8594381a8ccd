/*
 * Shows a non-cancelable list of matching users for the user to pick one, or a link to go and
 * verify instead. The adapter is built from the stored roleType, filled with the passed list, and
 * selection is tracked in selectPos. The confirm button hands the selected item's id to the
 * callback set through setOnConfirmClick. The link text starts the teacher or student flow, and
 * the school and user values from the constructor are passed along to it.
 */
package com.fenvonix.student.widget.dialog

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
import com.fenvonix.student.R
import com.fenvonix.student.adapter.mine.SearchUserProductivelyAdapter
import com.drarero.model.SearchUserInfoItemBean
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.databinding.DialogSearchUserProductivelyBinding
import com.fenvonix.student.ui.mine.authentication.student.StudentUnSGSActivity
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherUnSGSActivity

class SearchUserProductivelyDialog(
    context: Context, val list: List<SearchUserInfoItemBean>, val schoolName: String,
    val schoolId: String,
    val code: String,
    val userName: String
) : Dialog(context, R.style.CustomDialog) {
    private var clickInterface: OnClickInterface? = null
    private lateinit var adapter: SearchUserProductivelyAdapter
    /**
     * Index of the row treated as currently chosen; the click handler relies on that row's choose
     * flag being the one set, starting with row 0.
     */
    var selectPos = 0
    private val gotoSGS = "未查询到相关信息，去认证"

    /**
     * Returns the dialog itself so the call can be chained, for example straight into show().
     */
    fun setOnConfirmClick(face: OnClickInterface): Dialog {
        clickInterface = face
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogSearchUserProductivelyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        adapter = SearchUserProductivelyAdapter(KVManager.getInt("roleType", 0))
        // Clears the old row, then sets the new one. If the same row is clicked again it is
        // toggled twice, so it stays as it was.
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.getItem(selectPos)
            bean.choose = !bean.choose
            adapter.notifyItemChanged(selectPos)

            val newBean = adapter.getItem(position)
            newBean.choose = !newBean.choose
            adapter.notifyItemChanged(position)
            selectPos = position
        }
        adapter.setList(list)
        binding.rvStudent.adapter = adapter
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            // The dialog is not dismissed here; the callback gets the dialog so it can close it
            // itself.
            clickInterface?.onClick(this, list[selectPos].id)
        }

        val goTosgS =
            SpannableStringBuilder(gotoSGS)
        // Colors the text from the first "去" to the end, so only that tail looks like a link.
        goTosgS.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.tip_go_to_sgs_1)),
            gotoSGS.indexOf("去"), gotoSGS.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        goTosgS.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // A roleType of 1 opens the teacher flow; any other value, including the
                    // default 0, opens the student flow.
                    if (KVManager.getInt("roleType", 0) == 1) {
                        TeacherUnSGSActivity.startActivityBySearcherNoData(
                            context,
                            schoolName,
                            schoolId,
                            code,
                            userName
                        )
                    } else {
                        StudentUnSGSActivity.startActivityBySearcherNoData(
                            context,
                            schoolName,
                            schoolId,
                            code,
                            userName
                        )
                    }
                }
            }, gotoSGS.indexOf("去"), gotoSGS.length,
            0
        )
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan, and
        // the link would do nothing.
        binding.tvGoToSGS.movementMethod = LinkMovementMethod.getInstance()
        binding.tvGoToSGS.text = goTosgS
    }


    interface OnClickInterface {
        fun onClick(dialog: Dialog, id: Int)
    }
}
