/*
 * Plays a course's MP4 lessons beside an expandable catalog of chapters and lessons. Callers
 * launch it through the companion start functions, which pack the course id, name, starting group
 * and child positions, and the free and bought flags into the intent extras. mOnCreate wires the
 * catalog click handler, asks the view model for the catalog and builds the player controller.
 * startObserve builds the adapter when the catalog arrives, expands its groups and plays the
 * lesson at the stored positions. A locked lesson pauses playback and shows a dialog that either
 * resumes or posts a buy request on the LiveDataBus and closes the screen.
 */
package com.fenvonix.student.ui.activity.online

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.adapter.OnlineCourseCatalogAdapter
import com.fenvonix.student.databinding.ActivityPlayMp4VideoBinding
import com.fenvonix.student.util.LiveDataBus
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.dueeeke.videocontroller.StandardVideoController
import com.dueeeke.videocontroller.component.CompleteView
import com.dueeeke.videocontroller.component.ErrorView
import com.dueeeke.videocontroller.component.GestureView
import com.dueeeke.videocontroller.component.PrepareView
import com.dueeeke.videocontroller.component.VodControlView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlayMP4VideoActivity : Hilt_PlayMP4VideoActivity<ActivityPlayMp4VideoBinding>() {

    private val vm: OnlineCourseCatalogViewModel by viewModels()
    /**
     * Each extra is read once, on first access. A missing or wrongly typed value falls back to the
     * default after the elvis, so a bare intent opens course 0 at position 0,0 and is treated as
     * free.
     */
    private val courseId by lazy { intent?.extras?.get(KEY_COURSE_ID) as? Int ?: 0 }
    private val buyStake by lazy { intent?.extras?.get(KEY_COURSE_BUY_STAKE) as? Boolean ?: false }
    private val isFree by lazy { intent?.extras?.get(KEY_COURSE_IS_FREE) as? Boolean ?: true }
    private val courseName by lazy { intent?.extras?.get(KEY_COURSE_NAME) as? String ?: "在线课程" }
    private val paramGroupPosition by lazy { intent?.extras?.get(KEY_GROUP_POSITION) as? Int ?: 0 }
    private val paramChildPosition by lazy { intent?.extras?.get(KEY_CHILD_POSITION) as? Int ?: 0 }
    private lateinit var adapter: OnlineCourseCatalogAdapter
    /**
     * Mutable copies of the starting positions. They are read only when a catalog result arrives
     * in startObserve.
     */
    private var groupPosition = 0
    private var childPosition = 0

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // The intent is only available once the activity is attached
        groupPosition = paramGroupPosition
        childPosition = paramChildPosition
        binding.topBar.setTitle(courseName)
        binding.topBar.setLeftBackImgClick { finish() }
        // The lambda parameters shadow the fields, so a tap uses the tapped indices and leaves the
        // stored start positions unchanged. Returning false reports the click as not consumed.
        binding.elCatalog.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val childBean = adapter.data[groupPosition].childList[childPosition]
            // A lesson is playable when the whole course is free, the course was bought, or that
            // lesson's previewStake is 1. For example, in a paid, unbought course a lesson with
            // previewStake 0 pauses playback and opens the buy dialog.
            if (isFree || buyStake || childBean.previewStake == 1) {
                adapter.setSelectPosition(groupPosition, childPosition)
                playVideo(adapter.data[groupPosition].childList[childPosition].videoUri)
            } else {
                binding.player.pause()
                showTipBuyDialog()
            }
            false
        }
        // The catalog arrives through vm.data, which is observed in startObserve. The adapter is
        // assigned only there, so the click handler above reads it only after a catalog has
        // loaded.
        vm.getCatalog(courseId)
        // The controller gathers the prepare, complete, error, on-demand control and gesture
        // components before it is attached to the player.
        val controller = StandardVideoController(context)
        controller.setEnableOrientation(true)
        val prepareView = PrepareView(context)
        prepareView.setClickStart()
        controller.addControlComponent(prepareView)
        controller.addControlComponent(CompleteView(context))
        controller.addControlComponent(ErrorView(context))
        controller.addControlComponent(VodControlView(context))
        controller.addControlComponent(GestureView(this))
        controller.setCanChangePosition(true)
        binding.player.setVideoController(controller)
    }

    override fun startObserve() {
        // Only a successful result is handled. Each emission builds a fresh adapter and restarts
        // playback at the stored positions. Those positions index the list directly, so they must
        // fall inside the returned groups and their child lists.
        vm.data.observe(this) { result ->
            result.success?.let {
                adapter = OnlineCourseCatalogAdapter(it)
                adapter.setControlInfo(isFree, buyStake)
                binding.elCatalog.setAdapter(adapter)
                // Every group is expanded so that all lessons show without extra taps.
                it.indices.forEach { index ->
                    binding.elCatalog.expandGroup(index)
                }
                val videoUri = it[groupPosition].childList[childPosition].videoUri
                binding.player.setUrl(videoUri)
                binding.player.start()
                adapter.setSelectPosition(groupPosition, childPosition)
            }
        }
    }

    private fun playVideo(path: String) {
        // The current source is released before setUrl, so the newly chosen lesson replaces it and
        // starts playing.
        binding.player.release()
        binding.player.setUrl(path)
        binding.player.start()
    }

    private fun showTipBuyDialog() {
        MultipleChoiceDialog(context)
            .setLeftColor(ContextCompat.getColor(context, R.color.black))
            .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setTitleText("此章节是收费章节,是否返回购买课程?")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog) {
                    dialog.dismiss()
                    // Cancelling resumes the video that was paused before the dialog opened.
                    binding.player.start()
                }

                override fun onRightClick(dialog: Dialog) {
                    dialog.dismiss()
                    // The "toBuy" message on the "buyOnlineCourse" channel is posted for whatever
                    // observes that channel, and then this screen closes.
                    LiveDataBus.with("buyOnlineCourse", String::class.java).postValue("toBuy")
                    finish()
                }
            })
            .show()
    }

    override fun onResume() {
        super.onResume()
        binding.player.resume()
    }

    override fun onPause() {
        super.onPause()
        if (binding.player.currentPlayState == 1) {
            binding.player.release()
        } else {
            binding.player.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player when the activity is destroyed.
        binding.player.release()
    }

    override fun onBackPressed() {
        // The player handles Back first. Only when it returns false does the default Back
        // behaviour run.
        if (!binding.player.onBackPressed()) {
            super.onBackPressed()
        }
    }

    companion object {
        const val KEY_COURSE_ID = "courseId"
        const val KEY_COURSE_NAME = "courseName"
        const val KEY_COURSE_BUY_STAKE = "courseBuyStake"
        const val KEY_COURSE_IS_FREE = "courseIsFree"
        const val KEY_GROUP_POSITION = "groupPosition"
        const val KEY_CHILD_POSITION = "childPosition"

        /**
         * Starts at the first lesson of the first group (0, 0).
         */
        @JvmStatic
        fun start(
            context: Context,
            courseName: String,
            courseId: Int,
            isFree: Boolean,
            buyStake: Boolean
        ) {
            start(context, courseName, courseId, 0, 0, isFree, buyStake)
        }

        @JvmStatic
        fun start(
            context: Context,
            courseName: String,
            courseId: Int,
            groupPosition: Int,
            childPosition: Int,
            isFree: Boolean,
            buyStake: Boolean
        ) {
            // Each key here matches a companion constant that the lazy fields read back.
            val bundle = Bundle()
            bundle.putInt(KEY_COURSE_ID, courseId)
            bundle.putString(KEY_COURSE_NAME, courseName)
            bundle.putInt(KEY_GROUP_POSITION, groupPosition)
            bundle.putInt(KEY_CHILD_POSITION, childPosition)
            bundle.putBoolean(KEY_COURSE_IS_FREE, isFree)
            bundle.putBoolean(KEY_COURSE_BUY_STAKE, buyStake)
            val intent = Intent(context, PlayMP4VideoActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
