/*
 * Plays the videos of one online course in an embedded web view and shows the course's chapter
 * catalog beside it. The start helpers pack the course id, the chapter to open and the access
 * flags into one bundle. mOnCreate reads that bundle and asks the view model for the catalog.
 * startObserve builds the adapter and creates the web player once the catalog arrives. Later
 * chapter clicks reuse both objects and are gated by the free, bought and preview rules.
 */
package com.fenvonix.student.ui.activity.online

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

@AndroidEntryPoint
class PlayBilibiliVideoActivity : Hilt_PlayBilibiliVideoActivity<ActivityPlayBilibiliVideoBinding>() {

    /**
     * Created only inside the catalog observer, so the lifecycle overrides check isInitialized
     * before forwarding to it.
     */
    private lateinit var web: AgentWeb
    private lateinit var adapter: OnlineCourseCatalogAdapter
    private val vm:OnlineCourseCatalogViewModel by viewModels()
    private var courseId: Int = 0
    private var groupPosition: Int = 0
    private var childPosition: Int = 0
    /**
     * Defaults to true when the bundle lacks the key, which makes every chapter playable.
     */
    private var isFree: Boolean = true
    private var buyStake: Boolean = false


    /**
     * 初始化就绪，子类在这里完成任务的开启（请求网络等操作）
     * @param savedInstanceState Bundle?
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Without the bundle, courseId stays 0 and getCatalog is never called, so no catalog or
        // player is built.
        intent.getBundleExtra(EXT_BUNDLE)?.let {
            binding.topBar.setTitle(it.getString(KEY_COURSE_NAME, "在线课程"))
            courseId = it.getInt(KEY_COURSE_ID)
            vm.getCatalog(courseId)
            groupPosition = it.getInt(KEY_GROUP_POSITION)
            childPosition = it.getInt(KEY_CHILD_POSITION)
            isFree = it.getBoolean(KEY_COURSE_IS_FREE, true)
            buyStake = it.getBoolean(KEY_COURSE_BUY_STAKE, false)
        }

        binding.topBar.setLeftBackImgClick { finish() }

        // 设置网课目录的点击事件
        binding.elCatalog.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            val tag = adapter.data[groupPosition].childList[childPosition]
            // A chapter plays if the course is free, already bought, or the chapter itself has
            // previewStake 1. For example, a paid, unbought course with a chapter whose
            // previewStake is 0 gets the purchase dialog instead of the video.
            if (isFree || buyStake || tag.previewStake == 1) {
                adapter.setSelectPosition(groupPosition, childPosition)
                web.urlLoader.loadUrl(adapter.data[groupPosition].childList[childPosition].videoUri)
            } else {
                showTipBuyDialog()
            }
            // Returning false reports the click as not consumed to the ExpandableListView.
            false
        }
    }

    /**
     * 在这里开始去观察 ViewModel 数据
     */
    override fun startObserve() {
        vm.data.observe(this, {
            // 设置目录数据
            it.success?.let { list ->
                adapter = OnlineCourseCatalogAdapter(list)
                // 设置观看权限
                adapter.setControlInfo(isFree, buyStake)
                binding.elCatalog.setAdapter(adapter)
                // Expands every group so all chapters are visible without tapping headers.
                for (i in list.indices) {
                    binding.elCatalog.expandGroup(i)
                }

                // 设置agentweb播放方式
                val videoUri = list.getOrNull(groupPosition)?.childList?.getOrNull(childPosition)?.videoUri ?: ""
                // Highlights the starting chapter with the same positions used to pick its URL, so
                // the list and the player agree.
                adapter.setSelectPosition(groupPosition, childPosition)
                web = AgentWeb.with(this)
                        .setAgentWebParent(binding.container, LinearLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator(ContextCompat.getColor(context, R.color.app_color_main_theme))
                        .createAgentWeb()
                        .ready()
                        .go(videoUri)
            }
        })
    }

    override fun onPause() {
        // The lifecycle calls are forwarded to AgentWeb so the web view pauses, resumes and is
        // torn down together with the activity.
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
        val dialog = MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setTitleText("此章节是收费章节,是否返回购买课程?")
                .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                    override fun onLeftClick(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    override fun onRightClick(dialog: Dialog) {
                        dialog.dismiss()
                        // Sends "toBuy" on the "buyOnlineCourse" bus channel before finishing, so
                        // an observer of that channel can react to the purchase choice.
                        LiveDataBus.with("buyOnlineCourse", String::class.java).postValue("toBuy")
                        finish()
                    }
                })
        dialog.show()
    }

    companion object {
        const val KEY_COURSE_ID = "courseId"
        const val KEY_COURSE_NAME: String = "courseName"
        const val KEY_GROUP_POSITION: String = "groupPosition"
        const val KEY_CHILD_POSITION: String = "childPosition"
        const val EXT_BUNDLE = "extBundle"
        const val KEY_COURSE_IS_FREE: String = "courseIsFree"
        const val KEY_COURSE_BUY_STAKE: String = "courseBuyStake"

        @JvmStatic
        fun start(context: Context, courseName: String?, courseId: Int, isFree: Boolean, buyStake: Boolean) {
            // Opens the course at its first chapter, group 0, child 0.
            start(context, courseName, courseId, 0, 0, isFree, buyStake)
        }

        @JvmStatic
        fun start(context: Context, courseName: String?, courseId: Int, groupPosition: Int, childPosition: Int, isFree: Boolean, buyStake: Boolean) {
            val intent = Intent(context, PlayBilibiliVideoActivity::class.java)
            // Every value goes into one bundle under EXT_BUNDLE. mOnCreate reads each one back by
            // the same key, so both sides must keep these keys in step.
            intent.putExtra(EXT_BUNDLE, bundleOf(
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
}
