/*
 * Shows an empty-state panel with a single tip text; the constructor inflates the layout into this
 * ConstraintLayout and sets the tip, and upTipStr replaces it later.
 */
package com.fenvonix.student.widget.emptyview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenvonix.student.R

/**
 *   Description : 教材未评估空白页
 */
class NeedEvaluationEmptyView @JvmOverloads constructor(context: Context, tipStr:String,attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var tipTv:TextView

    init {
        // Inflating with this as the root attaches the layout to this view, so findViewById finds
        // the tip text among the new children.
        tipTv = LayoutInflater.from(context).inflate(R.layout.layout_need_evaluation_empty_view, this).findViewById(R.id.tvTipStr)
        tipTv.text = tipStr
    }

    fun upTipStr(tipStr: String) {
        tipTv.text = tipStr
    }
}
