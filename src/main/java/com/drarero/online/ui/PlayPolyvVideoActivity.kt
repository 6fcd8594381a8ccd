/*
 * Plays the chapters of one online course in a Polyv video view, with the course catalog in an
 * expandable list and an optional EPUB transcript popup. mOnCreate wires the player views,
 * registers player listeners and asks OnlineCourseCatalogViewModel for the catalog. startObserve
 * then builds the catalog adapter and plays the chapter chosen by the intent positions. Chapter
 * taps, the mobile-data prompt, Wi-Fi recovery and the retry view all go through play, which
 * records vid and bitrate so later calls can replay the same video. readDocument downloads the
 * chapter's EPUB, splits it into sections and shows the popup through the main-looper handler.
 */
package com.drarero.online.ui

import com.fenvonix.teacher.ui.online.OnlineCourseCatalogViewModel
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.cxui.polyv.player.PolyvPlayerMediaController
import com.fenvonix.cxui.polyv.util.PolyvNetworkDetection
import com.fenvonix.cxui.polyv.util.PolyvScreenUtils
import com.fenvonix.student.databinding.ActivityPolyvPlayerBinding
import com.fenvonix.teacher.adapter.OnlineCourseCatalogAdapter
import com.fenvonix.teacher.util.DownloadUtil
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.teacher.widget.popupwindow.OnlineDocPopupWindow
import com.drarero.ui.R
import com.dylanc.longan.application
import com.dylanc.longan.intentExtras
import com.easefun.polyvsdk.PolyvBitRate
import com.easefun.polyvsdk.PolyvSDKUtil
import com.easefun.polyvsdk.video.PolyvVideoUtil
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2
import com.easefun.polyvsdk.vo.PolyvADMatterVO
import com.github.mertakdut.CssStatus
import com.github.mertakdut.Reader
import com.github.mertakdut.exception.OutOfPagesException
import com.github.mertakdut.exception.ReadingException
import com.gyf.immersionbar.ImmersionBar
import com.cyronia.base.utils.GlideUtil
import com.cyronia.base.utils.LiveDataBus
import dagger.hilt.android.AndroidEntryPoint
import java.net.MalformedURLException
import java.net.URL

