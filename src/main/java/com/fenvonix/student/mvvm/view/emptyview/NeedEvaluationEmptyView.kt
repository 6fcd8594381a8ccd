/*
 * Shows a tip message in a layout inflated into this ConstraintLayout; the text is set once at
 * construction and can be replaced later through upTipStr.
 */
package com.fenvonix.student.mvvm.view.emptyview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvonix.student.R

class NeedEvaluationEmptyView @JvmOverloads constructor(
    context: Context,
    tipStr: String,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val tipTv: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_need_evaluation_empty_view, this).apply {
            tipTv = findViewById(R.id.tvTipStr)
            tipTv.text = tipStr
        }
    }

    /**
     * Replaces only the label text; the inflated layout and its other views stay as they are.
     */
    fun upTipStr(tipStr: String) {
        tipTv.text = tipStr
    }
}
