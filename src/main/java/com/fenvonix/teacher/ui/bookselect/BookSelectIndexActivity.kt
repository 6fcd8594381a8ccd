/*
 * Hosts a single textbook-selection fragment for the book selection home page and asks that
 * fragment to refresh both its left and right sides whenever the activity comes back into view.
 * mOnCreate sets the top bar and commits the fragment into flContent. onRestart and onNewIntent
 * both call the lazily created fragment's refresh methods. startAndClearTop launches with
 * clear-top and single-top flags, so an instance already on the stack receives onNewIntent instead
 * of a new copy being stacked.
 */
package com.fenvonix.teacher.ui.bookselect

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityBookSelectIndexBinding
import com.drarero.base.BaseActivity
import com.drarero.base.binding.PageName

import dagger.hilt.android.AndroidEntryPoint

/**
 * Describe：选书首页
 *
 */
@PageName("选书首页")
@AndroidEntryPoint
class BookSelectIndexActivity :
    Hilt_BookSelectIndexActivity<ActivityBookSelectIndexBinding>() {

    /**
     * Created once per activity instance, so the refresh calls in onRestart and onNewIntent reach
     * the same object that loadBookSelectFragment committed.
     */
    private val teacherTextbookSelectionFragment: TeacherTextbookSelectionFragment by lazy { TeacherTextbookSelectionFragment() }

    override fun startObserve() {
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        //设置监听
        binding.topBar.title = "选书"
        binding.topBar.setLeftBackImgClick { finish() }
        loadBookSelectFragment()

    }

    override fun onRestart() {
        super.onRestart()
        teacherTextbookSelectionFragment.refreshLeftFragment()
        teacherTextbookSelectionFragment.refreshRightFragment()
    }

    /**
     * 设置了SingleTop时不会重新走OnCreate逻辑，在此刷新左右两侧
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see this launch rather than the
        // original one.
        setIntent(intent)
        teacherTextbookSelectionFragment.refreshLeftFragment()
        teacherTextbookSelectionFragment.refreshRightFragment()
    }

    /**
     * 加载fragment并设置
     */
    private fun loadBookSelectFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.flContent, teacherTextbookSelectionFragment)
        transaction.commit()
    }

    /**
     * Only forwards to the fragment, which performs the actual tab switch.
     */
    fun changeTabToSelectBookRight() {
        teacherTextbookSelectionFragment.changeTabToSelectBookRight()
    }


    companion object {
        fun startAndClearTop(context: Context) {
            val intent = Intent(context, BookSelectIndexActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // A non-activity context such as the application has no task to join, so NEW_TASK is
            // required to start the activity; activity contexts stay in their current task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