@AndroidEntryPoint
class PlayPolyvVideoActivity :
    Hilt_PlayPolyvVideoActivity<ActivityPolyvPlayerBinding>() {

    /**
     * bitrate and vid hold the last values passed to play, even when play returns early. The
     * flow-play button, Wi-Fi recovery and the retry view replay them.
     */
    private var bitrate: Int = 0
    private var vid: String? = null
    private var epubUri: String? = null
    /**
     * Target position built up during a horizontal swipe. 0 means no swipe is in progress, so the
     * next swipe callback seeds it from the current position.
     */
    private var fastForwardPos: Int = 0

    private var onlineDocPopupWindow: OnlineDocPopupWindow? = null
    /**
     * Section count of the last EPUB, taken from the OutOfPagesException thrown by the probe in
     * readDocument.
     */
    private var pageCount: Int = 0
    private val networkDetection: PolyvNetworkDetection by lazy {
        PolyvNetworkDetection(
            context
        )
    }
    private var adapter: OnlineCourseCatalogAdapter? = null
    private var flowButtonOnClickListener: View.OnClickListener? = null

    //文稿加载完成后显示文稿弹窗
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        // readDocument posts message 1 after filling the popup's adapter. Because this handler
        // runs on the main looper, the popup is shown under viewLayout on the main thread.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                onlineDocPopupWindow?.showAsDropDown(
                    binding.viewLayout
                )
                onlineDocPopupWindow?.recyclerView?.scrollToPosition(0);//显示文档时显示最上面的文字
            }
        }
    }

    /**
     * Launch extras written by start; a missing extra takes its default. Since KEY_IS_FREE
     * defaults to true, a missing flag lets every tapped chapter play.
     */
    private val courseId: Int by intentExtras(KEY_COURSE_ID, 0)
    private val isFree: Boolean by intentExtras(KEY_IS_FREE, true)
    private val buyStake: Boolean by intentExtras(KEY_BUY_STAKE, false)
    private val groupPosition: Int by intentExtras(KEY_GROUP_POSITION, 0)
    private val childPosition: Int by intentExtras(KEY_CHILD_POSITION, 0)
    private val courseCover: String by intentExtras(KEY_COURSE_COVER, "")

    private val vm by viewModels<OnlineCourseCatalogViewModel>()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(false, 0f).statusBarColor(R.color.black).init()
        GlideUtil.loadImg(courseCover, binding.ivVideoCover)

        findIdAndNew()
        initView()
        PolyvScreenUtils.generateHeight16_9(this)
        initExpandableListView()
        loadCatalog()

        // The transcript popup's height is the screen height minus the player area's layout
        // height. Example: 2340 − 720 gives 1620 pixels.
        val heightPixels = application.resources.displayMetrics.heightPixels
        val height = binding.viewLayout.layoutParams.height
        onlineDocPopupWindow= OnlineDocPopupWindow(context,heightPixels-height)

    }

    override fun startObserve() {
        // A successful catalog emission replaces the adapter, expands every group and plays the
        // chapter at groupPosition and childPosition. Emissions without success are ignored.
        vm.data.observe(this) {
            val data = it.success ?: return@observe
            val adapter = OnlineCourseCatalogAdapter(data)
            this.adapter = adapter
            binding.expandedMenu.setAdapter(adapter)

            for (i in data.indices) {
                binding.expandedMenu.expandGroup(i)
            }

            adapter.setControlInfo(isFree, buyStake)

            val child = adapter.getChild(groupPosition, childPosition)
            adapter.setSelectPosition(groupPosition, childPosition)
            initNetworkDetection()
            binding.playerMediaController.changeToSmallScreen()
            epubUri = child.epubUri
            // The document button shows only when the starting chapter has an EPUB link.
            binding.playerMediaController.showDocumentBtn(epubUri != null)
            play(child.pVideoId, PolyvBitRate.ziDong.getNum())
        }
    }

    private fun loadCatalog() {
        vm.getCatalog(courseId)
    }

    private fun initExpandableListView() {
        // A tapped chapter plays when the course is free, already bought, or the chapter's
        // previewStake is 1; otherwise the purchase prompt opens. adapter is set by startObserve
        // before the list has any children to tap. Returning false leaves the click unconsumed.
        binding.expandedMenu.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val child = adapter!!.getChild(groupPosition, childPosition)
            if (isFree || buyStake || child.previewStake == 1) {
                initNetworkDetection()
                adapter!!.setSelectPosition(groupPosition, childPosition)
                binding.playerMediaController.changeToSmallScreen()
                epubUri = child.epubUri
                play(child.pVideoId, PolyvBitRate.ziDong.getNum())
            } else {
                showTipBuyDialog()
            }
            false
        }
    }

    /**
     * Hands the detection object and flow-play views to the controller and sets the network
     * listener again. It runs before each play started from the catalog.
     */
    private fun initNetworkDetection() {
        binding.playerMediaController.setPolyvNetworkDetetion(
            networkDetection,
            binding.llFlowPlay,
            binding.tvFlowPlay,
            binding.tvCancelFlowPlay,
            0
        )
        networkDetection.setOnNetworkChangedListener { _ ->
            if (binding.videoView.isLocalPlay) {
                //播放本地视频(直接播放)不需要校验
                return@setOnNetworkChangedListener
            }
            // On mobile data without permission, a playing video is paused and the flow-play
            // prompt appears with only its continue button. On Wi-Fi, a visible prompt is hidden.
            // Playback then resumes, or the last vid is replayed if the player is not in a
            // playback state.
            if (networkDetection.isMobileType) {
                if (!networkDetection.isAllowMobile && binding.videoView.isPlaying) {
                    //当连接类型为mobile类型，且没有允许使用移动网络播放，且正在播放，则暂停播放
                    binding.videoView.pause(true)
                    binding.llFlowPlay.visibility = View.VISIBLE
                    binding.tvCancelFlowPlay.visibility = View.GONE
                }
            } else if (networkDetection.isWifiType) {
                //当连接类型为wifi类型，且流量播放布局正在展示时，隐藏该布局并继续播放
                if (binding.llFlowPlay.visibility == View.VISIBLE) {
                    binding.llFlowPlay.visibility = View.GONE
                    if (binding.videoView.isInPlaybackState) {
                        binding.videoView.start()
                    } else {
                        play(vid, bitrate)
                    }
                }
            }
        }
    }

    /**
     * The right button posts "toBuy" on the "buyOnlineCourse" LiveDataBus channel and closes this
     * screen. The left button only dismisses the dialog.
     */
    private fun showTipBuyDialog() {
        MultipleChoiceDialog(context)
            .setLeftColor(ContextCompat.getColor(context, R.color.black))
            .setRightColor(ContextCompat.getColor(context, com.folioreader.R.color.colorPrimary))
            .setTitleText("此章节是收费章节,是否返回购买课程?")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClick(dialog: Dialog) {
                    dialog.dismiss()
                    LiveDataBus.with("buyOnlineCourse", String::class.java).postValue("toBuy")
                    finish()
                }
            })
            .show()
    }

    /**
     * Connects the controller, main video view, auxiliary view and loading indicators to each
     * other. A screen-size change closes the transcript popup, and the top bar's document action
     * runs readDocument.
     */
    private fun findIdAndNew() {
        binding.playerMediaController.initConfig(binding.viewLayout)
        binding.playerMediaController.setAudioCoverView(binding.videoCoverView)
        binding.auxiliaryVideoView.setPlayerBufferingIndicator(binding.auxiliaryLoadingProgress)
        binding.playerAuxiliaryView.setPolyvVideoView(binding.videoView)
        binding.videoView.setMediaController(binding.playerMediaController)
        binding.videoView.setAuxiliaryVideoView(binding.auxiliaryVideoView)
        binding.videoView.setPlayerBufferingIndicator(binding.loadingLayout)
        binding.loadingLayout.bindVideoView(binding.videoView)

        //屏幕切换时关闭文稿弹窗
        binding.playerMediaController.setScreenChangedListener {
            onlineDocPopupWindow?.dismiss()
        }

        //显示返回的点击监听
        binding.playerMediaController.setTopActionListener(object : PolyvPlayerMediaController.TopActionListener {
            override fun clickBack() {
                finish()
            }

            override fun clickDocument() {
                readDocument()
            }
        })
    }
    /**
     * 获取文档内容
     */
    private fun readDocument() {
        // Without an EPUB link there is nothing to download, so a toast reports it and nothing
        // else happens.
        if (epubUri == null) {
            toast("暂无文稿")
            return
        }
        binding.progressBar.visibility = View.VISIBLE
           // Downloads the EPUB under the "EpubFile" name and shows progress in progressBar. A
           // failure hides the bar and shows a toast.
           DownloadUtil.get() .download(epubUri!!, "EpubFile", object : DownloadUtil.OnDownloadListener{
               override fun onDownloadSuccess(filePath: String, fileName: String) {
                   binding.progressBar.visibility = View.GONE
                   // An open popup is left as it is rather than refilled.
                   if (onlineDocPopupWindow!!.isShowing()) {
                       return;
                   }
                   // Old sections are cleared so repeated opens do not stack content from earlier
                   // reads.
                   onlineDocPopupWindow!!.onlineDocAdapter.clearData()
                   onlineDocPopupWindow!!.docTitle.text="文稿"

                   val epubReader = Reader()

                   // These reader settings decide what each section string holds before it reaches
                   // the popup adapter.
                   epubReader.setMaxContentPerSection(1250)
                   epubReader.setCssStatus(CssStatus.OMIT)
                   epubReader.setIsIncludingTextContent(true)
                   epubReader.setIsOmittingTitleTag(true)
                   // If the file cannot be opened, a toast shows the reader's message and no popup
                   // appears.
                   try {
                       epubReader.setFullContent(filePath)
                   } catch (e: ReadingException) {
                       e.printStackTrace()
                       toast(e.message)
                       return
                   }
                   // Reading section Int.MAX_VALUE is a probe. It is expected to throw
                   // OutOfPagesException, whose pageCount gives the number of sections. On a
                   // ReadingException, pageCount keeps its previous value, which is 0 on the first
                   // read.
                   try {
                       epubReader.readSection(Int.MAX_VALUE)
                   } catch (e: ReadingException) {
                       e.printStackTrace()
                       toast(e.message)
                   } catch (e: OutOfPagesException) {
                       e.printStackTrace()
                       pageCount = e.pageCount
                   }
                   // Adds sections 1 through pageCount in order; for example, pageCount 3 reads 1,
                   // 2 and 3. A failing section is skipped and the rest still load.
                   for (i in 1 until pageCount + 1) {
                       try {
                           onlineDocPopupWindow!!.onlineDocAdapter
                               .addData(epubReader.readSection(i).sectionContent)
                       } catch (e: ReadingException) {
                           e.printStackTrace()
                       } catch (e: OutOfPagesException) {
                           e.printStackTrace()
                       }
                   }
                   // The popup is shown through the main-looper handler, not directly from this
                   // download callback.
                   val msg = Message()
                   msg.what = 1
                   handler.sendMessage(msg)

               }

               override fun onDownloading(progress: Int) {
                   binding.progressBar.progress = progress
               }

               override fun onDownloadFailed() {
                   binding.progressBar.visibility = View.GONE
                   toast("文件加载失败")
               }

           })
    }

    /* 播放器相关初始化 */
    private fun initView() {
        /***设置视频开关***/
        binding.videoView.setOpenAd(true) //开启广告
        binding.videoView.setOpenTeaser(true)
        binding.videoView.setOpenTeaserWhenLocalPlay(true)
        binding.videoView.setOpenQuestion(true) //开启问答
        binding.videoView.setOpenSRT(true) //开启字幕
        binding.videoView.setOpenPreload(true, 2) //开启预加载功能
        //视频是否可以跑马灯显示
        binding.videoView.setOpenMarquee(true)
        binding.videoView.setAutoContinue(false)
        //开启手势检测
        binding.videoView.setNeedGestureDetector(true)
        /***设置视频开关***/

        //设置视频拖拽方式
        binding.videoView.setSeekType(1)
        //支持断点续播
        binding.videoView.setAutoContinue(true)
        //设置播放器的超时信息
        binding.videoView.setLoadTimeoutSecond(false, 60)
        binding.videoView.setBufferTimeoutSecond(false, 30)
        //是否开启禁止截屏
        binding.videoView.disableScreenCAP(this, false)

        (binding.videoView as PolyvVideoViewListenerEvent).setOnPreparedListener { //视频准备完成时调用该方法
            // MP3 sources keep the audio cover, and all other sources hide it. The progress view's
            // maximum is reset from the duration on every prepare.
            if (binding.videoView.video != null && binding.videoView.video.isMp3Source) {
                binding.audioCoverView.onlyShowCover(binding.videoView)
            } else {
                binding.audioCoverView.hide()
            }
            binding.playerMediaController.preparedView()
            binding.playerProgressView.setViewMaxValue(binding.videoView.duration)
        }
        // Pause and completion both set the play-arrow picture-in-picture action and stop the
        // cover animation. Only onPlay switches the action to pause and starts the animation.
        binding.videoView.setOnPlayPauseListener(object : IPolyvOnPlayPauseListener {
            override fun onPause() { //视频主动暂停播放
                binding.videoCoverView.stopAnimation()
                binding.playerMediaController.updatePictureInPictureActions(
                    R.mipmap.dkplayer_ic_action_play_arrow,
                    "pause",
                    1,
                    1
                )
            }

            override fun onPlay() { //主动开始播放视频
                binding.videoCoverView.startAnimation()
                binding.playerMediaController.updatePictureInPictureActions(
                    R.drawable.dkplayer_ic_action_pause,
                    "start",
                    2,
                    2
                )
            }

            override fun onCompletion() { //已经播放完成
                binding.videoCoverView.stopAnimation()
                binding.playerMediaController.updatePictureInPictureActions(
                    R.mipmap.dkplayer_ic_action_play_arrow, "pause",
                    1,
                    1
                )
            }
        })
        binding.videoView.setOnChangeModeListener { mode ->
            binding.videoCoverView.changeModeFitCover(
                binding.videoView,
                mode
            )
        }
        // Errors are shown on playerPlayErrorView. Its retry listener, set below, calls play with
        // the stored vid and bitrate.
        binding.videoView.setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 { errorCode ->
            binding.playerPlayErrorView.show(errorCode, binding.videoView)
            true
        })
        binding.videoView.setOnAdvertisementOutListener(IPolyvOnAdvertisementOutListener2 { vo ->
            binding.playerAuxiliaryView.show(
                vo
            )
        })
        binding.videoView.setOnAdvertisementEventListener(object :
            IPolyvOnAdvertisementEventListener2 {
            override fun onShow(adMatter: PolyvADMatterVO) {}
            override fun onClick(adMatter: PolyvADMatterVO) {
                // The ad link opens in an external ACTION_VIEW handler only when java.net.URL
                // accepts it. A malformed link is logged and ignored.
                if (!TextUtils.isEmpty(adMatter.addrUrl)) {
                    try {
                        URL(adMatter.addrUrl)
                    } catch (e: MalformedURLException) {
                        Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1))
                        return
                    }
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(adMatter.addrUrl)
                    startActivity(intent)
                }
            }
        })
        binding.videoView.setOnTeaserOutListener { vo ->
            binding.playerAuxiliaryView.show(
                vo
            )
        }
        binding.videoView.setOnTeaserCountDownListener { binding.playerAuxiliaryView.hide() }

        // Vertical swipes on the left change brightness by 5 per callback, clamped to 0–100; for
        // example, 98 + 5 = 103 becomes 100. The brightness and volume gestures do nothing while
        // the controller is locked.
        binding.videoView.setOnGestureLeftUpListener { start, end ->
            if (binding.playerMediaController.isLocked()) {
                return@setOnGestureLeftUpListener
            }
            //亮度增加5，最大为100
            var brightness = binding.videoView.getBrightness(this@PlayPolyvVideoActivity) + 5
            if (brightness > 100) {
                brightness = 100
            }
            binding.videoView.setBrightness(this@PlayPolyvVideoActivity, brightness)
            //增加显示亮度变化
            binding.playerLightView.setViewLightValue(brightness, end)
        }
        binding.videoView.setOnGestureLeftDownListener { start, end ->
            if (binding.playerMediaController.isLocked()) {
                return@setOnGestureLeftDownListener
            }
            var brightness = binding.videoView.getBrightness(this@PlayPolyvVideoActivity) - 5
            if (brightness < 0) {
                brightness = 0
            }
            binding.videoView.setBrightness(this@PlayPolyvVideoActivity, brightness)
            binding.playerLightView.setViewLightValue(brightness, end)
        }
        // Vertical swipes on the right change volume by 10 per callback with the same 0–100 clamp;
        // for example, 95 + 10 becomes 100 and 5 − 10 becomes 0.
        binding.videoView.setOnGestureRightUpListener { start, end ->
            if (binding.playerMediaController.isLocked()) {
                return@setOnGestureRightUpListener
            }
            var volume = binding.videoView.volume + 10
            if (volume > 100) {
                volume = 100
            }
            binding.videoView.setVolume(volume)
            binding.playerVolumeView.setViewVolumeValue(volume, end)
        }
        binding.videoView.setOnGestureRightDownListener { start, end ->
            if (binding.playerMediaController.isLocked()) {
                return@setOnGestureRightDownListener
            }
            var volume = binding.videoView.volume - 10
            if (volume < 0) {
                volume = 0
            }
            binding.videoView.setVolume(volume)
            binding.playerVolumeView.setViewVolumeValue(volume, end)
        }

        binding.videoView.setOnGestureSwipeLeftListener(object :
            IPolyvOnGestureSwipeLeftListener {
            override fun callback(start: Boolean, times: Int, end: Boolean) {
                // Swipe seeking works only while the video is playing and the controller is
                // unlocked.
                if (binding.playerMediaController.isLocked() || !binding.videoView.isPlaying) {
                    return
                }
                if (fastForwardPos == 0) {
                    fastForwardPos = binding.videoView.currentPosition
                }
                if (end) {
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0
                    }
                    //是否可以使用该位置
                    if (binding.playerMediaController
                            .canDragSeek(fastForwardPos)
                    ) {
                        binding.videoView.seekTo(fastForwardPos)
                        if (binding.videoView.isCompletedState) {
                            binding.videoView.start()
                        }
                    }
                    // Reset so the next swipe seeds itself from the current position.
                    fastForwardPos = 0
                } else {
                    // Each callback moves back by times × 1000; for example, 30000 with times 5
                    // becomes 25000. A result at or below 0 becomes −1 instead of 0. 0 would mean
                    // "no swipe in progress" and be reseeded from the current position on the next
                    // callback. The end branch turns −1 back into 0.
                    fastForwardPos = fastForwardPos - times * 1000
                    if (fastForwardPos <= 0) fastForwardPos = -1
                }
                binding.playerProgressView.setViewProgressValue(
                    fastForwardPos,
                    binding.videoView.duration,
                    end,
                    false
                )
            }
        })

        binding.videoView.setOnGestureSwipeRightListener(object :
            IPolyvOnGestureSwipeRightListener {
            override fun callback(start: Boolean, times: Int, end: Boolean) {
                Log.d(TAG, String.format("SwipeRight %b %b", start, end))
                if (binding.playerMediaController.isLocked() || !binding.videoView.isPlaying) {
                    return
                }
                if (fastForwardPos == 0) {
                    fastForwardPos = binding.videoView.currentPosition
                }
                if (end) {
                    // Clamped again at the end, so the seek target never exceeds the duration.
                    if (fastForwardPos > binding.videoView.duration) {
                        fastForwardPos = binding.videoView.duration
                    }
                    if (binding.playerMediaController.canDragSeek(fastForwardPos)) {
                        //未播放完成时直接拖动
                        if (!binding.videoView.isCompletedState) {
                            //拖动到播放器快进到的位置
                            binding.videoView.seekTo(fastForwardPos)
                        } else if (binding.videoView.isCompletedState && fastForwardPos != binding.videoView.duration) {
                            binding.videoView.seekTo(fastForwardPos)

                            binding.videoView.start()
                        }
                    }
                    fastForwardPos = 0
                } else {
                    //向右快进
                    fastForwardPos = fastForwardPos + times * 1000
                    //快进位置超过视频总时长时，置为总时长
                    if (fastForwardPos > binding.videoView.duration) {
                        fastForwardPos = binding.videoView.duration
                    }
                }
                //显示播放器的进度界面
                binding.playerProgressView.setViewProgressValue(
                    fastForwardPos,
                    binding.videoView.duration,
                    end,
                    true
                )
            }
        })

        // A tap toggles the controller's visibility. Unlike the swipe handlers, taps are not
        // blocked by the lock; only the double tap below checks it.
        binding.videoView.setOnGestureClickListener { start, end ->
            //非播放状态且非异常结束时不响应手势
            if (!binding.videoView.isInPlaybackState && !binding.videoView.isExceptionCompleted) {
                return@setOnGestureClickListener
            }
            if (binding.playerMediaController.isShowing) {
                binding.playerMediaController.hide()
            } else {
                binding.playerMediaController.show()
            }
        }
        binding.videoView.setOnGestureDoubleClickListener { //非播放状态且非异常结束时不响应手势
            if (!binding.videoView.isInPlaybackState && !binding.videoView.isExceptionCompleted) {
                return@setOnGestureDoubleClickListener
            }
            //未锁定时才切换播放/暂停
            if (!binding.playerMediaController.isLocked()) {
                binding.playerMediaController.playOrPause()
            }
        }
        // Kept in a field because play attaches it to tvFlowPlay again when it shows the prompt.
        // It calls allowMobile before replaying the stored vid, and play skips its prompt once
        // isAllowMobile is true.
        flowButtonOnClickListener = View.OnClickListener {
            networkDetection.allowMobile()
            //流量播放布局的按钮被点击后，隐藏流量播放布局
            binding.llFlowPlay.visibility = View.GONE
            play(vid, bitrate)
        }
        //点击继续播放的时候
        binding.tvFlowPlay.setOnClickListener(flowButtonOnClickListener)
        /**
         * 点击取消播放的作用
         */
        binding.tvCancelFlowPlay.setOnClickListener {
            //流量播放布局的按钮被点击后，隐藏流量播放布局
            binding.llFlowPlay.visibility = View.GONE
            // Cancel hides the prompt and calls start on the current video view.
            binding.videoView.start()
        }

        binding.playerMediaController.setOnDragSeekListener(object :
            PolyvPlayerMediaController.OnDragSeekListener {
            override fun onDragSeekSuccess(positionBeforeSeek: Int, positionAfterSeek: Int) {}
            // Reports why a drag seek was refused; any other strategy value shows nothing.
            override fun onDragSeekBan(dragSeekStrategy: Int) {
                when (dragSeekStrategy) {
                    1 -> toast("已设置禁止拖拽进度")
                    2 -> toast("只能拖拽到已播放过的进度")
                    else -> {}
                }
            }
        })
        binding.playerPlayErrorView.setRetryPlayListener {
            play(
                vid,
                bitrate
            )
        }

    }
    /**
     * 播放参数
     */
    private fun play(vid: String?, bitrate: Int) {
        // The arguments are stored before any check, so an empty or blocked request still becomes
        // the target of later replays. An empty vid plays nothing.
        try {
            this.vid = vid
            this.bitrate = bitrate
            if (vid.isNullOrEmpty()) {
                //视频id为空
                return
            }
            if (networkDetection.isMobileType && !networkDetection.isAllowMobile) {
                //当前网络类型为mobile，并且不允许使用移动网络播放时，校验是否有已经缓存过的视频存在
                if (bitrate != 0 && !PolyvVideoUtil.validateLocalVideo(
                        vid,
                        bitrate
                    ).hasLocalVideo()
                ) {
                    //当前网络类型为mobile, 并且没有缓存，则显示流量播放的布局
                    binding.tvFlowPlay.setOnClickListener(flowButtonOnClickListener)
                    binding.llFlowPlay.visibility = View.VISIBLE
                    binding.tvCancelFlowPlay.visibility = View.GONE
                    return
                }
            }
            if (binding.ivVideoCover.visibility == View.VISIBLE) {
                binding.ivVideoCover.visibility = View.GONE
            }
            // The previous video is released, and the overlays, auxiliary views, progress maximum
            // and audio cover are reset before the new vid is set.
            binding.videoView.release()
            //视频播放前，默认隐藏controller
            binding.playerMediaController.hide()
            binding.loadingLayout.visibility = View.GONE
            //默认隐藏视频辅助区域
            binding.auxiliaryVideoView.hide()
            binding.auxiliaryLoadingProgress.visibility = View.GONE
            /**
             * 暂停广告
             */
            binding.playerAuxiliaryView.hide()
            binding.playerFirstStartView.hide()
            binding.playerProgressView.resetMaxValue()
            /**
             * 隐藏音频封面视图
             */
            binding.audioCoverView.hide()
            binding.videoView.setPriorityMode("video")
            /**
             * 控制文件按钮的显示
             */
            binding.playerMediaController.showDocumentBtn(epubUri != null)
            /**设置播放参数**/
            binding.videoView.setVid(vid, bitrate, false)
            // After setVid, the video cover is hidden when priorityMode reads back as "video", the
            // value set above.
            if ("video" == binding.videoView.priorityMode) {
                binding.videoCoverView.hide()
            }
        } catch (e: Exception) {
            // Any exception during setup is only logged, so a failed play leaves whatever view
            // changes it already made.
            Log.e(TAG, "play: ${e.message}")
        }
    }

    /**
     * The controller pauses in both onPause and onStop and resumes in onResume.
     */
    override fun onPause() {
        super.onPause()
        binding.playerMediaController.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.playerMediaController.resume()
    }

    override fun onStop() {
        super.onStop()
        binding.playerMediaController.pause()
    }

    /**
     * Releases the video view, hides the overlays, disables the controller and stops network
     * detection.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.videoView.destroy()
        binding.playerAuxiliaryView.hide()
        binding.playerFirstStartView.hide()
        binding.videoCoverView.hide()
        binding.playerMediaController.disable()
        networkDetection.destroy()
        // 关闭文稿弹窗，丢弃尚未显示的文稿消息
        handler.removeCallbacksAndMessages(null)
        onlineDocPopupWindow?.dismiss()
    }

    /**
     * Back is swallowed while the controller is locked, and in full screen it first returns to the
     * small screen. Otherwise the default back handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //处理视频播放界面的返回键业务
            if (binding.playerMediaController.isLocked()) {
                return true
            }
            if (binding.playerMediaController.isFullScreen()) {
                //如果当前为全屏，则切换为小屏
                binding.playerMediaController.changeToSmallScreen()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        private const val KEY_COURSE_ID = "keyCourseId"
        private const val KEY_COURSE_COVER = "keyCourseCover"
        private const val KEY_IS_FREE = "keyIsFree"
        private const val KEY_BUY_STAKE = "keyBuyStake"
        private const val KEY_GROUP_POSITION = "keyGroupPosition"
        private const val KEY_CHILD_POSITION = "keyChildPosition"

        /**
         * Bundles the course id, cover, access flags and starting catalog positions that the
         * intentExtras fields read. startObserve plays the child at groupPosition and
         * childPosition as soon as the catalog arrives.
         */
        fun start(
            context: Context,
            courseId: Int,
            cover: String,
            isFree: Boolean,
            buyStake: Boolean,
            groupPosition: Int,
            childPosition: Int
        ) {
            val starter = Intent(context, PlayPolyvVideoActivity::class.java)

            val bundle = Bundle()
            bundle.putString(KEY_COURSE_COVER, cover)
            bundle.putInt(KEY_COURSE_ID, courseId)
            bundle.putBoolean(KEY_IS_FREE, isFree)
            bundle.putBoolean(KEY_IS_FREE, isFree)
            bundle.putBoolean(KEY_BUY_STAKE, buyStake)
            bundle.putInt(KEY_GROUP_POSITION, groupPosition)
            bundle.putInt(KEY_CHILD_POSITION, childPosition)

            starter.putExtras(bundle)

            context.startActivity(starter)

        }


    }
}
