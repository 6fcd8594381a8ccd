/*
 * Runs a seven-day sign-in screen. It asks the view model for the day list, rebuilds the grid from
 * each response, and sends a sign-in request either from the button or from a tap on today's cell.
 * currentSignInListData is one shared list used by the grid adapter, the span lookup and the
 * animation lookup, so each list response clears and refills it in place. After a successful
 * sign-in, the first unsigned cell is animated and then marked signed in the adapter.
 */
package com.fenvonix.student.ui.activity.mine

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.UserSignInAdapter
import com.fenvonix.student.base.BaseActivity
import com.fenvonix.student.data.bean.UserSignInData
import com.fenvonix.student.databinding.ActivityUserSignInBinding
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserSignInActivity : Hilt_UserSignInActivity<ActivityUserSignInBinding>() {

    private val vm: UserSignInViewModel by viewModels()

    /**
     * Seven initial entries. The last day passes 2 for both trailing values, where every other day
     * passes 1. The first successful list response clears and replaces all of them.
     */
    private val currentSignInListData: MutableList<UserSignInData> = mutableListOf(
        UserSignInData("第一天", 1, true, 1, 1),
        UserSignInData("第二天", 1, true, 1, 1),
        UserSignInData("第三天", 2, true, 1, 1),
        UserSignInData("第四天", 2, false, 1, 1),
        UserSignInData("第五天", 3, false, 1, 1),
        UserSignInData("第六天", 3, false, 1, 1),
        UserSignInData("第七天", 8, false, 2, 2),
    )

    /**
     * Copies the disabled flag of today's entry, meaning already signed. It is assigned only when
     * a list response arrives.
     */
    private var currentDaySignInStake = false

    override fun mOnCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).run {
            statusBarDarkFont(true, 0f)
            fitsSystemWindows(false)
            transparentBar()
        }.init()

        binding.ivBg3.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_sign_bg3))
        binding.ivBg2.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_sign_bg2))
        binding.ivBg1.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_sign_bg1))

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.btnSignInNow.setOnClickListener {
            // The button does nothing until a list response that carries a sign list has been
            // received.
            vm.signInListData.value?.success?.sign_list ?: return@setOnClickListener
            // If today is already signed, the button shows a toast instead of sending another
            // request.
            if (currentDaySignInStake) {
                toast("今天已经签到了")
                return@setOnClickListener
            }
            vm.signIn()
        }

        vm.getSignInList()
    }

    override fun startObserve() {
        vm.signInListData.observe(this) {
            // 签到列表数据显示处理
            it.success?.run {
                currentSignInListData.clear()
                // Copies each server day into a UserSignInData. Only the final entry gets 2 and 2,
                // and every earlier entry gets 1 and 1, so with seven days only index 6 differs.
                this.sign_list.forEachIndexed { index, signListDay ->
                    if (index == this.sign_list.size - 1) {
                        currentSignInListData.add(
                            UserSignInData(
                                signListDay.title,
                                signListDay.points_num,
                                signListDay.disabled,
                                2,
                                2
                            )
                        )
                    } else {
                        currentSignInListData.add(
                            UserSignInData(
                                signListDay.title,
                                signListDay.points_num,
                                signListDay.disabled,
                                1,
                                1
                            )
                        )
                    }
                }
                // today is treated as 1-based, so today = 3 reads index 2. That entry's disabled
                // flag decides whether today counts as signed.
                currentDaySignInStake =
                    currentSignInListData[this.today - 1].disabled // 今天标记为-->false-->未签到 true-->已经签到
                binding.currentDaySignInStake = currentDaySignInStake
                val adapter = UserSignInAdapter(currentSignInListData, this.today - 1)
                // Taps on signed cells are ignored. Among the other cells, only the one at
                // currentTotal sends the sign-in request.
                adapter.setOnItemClickListener { _, _, position ->
                    if (adapter.getItem(position).disabled) {
                        return@setOnItemClickListener
                    }
                    if (position == adapter.currentTotal) {  // pos为当前日期 点击签到
                        // 网络请求签到接口
                        vm.signIn()
                    }
                }
                // 每一天按自身的spanSize占列
                adapter.setGridSpanSizeLookup { gridLayoutManager, viewType, position ->
                    currentSignInListData[position].spanSize
                }
                binding.rvSignIn.adapter = adapter
            }
            it.tipErrorMsg
            it.errorMsg
        }

        //开始执行动画
        vm.signInData.observe(this) {
            it.success?.let {
                // 执行旋转动画
                // 找到当前旋转的动画的项目
                val lastItemNoSign = currentSignInListData.filter {
                    !it.disabled
                }
                // When every day is already signed, nothing animates and the button stays enabled.
                if (lastItemNoSign.isNotEmpty()) {
                    val firstIndex = currentSignInListData.indexOf(lastItemNoSign[0])
                    val firstItem = binding.rvSignIn.getChildAt(firstIndex)
                    rotate(firstItem, firstIndex)
                    binding.btnSignInNow.isEnabled = false
                }

            }
            it.tipErrorMsg
            it.errorMsg
        }
    }

    /**
     * 执行旋转动画
     */
    private fun rotate(view: View, pos: Int) {
        // Position 6, the seventh cell, fades to 0.2 alpha over 600 ms. Every other position turns
        // a full 360° about the Y axis over 800 ms.
        var rotateAnimator = if (pos == 6) {
            ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.2f).also {
                it.duration = 600
            }

        } else {
            ObjectAnimator.ofFloat(view, "rotationY", 360.0f).also {
                it.duration = 800
            }
        }

        rotateAnimator.start()
        rotateAnimator.addListener(object : AnimatorListenerAdapter() {
            // The cell is marked disabled and redrawn only after the animation ends. The binding
            // flag is set at the same time, so the layout shows today as signed.
            override fun onAnimationEnd(animation: Animator) {
                (binding.rvSignIn.adapter as UserSignInAdapter).run {
                    getItem(pos).disabled = true
                    notifyItemChanged(pos)
                    binding.currentDaySignInStake = true
                }
            }
        })
    }
}
