/*
 * Runs a daily check-in screen. It starts three background animations and asks the view model for
 * the check-in list. Each list result clears and refills currentSignInListData, then builds a new
 * grid adapter from it. The button, or a tap on today's cell, calls signIn. A successful result
 * animates the first unchecked cell, then marks it checked in the adapter and sets the binding
 * flag. currentDaySignInStake comes from the list result and stops the button from signing in
 * twice.
 */
package com.fenvonix.student.ui.mine

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.UserSignInAdapter
import com.fenvonix.student.data.bean.UserSignInData
import com.fenvonix.student.databinding.ActivityUserSignInBinding
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserSignInActivity : Hilt_UserSignInActivity<ActivityUserSignInBinding>() {

    private val vm by viewModels<UserSignInViewModel>()
    private var currentDaySignInStake = false//指示当天是否签到
    /**
     * Holds seven entries, and only the last has span 2. Each list result clears and refills it,
     * and the grid's span lookup reads it by position.
     */
    private val currentSignInListData = mutableListOf(
        UserSignInData("第一天", 1, true, 1, 1),
        UserSignInData("第二天", 1, true, 1, 1),
        UserSignInData("第三天", 2, true, 1, 1),
        UserSignInData("第四天", 2, false, 1, 1),
        UserSignInData("第五天", 3, false, 1, 1),
        UserSignInData("第六天", 3, false, 1, 1),
        UserSignInData("第七天", 8, false, 2, 2)
    )

    override fun mOnCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).run {
            statusBarDarkFont(true, 0f)
            fitsSystemWindows(false)
            transparentBar()
            init()
        }

        binding.ivBg3.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_sign_bg3))
        binding.ivBg2.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_sign_bg2))
        binding.ivBg1.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_sign_bg1))

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.btnSignInNow.setOnClickListener {
            // The button does nothing until a list result with a success payload has arrived.
            val model = vm.signInListData.value ?: return@setOnClickListener
            val signList = model.success?.sign_list ?: return@setOnClickListener
            if(currentDaySignInStake){
                toast("今天已经签到了")
                return@setOnClickListener
            }
            vm.signIn()
        }

        vm.getSignInList()

    }

    override fun startObserve() {

        vm.signInListData.observe(this) {
            val success = it.success
            if (success != null) {
                //签到列表数据
                currentSignInListData.clear()
                // The last entry gets span 2 and all others get 1, so with 7 entries indices 0 to
                // 5 take span 1 and index 6 takes span 2.
                success.sign_list.forEachIndexed { i, bean ->
                    if(i == success.sign_list.size - 1){
                        //最后一天
                        currentSignInListData.add(UserSignInData(bean.title, bean.points_num, bean.disabled, 2, 2))
                    }else{
                        currentSignInListData.add(
                            UserSignInData(bean.title,bean.points_num,bean.disabled,1,1)
                        )
                    }

                }

                //指示当天是否已经签到
                currentDaySignInStake = currentSignInListData[success.today - 1].disabled
                // today is 1-based, so today = 3 reads index 2's disabled flag, and the layout
                // binding mirrors it.
                binding.currentDaySignInStake = currentDaySignInStake

                // The adapter receives today's zero-based index, and item taps compare against its
                // currentTotal.
                val adapter = UserSignInAdapter(currentSignInListData, success.today - 1)
                //设置item点击事件
                adapter.setOnItemClickListener { _, _, pos ->
                    if(adapter.getItem(pos).disabled) return@setOnItemClickListener //已经签到了
                    // Taps on already-checked cells return early, so only today's unchecked cell
                    // calls signIn.
                    if(pos == adapter.currentTotal){
                        //如果点击是今日,立即签到,bean数据不操作,在结果中设置了
                        vm.signIn()
                    }
                }
                // Each cell spans its entry's spanSize, so the last day takes two columns.
                adapter.setGridSpanSizeLookup { _, _, position ->
                    currentSignInListData[position].spanSize
                }
                //显示签到列表数据
                binding.rvSignIn.adapter = adapter
            }

            it.tipErrorMsg
            it.errorMsg
        }

        vm.signInData.observe(this) {
            if(it.success != null){
                //签到成功
                val unSignInBean = currentSignInListData.filter { !it.disabled }
                if(unSignInBean.isNotEmpty()){
                    val pos = currentSignInListData.indexOf(unSignInBean[0])
                    // Looks up the cell by attached child index, used here as the list position;
                    // the force unwrap throws if no child is there.
                    val itemView = binding.rvSignIn.getChildAt(pos)!!
                    rotate(itemView, pos)
                    // The button is disabled as soon as the animation starts, before the data is
                    // updated.
                    binding.btnSignInNow.isEnabled = false
                }
            }
            it.tipErrorMsg
            it.errorMsg
        }
    }

    /**
     * @param view item视图
     * @param pos 当前的item列表位置
     */
    private fun rotate(view: View, pos: Int){
        // Position 6 fades alpha from 1 to 0.2 over 600 ms, and any other cell spins one full turn
        // on Y over 800 ms.
        val animator = if(pos == 6) {  //第7天 特殊组件设置Alpha变化
            ObjectAnimator.ofFloat(view, "alpha", 1f, 0.2f).apply {
                duration = 600
            }
        }else ObjectAnimator.ofFloat(view, "rotationY", 360f).apply {
            duration = 800
        }

        animator.start()
        animator.addListener(object : AnimatorListenerAdapter(){
            //动画结束
            override fun onAnimationEnd(animation: Animator) {
                val adapter = binding.rvSignIn.adapter as UserSignInAdapter
                // The entry is marked checked only when the animation ends, so the cell redraws in
                // its checked state after the spin or fade.
                adapter.getItem(pos).disabled = true //update data
                adapter.notifyItemChanged(pos)
                binding.currentDaySignInStake = true
            }
        })

    }
}
