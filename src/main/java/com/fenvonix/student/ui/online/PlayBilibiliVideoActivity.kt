/*
 * Shows an online course's catalog as an expandable chapter and section list and plays the chosen
 * section's video URI in an embedded AgentWeb page. The start helpers pack course id, name,
 * starting chapter and section and two access flags into a nested bundle. mOnCreate reads that
 * bundle and requests the catalog, and startObserve builds the adapter and web view once it
 * arrives and loads the starting section. Clicking a locked paid section shows a dialog that can
 * send the user back to buy the course.
 */
package com.fenvonix.student.ui.online

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.adapter.OnlineCourseCatalogAdapter
import com.fenvonix.student.databinding.ActivityPlayBilibiliVideoBinding
import com.fenvonix.student.util.LiveDataBus
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.just.agentweb.AgentWeb
import dagger.hilt.android.AndroidEntryPoint

/**
 * 使用哔哩哔哩播放器播放在线课程的Activity
 *
 */
@AndroidEntryPoint
class PlayBilibiliVideoActivity : Hilt_PlayBilibiliVideoActivity<ActivityPlayBilibiliVideoBinding>() {

    private val vm: OnlineCourseCatalogViewModel by viewModels()
    private var courseId = 0
    private lateinit var web: AgentWeb
    private lateinit var adapter: OnlineCourseCatalogAdapter
    private var groupPosition = 0//要跳过去的章
    private var childPosition = 0//要跳过去的节
    /**
     * With no bundle, the defaults isFree = true and buyStake = false leave every section
     * playable.
     */
    private var isFree = true
    private var buyStake = false

    override fun mOnCreate(savedInstanceState: Bundle?) {
        val bundle = intent.getBundleExtra(EXT_BUNDLE)
        if (bundle != null) {
            binding.topBar.title = bundle.getString(KEY_COURSE_NAME, "在线课程")
            courseId = bundle.getInt(KEY_COURSE_ID, 0)
            // The result arrives through vm.data in startObserve, which reads the groupPosition
            // and childPosition fields when it builds the list.
            vm.getCatalog(courseId)
            groupPosition = bundle.getInt(KEY_GROUP_POSITION, 0)
            childPosition = bundle.getInt(KEY_CHILD_POSITION, 0)
            isFree = bundle.getBoolean(KEY_COURSE_IS_FREE, true)
            buyStake = bundle.getBoolean(KEY_COURSE_BUY_STAKE, false)
        }
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        // These lambda parameters shadow the fields, so a click never changes the starting
        // positions.
        binding.elCatalog.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val childVo = adapter.data[groupPosition].childList[childPosition]
            // A section is locked only when the course is paid, not bought, and its previewStake
            // is not 1. For example, isFree = false, buyStake = false and previewStake = 0 shows
            // the dialog, while previewStake = 1 plays the video.
            if (!isFree && !buyStake && childVo.previewStake != 1) {
                showTipBuyDialog()
            } else {
                adapter.setSelectPosition(groupPosition, childPosition)
                web.urlLoader.loadUrl(adapter.data[groupPosition].childList[childPosition].videoUri)
            }
            // Returning false reports the click as not consumed by this listener.
            return@setOnChildClickListener false
        }
    }

    override fun startObserve() {
        vm.data.observe(this) {
            // Only a successful result builds the screen; other results leave it empty.
            it.success?.let { list ->
                adapter = OnlineCourseCatalogAdapter(list)
                adapter.setControlInfo(isFree, buyStake)
                binding.elCatalog.setAdapter(adapter)
                for (i in 0 until list.size) {
                    binding.elCatalog.expandGroup(i)
                }
                //设置即将自动播放的数据，并设置选中状态
                val videoUrl =
                    list.getOrNull(groupPosition)?.childList?.getOrNull(childPosition)?.videoUri ?: ""
                // If the starting positions are out of range, videoUrl falls back to an empty
                // string, but the selection is still set to those positions.
                adapter.setSelectPosition(this.groupPosition, this.childPosition)
                // Each successful emission builds a new adapter and a new AgentWeb inside the
                // container.
                web = AgentWeb.with(this)
                    .setAgentWebParent(binding.container, LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator(ContextCompat.getColor(context, R.color.app_color_main_theme))
                    .createAgentWeb()
                    .ready()
                    .go(videoUrl)
            }
        }
    }

    override fun onPause() {
        // web exists only after the first successful catalog, so each lifecycle call is guarded by
        // isInitialized.
        if (::web.isInitialized) web.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        if (::web.isInitialized) web.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        if (::web.isInitialized) web.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    private fun showTipBuyDialog() {
        MultipleChoiceDialog(context)
            .setLeftColor(ContextCompat.getColor(context, R.color.black))
            .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setTitleText("此章节是收费章节,是否返回购买课程?")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClick(dialog: Dialog) {
                    dialog.dismiss()
                    // Posts "toBuy" on the "buyOnlineCourse" channel before finishing, so a
                    // subscriber can react to the purchase request.
                    LiveDataBus.with("buyOnlineCourse", String::class.java).postValue("toBuy")
                    finish()
                }

            })
            .show()
    }

    companion object {
        const val KEY_COURSE_NAME = "courseName"
        const val KEY_COURSE_ID = "courseId"
        const val KEY_GROUP_POSITION = "groupPosition"
        const val KEY_CHILD_POSITION = "childPosition"
        const val KEY_COURSE_IS_FREE = "courseIsFree"
        const val KEY_COURSE_BUY_STAKE = "courseBuyStake"
        const val EXT_BUNDLE = "extBundle"

        /**
         * Opens the course at chapter 0, section 0.
         */
        @JvmStatic
        fun start(
            context: Context,
            courseName: String?,
            courseId: Int,
            isFree: Boolean,
            buyStake: Boolean
        ) {
            start(context, courseName, courseId, 0, 0, isFree, buyStake)
        }

        @JvmStatic
        fun start(
            context: Context,
            courseName: String?,
            courseId: Int,
            groupPosition: Int,
            childPosition: Int,
            isFree: Boolean,
            buyStake: Boolean
        ) {
            val intent = Intent(context, PlayBilibiliVideoActivity::class.java)
            // A null courseName is stored as null; mOnCreate's getString default then shows "在线课程"
            // as the title.
            val bundle = bundleOf(
                KEY_COURSE_ID to courseId,
                KEY_COURSE_NAME to courseName,
                KEY_GROUP_POSITION to groupPosition,
                KEY_CHILD_POSITION to childPosition,
                KEY_COURSE_IS_FREE to isFree,
                KEY_COURSE_BUY_STAKE to buyStake
            )
            // All values travel inside one bundle under EXT_BUNDLE, which mOnCreate reads with
            // getBundleExtra.
            intent.putExtra(EXT_BUNDLE, bundle)
            context.startActivity(intent)
        }
    }
}
