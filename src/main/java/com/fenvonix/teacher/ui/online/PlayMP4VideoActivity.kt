/*
 * Plays the video lessons of one online course, with the course catalog listed under the player.
 * Launch extras carry the course id and name, whether it is free or bought, and the lesson to
 * start at. mOnCreate sets up the title bar, the catalog click handler and the player controller,
 * then asks the view model for the catalog. When the catalog arrives in startObserve, it builds
 * the adapter, expands every group and plays the starting lesson. A tapped lesson plays only when
 * access allows it; otherwise a dialog offers to leave and buy, and the lifecycle overrides pause,
 * resume or release the player.
 */
package com.fenvonix.teacher.ui.online

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.fenvonix.student.databinding.ActivityPlayMp4VideoBinding
import com.fenvonix.teacher.adapter.OnlineCourseCatalogAdapter
import com.fenvonix.teacher.data.bean.OnlineCourseCatalogChildItemBean
import com.fenvonix.teacher.data.bean.OnlineCourseCatalogItemBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.dueeeke.videocontroller.StandardVideoController
import com.dueeeke.videocontroller.component.CompleteView
import com.dueeeke.videocontroller.component.ErrorView
import com.dueeeke.videocontroller.component.GestureView
import com.dueeeke.videocontroller.component.PrepareView
import com.dueeeke.videocontroller.component.VodControlView
import com.dylanc.longan.intentExtras
import com.cyronia.base.utils.LiveDataBus
import dagger.hilt.android.AndroidEntryPoint

/**
 * 打开播放在线课程Activity(播放视频课程)
 */
@AndroidEntryPoint
class PlayMP4VideoActivity :Hilt_PlayMP4VideoActivity<ActivityPlayMp4VideoBinding>() {

    private val vm by viewModels<OnlineCourseCatalogViewModel>()
    private val courseId by intentExtras(KEY_COURSE_ID, 0)
    private val buyStake by intentExtras(KEY_COURSE_BUY_STAKE, false)
    /**
     * The default is true, so a launch without this extra lets every lesson play through the check
     * in the child click handler.
     */
    private val isFree by intentExtras(KEY_COURSE_IS_FREE, true)
    private val courseName by intentExtras(KEY_COURSE_NAME, "在线课程")
    private val paramGroupPosition by intentExtras(KEY_GROUP_POSITION, 0)
    private val paramChildPosition by intentExtras(KEY_CHILD_POSITION, 0)

    /**
     * These take the launch extras in mOnCreate (the intent is not there when the activity is
     * built) and pick the video to play once the catalog loads.
     */
    private var groupPosition = 0
    private var childPosition = 0

    /**
     * Assigned only when the catalog arrives in startObserve; the child click handler reads it to
     * find the tapped lesson.
     */
    private lateinit var adapter: OnlineCourseCatalogAdapter

