/*
 * Header that shows one of four view groups depending on viewShowStake: the login prompt, the
 * certification prompt, the course tip, or the personalisation-off notice. The public setters
 * store a state code and then call showStakeView to switch the groups. The same code decides where
 * a tap on the header leads: login, settings or sgsClick. Child text and button listeners handle
 * their own taps before the header's listener sees them.
 */
package com.fenvonix.teacher.widget.recyclerview

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.fenvonix.student.R
import com.fenvonix.teacher.ext.sgsClick
import com.fenvonix.teacher.ui.login.LoginActivity
import com.fenvonix.teacher.ui.mine.SettingActivity
import com.drarero.base.ext.getColor_main_color_blue
import com.drarero.base.ext.setHighlightText

class RecommendByCourseHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Setting this directly changes where taps go but not which group is visible; the setters
     * below also call showStakeView. Init never calls showStakeView, so the layout's own
     * visibility shows until a setter runs.
     */
    var viewShowStake = 2 //  0用户未登录，1未SGS认证，2展示课程蓝色条，3用户关闭了个性化服务

    private lateinit var groupByCourse: Group
    private lateinit var tipTv: TextView
    private lateinit var groupUnLogin:Group
    private lateinit var groupUnSGS: Group
    private lateinit var tvTipGoToSGS: TextView
    private lateinit var groupClosePersonalise:Group
    private lateinit var tvClosePersonalise:TextView
    init {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.layout_recommend_flash_by_course, this)
        groupByCourse = inflate.findViewById(R.id.groupByCourse)
        tipTv = inflate.findViewById(R.id.tvTipRecommendFlashRule)
        groupUnLogin = inflate.findViewById(R.id.groupUnLogin)
        groupUnSGS = inflate.findViewById(R.id.groupUnSGS)
        tvTipGoToSGS = inflate.findViewById(R.id.tvTipGoToSGS)
        groupClosePersonalise = inflate.findViewById(R.id.groupClosePersonalise)
        tvClosePersonalise = inflate.findViewById(R.id.tvClosePersonalise)
        // Passes the tip text, the part to emphasise and the main blue colour.
        tvTipGoToSGS.setHighlightText(
            "为了更精准的为您推荐教材，请填完成教师认证",
            "认证",
            getColor_main_color_blue()
        )
        tvTipGoToSGS.setOnClickListener {
            context.sgsClick(true)
        }
        tvClosePersonalise.setOnClickListener {
            context.startActivity(Intent(context,SettingActivity::class.java))
        }

        inflate.findViewById<Button>(R.id.btnLoginNow).setOnClickListener {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
        setOnClickListener {
            // States 1 and 2, and any other value, fall to sgsClick(true), so a tap on the course
            // tip also goes there.
            when(viewShowStake){
                0 -> { //未登录
                    context.startActivity(Intent(context, LoginActivity::class.java))
                }

                3 -> {
                    context.startActivity(Intent(context, SettingActivity::class.java))
                }

                else -> {
                    context.sgsClick( true)
                }
            }

        }
    }

    /**
     * The text is set before the state switch, so the course group appears with the new tip.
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

    //用户关闭了个性化服务
    fun setUserClosePersonaliseService() {
        viewShowStake = 3
        showStakeView()
    }

    private fun showStakeView(){
        when(viewShowStake){
            0 -> {
                groupUnLogin.isVisible = true
                groupUnSGS.isVisible = false
                groupByCourse.isVisible = false
                groupClosePersonalise.isVisible = false
            }

            1 -> {
                groupUnLogin.isVisible = false
                groupUnSGS.isVisible = true
                groupByCourse.isVisible = false
                groupClosePersonalise.isVisible = false
            }

            3 ->{
                groupUnLogin.isVisible = false
                groupUnSGS.isVisible = false
                groupByCourse.isVisible = false
                groupClosePersonalise.isVisible = true
            }
            else -> {
                groupUnLogin.isVisible = false
                groupUnSGS.isVisible = false
                groupByCourse.isVisible = true
                groupClosePersonalise.isVisible = false
            }
        }
    }
}
