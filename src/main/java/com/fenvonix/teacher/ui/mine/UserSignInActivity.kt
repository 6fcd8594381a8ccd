/*
 * Shows a seven-day sign-in grid and a sign-in button, both driven by two LiveData streams from
 * the view model. mOnCreate wires the views and requests the sign list. startObserve rebuilds
 * currentSignInListData and a new adapter from each list response, and reads today's entry to set
 * currentDaySignInStake and the button state. A successful sign-in response animates the first
 * entry not yet disabled. When that animation ends, the entry is marked disabled and the button is
 * locked.
 */
package com.fenvonix.teacher.ui.mine

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityUserSignInBinding
import com.fenvonix.teacher.adapter.UserSignInAdapter
import com.fenvonix.teacher.data.TeacherSignModel
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint

/**
 * 功能：签到页
 */
@AndroidEntryPoint
class UserSignInActivity : Hilt_UserSignInActivity<ActivityUserSignInBinding>() {
    /**
     * True once today's entry is disabled (already signed) or a sign-in succeeds; it blocks repeat
     * sign-in from the button and the grid.
     */
    private var currentDaySignInStake = false

    private val vm: UserSignInViewModel by viewModels()

    /**
     * Backing list for the grid and its span lookup; the list observer clears and refills it, and
     * only the final entry gets spanSize 2 and itemType 2.
     */
    private val currentSignInListData = mutableListOf(TeacherSignModel("第一天", 1, disabled = true, spanSize = 1, itemType = 1))
        .apply {
            add(TeacherSignModel("第二天", 1, disabled = true, spanSize = 1, itemType = 1))
            add(TeacherSignModel("第三天", 2, disabled = true, spanSize = 1, itemType = 1))
            add(TeacherSignModel("第四天", 2, disabled = false, spanSize = 1, itemType = 1))
            add(TeacherSignModel("第五天", 3, disabled = false, spanSize = 1, itemType = 1))
            add(TeacherSignModel("第六天", 3, disabled = false, spanSize = 1, itemType = 1))
            add(TeacherSignModel("第七天", 8, disabled = false, spanSize = 2, itemType = 2))
        }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Dark status bar icons over transparent bars, with content not fitted to the system
        // windows.
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0f)
            fitsSystemWindows(false)
            transparentBar()
            init()
        }
        binding.ivBg3.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_sign_bg3))
        binding.ivBg2.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_sign_bg2))
        binding.ivBg1.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_sign_bg1))

        binding.ivBack.setOnClickListener { finish() }

        // A tap before the first list response holds a sign list returns silently, so sign-in
        // cannot start before the grid state is known.
        binding.btnSignInNow.setOnClickListener {
            val item = vm.signInListData.value?.success?.signList ?: return@setOnClickListener
            if (currentDaySignInStake) {
                toast("今天已经签到了")
                return@setOnClickListener
            }
            vm.signIn()
        }

        // The response arrives through signInListData, where startObserve builds the grid.
        vm.getSignInList()
    }

    override fun startObserve() {
        vm.signInListData.observe(this@UserSignInActivity) { bean ->
            bean.success?.let { result ->
                currentSignInListData.clear()
                // Only the last index gets the wide layout: with seven entries, index 6 takes
                // spanSize 2 and itemType 2, and indices 0 to 5 take 1.
                result.signList.forEachIndexed { index, student ->
                    currentSignInListData.add(
                        if (index == result.signList.size - 1)
                            TeacherSignModel(
                                student.title,
                                student.points_num,
                                disabled = student.disabled,
                                spanSize = 2,
                                itemType = 2
                            ) else
                            TeacherSignModel(
                                student.title,
                                student.points_num,
                                disabled = student.disabled,
                                spanSize = 1,
                                itemType = 1
                            )
                    )
                }
                // today is 1-based, so today = 3 reads index 2; a value outside 1 to the list size
                // throws an IndexOutOfBoundsException here.
                currentDaySignInStake = currentSignInListData[result.today - 1].disabled
                binding.btnSignInNow.isEnabled = !currentDaySignInStake

                if (currentDaySignInStake) {
                    binding.btnSignInNow.text = "今日已签到"
                    binding.btnSignInNow.setTextColor(ContextCompat.getColor(context, R.color.gray_ff))
                } else {
                    binding.btnSignInNow.text = "立即签到"
                    binding.btnSignInNow.setTextColor(ContextCompat.getColor(context, com.just.agentweb.R.color.white))
                }

                // A fresh adapter is built on every list response; the second argument is today's
                // 0-based index.
                val adapter =
                    UserSignInAdapter(
                        currentSignInListData,
                        result.today - 1
                    )
                // A grid tap signs in only if the entry is not disabled, its position equals
                // adapter.currentTotal, and today is not yet signed.
                adapter.setOnItemClickListener { _, _, position ->
                    if (adapter.getItem(position).disabled || position != adapter.currentTotal || currentDaySignInStake) return@setOnItemClickListener
                    vm.signIn()
                }
                // Column span per position comes from the list: 1 for ordinary days, 2 for the
                // last.
                adapter.setGridSpanSizeLookup { _, _, position ->
                    currentSignInListData[position].spanSize
                }
                binding.rvSignIn.adapter = adapter
            }
            bean.tipErrorMsg
            bean.errorWithCode
        }

        vm.signInData.observe(this@UserSignInActivity) { bean ->
            bean.success?.let {
                // Takes the first entry not disabled as the one just signed; with days 1 to 3
                // disabled, this gives index 3.
                val signInStakeList = currentSignInListData.filter { !it.disabled }
                if (signInStakeList.isNotEmpty()) {
                    val index = currentSignInListData.indexOf(signInStakeList[0])
                    currentDaySignInStake = true
                    // getChildAt counts attached child views rather than adapter positions, and
                    // the two agree while the grid is laid out from its first item.
                    val view = binding.rvSignIn.getChildAt(index)
                    rotate(view, index)
                    binding.btnSignInNow.isEnabled = false
                }
            }
            bean.tipErrorMsg
            bean.errorWithCode
        }
    }

    /**
     * Position 6, the wide last cell, fades alpha from 1 to 0.2 over 600 ms; any other cell spins
     * a full turn around Y over 800 ms.
     */
    private fun rotate(target: View, pos: Int) {
        val animator: ObjectAnimator
        if (pos == 6) {
            animator = ObjectAnimator.ofFloat(target, "alpha", 1f, 0.2f)
            animator.duration = 600
        } else {
            animator = ObjectAnimator.ofFloat(target, "rotationY", 360f)
            animator.duration = 800
        }
        animator.start()
        // The end callback still fires after start() because the animation ends on a later frame.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                (binding.rvSignIn.adapter as UserSignInAdapter).apply {
                    // Disabling the item only after the animation keeps the cell's old look while
                    // it spins, then redraws it as signed.
                    getItem(pos).disabled = true
                    notifyItemChanged(pos)
                }
                binding.btnSignInNow.isEnabled = false
                binding.btnSignInNow.text = "今日已签到"
                binding.btnSignInNow.setTextColor(ContextCompat.getColor(context, R.color.gray_ff))
            }
        })
    }
}
