/*
 * Shows a teacher's textbook selection screen. It has two tabs, backed by a ViewPager2 holding a
 * left and a right child fragment, and a draggable floating button for logged-in users. On resume
 * it waits briefly and reads an SGS type from KVManager. It then either shows a tip panel, or
 * shows the content and asks the view model for a teacher switch value and an SGS tip check. The
 * switch value gates the public refresh methods. Error code 206 from the tip check hides the
 * content and opens a dialog. initView must run before the refresh and tab methods, because it
 * creates the child fragments they use.
 */
package com.fenvonix.teacher.ui.bookselect

import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.fenvonix.student.databinding.FragmentTeacherTextbookSelectionBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ext.sgsClick
import com.drarero.base.ext.color
import com.drarero.base.ext.isVisible
import com.drarero.base.general.recycle.FragmentPagerAdapter
import com.drarero.core.ui.R as CxGlCoreR
import com.drarero.ui.widget.dialog.TipKnowDialog

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TeacherTextbookSelectionFragment : Hilt_TeacherTextbookSelectionFragment<FragmentTeacherTextbookSelectionBinding>() {

    private val vm: BookSelectIndexViewModel by viewModels()

    private var userId = 0
    private var schoolId = 0
    /**
     * Read once in initView from the stored login state; both refresh methods require it to be
     * true.
     */
    private var isLogin = false
    /**
     * Starts at 0 and is replaced by each successful teacherSwitchData result, so the refresh
     * methods do nothing until a response with 2 arrives.
     */
    private var teacherSwitch = 0

    /**
     * Filled only while empty, so a recreated view reuses the same two child fragment instances
     * that the lateinit fields point at.
     */
    private val fragments = mutableListOf<Fragment>()

    private lateinit var teacherSelectBookLeftFragment: TeacherSelectBookLeftFragment
    private lateinit var teacherSelectBookRightFragment: TeacherSelectBookRightFragment

    /**
     * lastX and lastY are view-local down coordinates used for each move step; downRawX and
     * downRawY are screen coordinates used to measure the whole drag at release, because local
     * coordinates shift as the view moves.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var downRawX = 0f
    private var downRawY = 0f

    private var tipKnowDialog: TipKnowDialog? = null

    override fun initView() {
        // When logged out, the floating button is hidden and userId and schoolId stay 0.
        isLogin = KVManager.getBoolean("login_state", false)
        if (isLogin) {
            userId = KVManager.getInt("userId", 0)
            schoolId = KVManager.getInt("userSchoolId", 0)
            binding.ivFollowGzh.isVisible(true)
        } else {
            binding.ivFollowGzh.isVisible(false)
        }

        initFragment()

        binding.rlNotSubmit.setOnClickListener {
            selectedPosition(0)
        }
        binding.rlSubmitted.setOnClickListener {
            selectedPosition(1)
        }

        // 可拖动的悬浮按钮，拖动后抬起时消费事件，不触发点击
        binding.ivFollowGzh.setOnTouchListener{ v, event ->
            val x = event.x
            val y = event.y
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = x
                    lastY = y
                    downRawX = event.rawX
                    downRawY = event.rawY
                }

                MotionEvent.ACTION_MOVE -> {
                    // lastX is not updated here because the view is relaid out under the finger.
                    // For example, a down at local x=20 and a move at x=35 shift the view 15 px
                    // right, after which the finger sits near local x=20 again.
                    val moveX = x - lastX
                    val moveY = y - lastY
                    binding.ivFollowGzh.layout(
                        (binding.ivFollowGzh.left + moveX).toInt(),
                        (binding.ivFollowGzh.top + moveY).toInt(),
                        (binding.ivFollowGzh.right + moveX).toInt(),
                        (binding.ivFollowGzh.bottom + moveY).toInt()
                    )
                }

                MotionEvent.ACTION_UP -> {
                    val moveX = event.rawX - downRawX
                    val moveY = event.rawY - downRawY
                    // An offset beyond the touch slop counts as a drag and consumes the up event,
                    // so no click fires.
                    val slop = ViewConfiguration.get(v.context).scaledTouchSlop
                    // With a slop of 8 px, a release 5 px from the down point returns false and
                    // the click listener fires; a release 12 px away returns true and no click
                    // fires.
                    if (Math.abs(moveX) <= slop && Math.abs(moveY) <= slop) {
                        return@setOnTouchListener false
                    }
                    return@setOnTouchListener true
                }

            }
            // Returning false lets the view's own touch handling run, which keeps click detection
            // working while this listener repositions the view.
            false
        }

        binding.ivFollowGzh.setOnClickListener {
            CxBusinessUtils.calWxGzh(currentContext)
        }
    }

    override fun startObserve() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        vm.teacherSwitchData.observe(viewLifecycleOwner) {
            it.success?.run {
                teacherSwitch = result
            }
            it.errorWithCode?.run {
                toast(msg)
            }
            it.tipErrorMsg?.run {
                toast(this)
            }
        }

        vm.teacherSgsTipData.observe(viewLifecycleOwner) {
            it.success
            it.errorWithCode?.run {
                // Any other error code only shows a toast and leaves the panels as they are.
                if (code == 206) {
                    binding.llTip2Sgs.visibility = View.VISIBLE
                    binding.llContent.visibility = View.GONE
                    // 未填写sgs信息，弹窗提示
                    showSgsInfoErrorDialog(msg)
                } else {
                    toast(msg)
                }
            }
            it.tipErrorMsg?.run {
                toast(this)
            }

        }
    }

    private fun initFragment() {
        if (fragments.isEmpty()) {
            teacherSelectBookLeftFragment = TeacherSelectBookLeftFragment.newInstance()
            teacherSelectBookRightFragment = TeacherSelectBookRightFragment.newInstance()

            fragments.add(teacherSelectBookLeftFragment)
            fragments.add(teacherSelectBookRightFragment)
        }

        binding.viewPager.adapter = FragmentPagerAdapter(requireActivity(), fragments)
        binding.viewPager.isUserInputEnabled = false
        // With only two pages, a limit of 2 keeps both pages alive once created.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedPosition(position)
            }
        })

        // Starts on the first tab and applies its header styling.
        selectedPosition(0)
    }

    override fun onResume() {
        super.onResume()
        // Runs in the view lifecycle scope so it is cancelled with the view; the isAdded and view
        // check after the 500 ms wait covers the fragment leaving in between.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            if (!isAdded || view == null) return@launch
            // An unset SGSType reads as 0, which shows the tip panel and sends no requests.
            if (KVManager.getInt("SGSType", 0) == 0) {
                binding.llContent.visibility = View.GONE
                binding.llTip2Sgs.visibility = View.VISIBLE
            } else {
                binding.llContent.visibility = View.VISIBLE
                binding.llTip2Sgs.visibility = View.GONE
                // Both requests use the same default parameter map; their results come back
                // through the observers set up in startObserve.
                vm.checkTeacherSwitch(AppSettings.getBookSelectDefaultParamMap())
                vm.checkTeacherSgsTip(AppSettings.getBookSelectDefaultParamMap())
            }
        }
    }

    /**
     * Only 0 and 1 restyle the headers; any other position just moves the pager.
     */
    private fun selectedPosition(position: Int) {
        binding.viewPager.setCurrentItem(position)
        when (position) {
            0 -> {
                binding.tvNotSubmit.setTextColor(currentContext.color(CxGlCoreR.color.theme_color))
                binding.tvNotSubmit.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.lineNotSubmit.setBackgroundColor(currentContext.color(CxGlCoreR.color.theme_color))

                binding.tvSubmitted.setTextColor(currentContext.color(CxGlCoreR.color.black_99))
                binding.tvSubmitted.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.lineSubmitted.setBackgroundColor(currentContext.color(com.just.agentweb.R.color.white))
            }
            1 -> {
                binding.tvSubmitted.setTextColor(currentContext.color(CxGlCoreR.color.theme_color))
                binding.tvSubmitted.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.lineSubmitted.setBackgroundColor(currentContext.color(CxGlCoreR.color.theme_color))

                binding.tvNotSubmit.setTextColor(currentContext.color(CxGlCoreR.color.black_99))
                binding.tvNotSubmit.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.lineNotSubmit.setBackgroundColor(currentContext.color(com.just.agentweb.R.color.white))
            }
        }
    }

    /**
     * Returns early while a dialog is still showing, so repeated 206 errors on later resumes do
     * not stack dialogs; a null message changes nothing.
     */
    fun showSgsInfoErrorDialog(errorInfo: String?) {
        tipKnowDialog?.run {
            if (isShowing) {
                return
            }
        }
        errorInfo?.let {
            binding.llContent.visibility = View.GONE
            binding.llTip2Sgs.visibility = View.VISIBLE

            tipKnowDialog = TipKnowDialog(currentContext)
                .setTipContent(it)
                .setActionText("去修改")
                .setOnKnowClick {
                    it.dismiss()
                    currentContext.sgsClick()
                    // Clearing the field lets the next error build a fresh dialog.
                    tipKnowDialog = null
                }
            tipKnowDialog?.show()
        }
    }

    fun refreshLeftFragment() {
        // Does nothing unless the user is logged in and the last successful switch value was 2.
        if (isLogin && teacherSwitch == 2) {
            teacherSelectBookLeftFragment.loadData()
        }
    }

    fun refreshRightFragment() {
        if (isLogin && teacherSwitch == 2) {
            teacherSelectBookRightFragment.refreshData()
        }
    }

    /**
     * Relies on initView having created the right fragment; calling this earlier throws because
     * the lateinit field is unset. It selects the right page, then tab index 3 inside it.
     */
    fun changeTabToSelectBookRight() {
        selectedPosition(1)
        teacherSelectBookRightFragment.selectTabIndex(3)
    }
}