    companion object {

        const val KEY_COURSE_ID = "courseId"
        const val KEY_COURSE_BUY_STAKE = "courseBuyStake"
        const val KEY_COURSE_IS_FREE = "courseIsFree"
        const val KEY_COURSE_NAME = "courseName"
        const val KEY_GROUP_POSITION = "groupPosition"
        const val KEY_CHILD_POSITION = "childPosition"

        /**
         * 打开播放在线课程Activity
         * @param context Context
         * @param courseName String 课程名
         * @param courseId Int 课程id
         * @param isFree Boolean 是否是免费课程
         * @param buyStake Boolean 是否已购买课程
         */
        @JvmStatic
        fun start(context: Context,
                  courseName:String,
                  courseId: Int,
                  isFree:Boolean,
                  buyStake:Boolean){
            // Opens at group 0, child 0, the first lesson, which matches the defaults of the
            // position extras.
            start(context,courseName, courseId,0,0,isFree,buyStake)
        }

        /**
         * 打开播放在线课程Activity
         * @param context Context
         * @param courseName String 课程名
         * @param courseId Int 课程id
         * @param groupPosition Int  一级目录所在的位置
         * @param childPosition Int 二级目录所在的位置
         * @param isFree Boolean 是否是免费课程
         * @param buyStake Boolean 是否已购买课程
         */
        @JvmStatic
        fun start(context: Context,
                  courseName:String,
                  courseId: Int,
                  groupPosition: Int,
                  childPosition:Int,
                  isFree:Boolean,
                  buyStake:Boolean){
            // The keys match the intentExtras delegates above, so each value comes back with the
            // same type it was put in with.
            val intent = Intent(context,PlayMP4VideoActivity::class.java)
                .putExtras(bundleOf(
                    KEY_COURSE_ID to courseId,
                    KEY_COURSE_NAME to courseName,
                    KEY_GROUP_POSITION to groupPosition,
                    KEY_CHILD_POSITION to childPosition,
                    KEY_COURSE_IS_FREE to isFree,
                    KEY_COURSE_BUY_STAKE to buyStake
                ))
            context.startActivity(intent)
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        groupPosition = paramGroupPosition
        childPosition = paramChildPosition
        binding.topBar.setTitle(courseName)
        binding.topBar.setLeftBackImgClick {
            /**
             *  处理点击返回
             */
            finish()
        }

        // Access check: with isFree false and buyStake false, a lesson with previewStake 1 still
        // plays, while previewStake 0 pauses the player and shows the buy dialog.
        binding.elCatalog.setOnChildClickListener { parent, v, groupPos, childPos, id ->
            val item = (adapter.data[groupPos] as OnlineCourseCatalogItemBean).childList[childPos] as OnlineCourseCatalogChildItemBean
            if(isFree || buyStake || item.previewStake == 1){
                // Moves the highlight to the tapped lesson before it starts playing.
                adapter.setSelectPosition(groupPos, childPos)
                val uri = (adapter.data[groupPos] as OnlineCourseCatalogItemBean).childList[childPos].videoUri

                playVideo(uri)
            }else{
                binding.player.pause()
                showTipBuyDialog()
            }

            // Returning false tells ExpandableListView that the click was not consumed.
            false
        }

        // The result comes back through vm.data, which startObserve watches; that is where the
        // adapter is built and playback starts.
        vm.getCatalog(courseId)

        val controller = StandardVideoController(context)


        controller.setEnableOrientation(true)
        val prepareView = PrepareView(context)//准备播放界面
        prepareView.setClickStart()
        controller.addControlComponent(prepareView)

        controller.addControlComponent(CompleteView(context))//自动完成播放界面
        controller.addControlComponent(ErrorView(context))//错误界面
        controller.addControlComponent(VodControlView(context))//播放控制界面
        val gestureView = GestureView(this)
        controller.addControlComponent(gestureView) /*播放器的手势*/

        //控制器设置
        controller.setCanChangePosition(true) //设置是否可以通过拖动改变进度

        // Attaching the controller puts the prepare, complete, error, control and gesture
        // components on top of the player.
        binding.player.setVideoController(controller)
    }

    override fun startObserve() {
        vm.data.observe(this) {
            // An emission with a null success is ignored, so no adapter is built and nothing
            // plays.
            val success = it.success ?: return@observe

            // Each new catalog emission replaces the adapter, and the flags are reapplied to it.
            adapter = OnlineCourseCatalogAdapter(success)
            adapter.setControlInfo(isFree, buyStake)

            binding.elCatalog.setAdapter(adapter)
            // Expands every group so that all lessons show without a tap.
            for(i in success.indices){
                binding.elCatalog.expandGroup(i)
            }
            // The launch positions must index an existing group and child, or this lookup throws;
            // the starting lesson plays here without the access check used on taps.
            val uri = (success[groupPosition] as OnlineCourseCatalogItemBean).childList[childPosition].videoUri
            binding.player.setUrl(uri)

            binding.player.start()
            adapter.setSelectPosition(groupPosition, childPosition)
        }
    }

    /**
     * 播放视频
     * @param path String 目录对应的视频路径
     */
    private fun playVideo(path:String){
        // Releasing first stops the current video, so the new url starts fresh instead of being
        // set on a player that is still running.
        binding.player.release()
        binding.player.setUrl(path)
        binding.player.start()
    }

    /**
     * 显示提示购买的弹窗
     */
    private fun showTipBuyDialog(){
        // The left button keeps the user on this screen, and the right button sends them off to
        // buy.
        val dialog = MultipleChoiceDialog(context)
            .setLeftColor(ContextCompat.getColor(context, com.drarero.ui.R.color.black))
            .setRightColor(ContextCompat.getColor(context, com.folioreader.R.color.colorPrimary))
            .setTitleText("此章节是收费章节,是否返回购买课程?")
            .setListener(object :MultipleChoiceDialog.OnChooseClickListener{
                override fun onLeftClick(dialog: Dialog) {
                    dialog.dismiss()

                    // Resumes the video that the child click handler paused before showing this
                    // dialog.
                    binding.player.start()
                }

                override fun onRightClick(dialog: Dialog) {
                    dialog.dismiss()
                    // Posts "toBuy" on the "buyOnlineCourse" channel for any observer of it, then
                    // closes this screen.
                    LiveDataBus.with("buyOnlineCourse", String::class.java).postValue("toBuy")
                    finish()
                }

            })
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        binding.player.resume()

    }

    override fun onPause() {
        super.onPause()
        // When currentPlayState equals 1, the player is released instead of paused; any other
        // state is only paused, so onResume can continue it.
        if (binding.player.currentPlayState == 1) {
            binding.player.release()
        } else {
            binding.player.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player when the activity ends.
        binding.player.release()
    }

    override fun onBackPressed() {
        // The player gets the back press first; the default behavior runs only when it reports
        // that it did not handle it.
        if (!binding.player.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
