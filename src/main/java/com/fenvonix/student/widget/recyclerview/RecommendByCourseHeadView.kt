/*
 * Shows one of four states for course-based recommendations, each backed by a constraint Group:
 * not logged in, no certification, normal course tip, or personalisation turned off. Each public
 * setter stores its state in viewShowStake and then calls showStakeView, which makes exactly one
 * group visible and hides the other three. The same stored state decides where a tap on the whole
 * header leads: the login screen, the settings screen, or sgsClick for every other value. The tip
 * text, the personalisation text and the login button carry their own fixed listeners.
 */
package com.fenvonix.student.widget.recyclerview

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.fenvonix.student.R
import com.fenvonix.student.ext.sgsClick
import com.fenvonix.student.ext.setColorText
import com.fenvonix.student.ui.login.LoginActivity
import com.fenvonix.student.ui.mine.SettingActivity

class RecommendByCourseHeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 0未登录    1没有认证    2正常显示课程    3不个性化
     */
    var viewShowStake = 2

    private var groupByCourse: Group
    private var groupUnLogin: Group
    private var groupUnSGS: Group
    private var groupClosePersonalise: Group
    private var tvTipGoToSGS: TextView
    private var tvClosePersonalise: TextView

    private var tipTv: TextView

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_recommend_flash_by_course, this)

        groupByCourse = inflate.findViewById(R.id.groupByCourse)
        tipTv = inflate.findViewById(R.id.tvTipRecommendFlashRule)
        groupUnLogin = inflate.findViewById(R.id.groupUnLogin)
        groupUnSGS = inflate.findViewById(R.id.groupUnSGS)
        tvTipGoToSGS = inflate.findViewById(R.id.tvTipGoToSGS)
        groupClosePersonalise = inflate.findViewById(R.id.groupClosePersonalise)
        tvClosePersonalise = inflate.findViewById(R.id.tvClosePersonalise)

        tvTipGoToSGS.setColorText("为了更精准的为您推荐教材，请填完成教师", "认证", R.color.tip_go_to_sgs_1)
        // These child listeners ignore viewShowStake: the tip text always calls sgsClick and the
        // personalisation text always opens settings.
        tvTipGoToSGS.setOnClickListener { context.sgsClick() }
        tvClosePersonalise.setOnClickListener { context.startActivity(Intent(context, SettingActivity::class.java)) }
        inflate.findViewById<Button>(R.id.btnLoginNow).setOnClickListener { context.startActivity(Intent(context, LoginActivity::class.java)) }

        // viewShowStake is read at tap time, so states 1 and 2 both lead to sgsClick.
        setOnClickListener {
            when (viewShowStake) {
                0 -> context.startActivity(Intent(context, LoginActivity::class.java))
                3 -> context.startActivity(Intent(context, SettingActivity::class.java))
                else -> context.sgsClick()
            }
        }
    }

    /**
     * Puts the given text in the tip view and switches to the normal course state.
     */
    fun upTipStr(tipStr: String) {
        tipTv.text = tipStr
        viewShowStake = 2
        showStakeView()
    }

    fun setNoCourseName() {
        viewShowStake = 1
        showStakeView()
    }

    fun setUserUnLogin() {
        viewShowStake = 0
        showStakeView()
    }

    fun setUserClosePersonaliseService() {
        viewShowStake = 3
        showStakeView()
    }

    /**
     * Values other than 0, 1 and 3 fall to the else branch and show the course group.
     */
    private fun showStakeView() {
        when (viewShowStake) {
            0 -> {
                groupUnLogin.visibility = VISIBLE
                groupUnSGS.visibility = GONE
                groupByCourse.visibility = GONE
                groupClosePersonalise.visibility = GONE
            }
            1 -> {
                groupUnLogin.visibility = GONE
                groupUnSGS.visibility = VISIBLE
                groupByCourse.visibility = GONE
                groupClosePersonalise.visibility = GONE
            }
            3 -> {
                groupUnLogin.visibility = GONE
                groupUnSGS.visibility = GONE
                groupByCourse.visibility = GONE
                groupClosePersonalise.visibility = VISIBLE
            }
            else -> {
                groupUnLogin.visibility = GONE
                groupUnSGS.visibility = GONE
                groupByCourse.visibility = VISIBLE
                groupClosePersonalise.visibility = GONE
            }
        }
    }
}
