/*
 * Plays the videos of one online course and shows the course's lessons as an expandable chapter
 * list next to the player. The companion start functions pack the course id, name, price flags and
 * an initial chapter and lesson index into Intent extras, and the lazy properties read them back
 * with defaults. mOnCreate wires the lesson-click paywall, asks the view model for the catalog and
 * builds the player controller. When the catalog arrives, startObserve builds the adapter and
 * starts the lesson at the launch indices. The lifecycle overrides then pause, resume or release
 * that single player.
 */
package com.fenvonix.student.ui.online

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.adapter.OnlineCourseCatalogAdapter
import com.fenvonix.student.data.bean.OnlineCourseCatalogItemBean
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
import java.io.Serializable

@AndroidEntryPoint
class PlayMP4VideoActivity : Hilt_PlayMP4VideoActivity<ActivityPlayMp4VideoBinding>() {
    /**
     * Starting chapter index, copied from the launch extras in mOnCreate and read by the catalog
     * observer. The click listener's parameters shadow this field and the next one, so tapping a
     * lesson never changes them.
     */
    private var groupPosition = 0
    private var childPosition = 0
    private val vm: OnlineCourseCatalogViewModel by viewModels()
    /**
     * Assigned only inside the catalog observer, and rebuilt on each successful emission.
     */
    private lateinit var adapter: OnlineCourseCatalogAdapter
    /**
     * Each lazy value falls back to its default when the extra is missing or has another type. The
     * course id falls back to 0, and isFree falls back to true, which leaves every lesson
     * playable.
     */
    private val courseId: Int by lazy(LazyThreadSafetyMode.NONE) { //课程id
        intent?.extras?.get(KEY_COURSE_ID) as? Int ?: 0
    }
    private val buyStake: Boolean by lazy(LazyThreadSafetyMode.NONE) { //是否已购买课程
        intent?.extras?.get(KEY_COURSE_BUY_STAKE) as? Boolean ?: false
    }
    private val isFree: Boolean by lazy(LazyThreadSafetyMode.NONE) { //课程是否免费
        intent?.extras?.get(KEY_COURSE_IS_FREE) as? Boolean ?: true
    }
    private val courseName: String by lazy(LazyThreadSafetyMode.NONE) { //课程名称
        intent?.extras?.get(KEY_COURSE_NAME) as? String ?: "在线课程"
    }
    private val paramGroupPosition: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_GROUP_POSITION) as? Int ?: 0
    }
    private val paramChildPosition: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_CHILD_POSITION) as? Int ?: 0
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setTitle(courseName)
        binding.topBar.setLeftBackImgClick { finish() }

        // Lesson taps are gated here. With isFree=false, buyStake=false and previewStake=0,
        // playback is paused and the purchase dialog opens. With previewStake=1, or with either
        // course-level flag true, the lesson is selected and played.
        binding.elCatalog.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val data =
                (adapter.data[groupPosition] as OnlineCourseCatalogItemBean).childList[childPosition]
            //isFree整个课程免费，buyStake购买整个课程，data.previewStake此课时免费
            if (!isFree && !buyStake && data.previewStake != 1) {
                binding.player.pause()
                showTipBuyDialog()
            } else {
                this.adapter.setSelectPosition(groupPosition, childPosition)
                playVideo(
                    (adapter.data[groupPosition] as OnlineCourseCatalogItemBean)
                        .childList[childPosition].videoUri
                )
            }
            // Returning false reports the child click as not consumed.
            false
        }

        //播放页面跳转
        groupPosition = paramGroupPosition
        childPosition = paramChildPosition

        // The catalog is requested asynchronously. Playback starts only when startObserve receives
        // the result.
        vm.getCatalog(courseId)

        // The controller gets its overlays for prepare, completion, error, seek bar and gestures
        // before it is attached to the player.
        val controller = StandardVideoController(context)
        controller.setEnableOrientation(true)

        val prepareView = PrepareView(context) //准备播放界面
        prepareView.setClickStart() //点击开始播放
        controller.addControlComponent(prepareView)
        controller.addControlComponent(CompleteView(context)) //自动完成播放界面
        controller.addControlComponent(ErrorView(context)) //错误界面
        controller.addControlComponent(VodControlView(context)) //点播控制条
        controller.addControlComponent(GestureView(this)) //手势控制
        controller.setCanChangePosition(true) //拖动条

        binding.player.setVideoController(controller)
    }

    override fun startObserve() {
        vm.data.observe(this) {
            // Only a successful result is handled. Every successful emission replaces the adapter,
            // expands every group and restarts the launch lesson.
            it.success?.let { catalogList ->
                adapter = OnlineCourseCatalogAdapter(catalogList)
                adapter.setControlInfo(isFree, buyStake)
                binding.elCatalog.setAdapter(adapter)
                for (i in 0 until catalogList.size) binding.elCatalog.expandGroup(i) //展开列表

                //页面跳转播放视频处理
                val videoUri =
                    (catalogList[groupPosition] as OnlineCourseCatalogItemBean).childList[childPosition].videoUri
                // The launch indices are used without a bounds check, so indices outside the
                // loaded catalog throw here. Each group is cast to OnlineCourseCatalogItemBean.
                binding.player.setUrl(videoUri)
                binding.player.start()

                //页面跳转设置选中
                this.adapter.setSelectPosition(groupPosition, childPosition)
            }
        }
    }

    /**
     * The player is released before the new URL is set, so the previous stream is dropped rather
     * than left running.
     */
    private fun playVideo(path: String) {
        binding.player.release()
        binding.player.setUrl(path)
        binding.player.start()
    }

    //弹出是否购买对话框
    private fun showTipBuyDialog() {
        MultipleChoiceDialog(context)
            .setLeftColor(ContextCompat.getColor(context, R.color.black))
            .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setTitleText("此章节是收费章节,是否返回购买课程?")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                // Resumes the video that the click listener paused before opening this dialog.
                override fun onLeftClick(dialog: Dialog) {
                    dialog.dismiss()
                    binding.player.start()
                }

                // Posts "toBuy" on the "buyOnlineCourse" bus channel for whoever observes it, then
                // closes the player.
                override fun onRightClick(dialog: Dialog) {
                    dialog.dismiss()
                    //返回购买
                    LiveDataBus
                        .with("buyOnlineCourse", String::class.java)
                        .postValue("toBuy")
                    finish()
                }
            }).show()
    }

    override fun onResume() {
        super.onResume()
        // Continues playback that onPause paused.
        binding.player.resume()
    }

    override fun onPause() {
        super.onPause()
        // 1: player is still preparing
        if (binding.player.currentPlayState == 1) {
            binding.player.release()
        } else {
            binding.player.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player when the activity is destroyed, after any earlier pause or release in
        // onPause.
        binding.player.release()
    }

    override fun onBackPressed() {
        // The player gets the back press first. The activity handles it only when the player
        // returns false.
        if (!binding.player.onBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * These keys are shared by start, which writes the extras, and the lazy properties, which read
     * them.
     */
    companion object {
        const val KEY_COURSE_ID = "courseId"
        const val KEY_COURSE_BUY_STAKE = "courseBuyStake"
        const val KEY_COURSE_IS_FREE = "courseIsFree"
        const val KEY_COURSE_NAME = "courseName"
        const val KEY_GROUP_POSITION = "groupPosition"
        const val KEY_CHILD_POSITION = "childPosition"

        /**
         * 启动播放界面
         * @param context Context
         * @param courseName 课程名称
         * @param courseId 课程id
         * @param buyStake 是否购买锁定的课时
         * @param isFree 课程是否免费
         */
        @JvmStatic
        fun start(
            context: Context,
            courseName: String,
            courseId: Int,
            isFree: Boolean,
            buyStake: Boolean
        ) {
            // Opens the first lesson of the first chapter (indices 0, 0). Note the argument order:
            // isFree comes before buyStake.
            start(context, courseName, courseId, 0, 0, isFree, buyStake)
        }

        /**
         * 启动播放界面
         * @param context Context
         * @param courseName 课程名称
         * @param courseId 课程id
         * @param groupPosition 指定播放ExpandableListView的group下标
         * @param childPosition 指定播放ExpandableListView的child下标
         * @param buyStake 是否购买锁定的课时
         * @param isFree 课程是否免费
         */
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
            // Each key/value pair is routed to the matching putExtra overload by its runtime type.
            // For the six values built here, only the Int, String and Boolean branches can match.
            val intent = Intent(context, PlayMP4VideoActivity::class.java)
            arrayOf<Pair<String, Any>>(
                KEY_COURSE_ID to courseId,
                KEY_COURSE_NAME to courseName,
                KEY_GROUP_POSITION to groupPosition,
                KEY_CHILD_POSITION to childPosition,
                KEY_COURSE_IS_FREE to isFree,
                KEY_COURSE_BUY_STAKE to buyStake
            ).forEach { (key, value) ->
                when (value) {
                    is Int -> intent.putExtra(key, value)
                    is Long -> intent.putExtra(key, value)
                    is CharSequence -> intent.putExtra(key, value)
                    is String -> intent.putExtra(key, value)
                    is Float -> intent.putExtra(key, value)
                    is Double -> intent.putExtra(key, value)
                    is Char -> intent.putExtra(key, value)
                    is Short -> intent.putExtra(key, value)
                    is Boolean -> intent.putExtra(key, value)
                    is Serializable -> intent.putExtra(key, value)
                    is Bundle -> intent.putExtra(key, value)
                    is Parcelable -> intent.putExtra(key, value)
                    is Array<*> -> when {
                        // Object arrays of these three element types are stored as Serializable.
                        // Arrays of any other element type throw IllegalArgumentException.
                        value.isArrayOf<CharSequence>() -> intent.putExtra(key, value as Serializable)
                        value.isArrayOf<String>() -> intent.putExtra(key, value as Serializable)
                        value.isArrayOf<Parcelable>() -> intent.putExtra(key, value as Serializable)
                        else -> throw IllegalArgumentException(
                            "Intent extra " + key + " has wrong type " + value.javaClass.name
                        )
                    }
                    is IntArray -> intent.putExtra(key, value)
                    is LongArray -> intent.putExtra(key, value)
                    is FloatArray -> intent.putExtra(key, value)
                    is DoubleArray -> intent.putExtra(key, value)
                    is CharArray -> intent.putExtra(key, value)
                    is ShortArray -> intent.putExtra(key, value)
                    is BooleanArray -> intent.putExtra(key, value)
                    else -> throw IllegalArgumentException(
                        "Intent extra " + key + " has wrong type " + value.javaClass.name
                    )
                }
            }
            // The context starts the activity directly.
            context.startActivity(intent)
        }
    }
}
