/*
 * Decodes SVGA animation files from assets with the shared parser and hands them out as drawables.
 * The view overload caches each decoded entity by file name in svgaVideoEntityMap. With
 * autoRelease, it also counts the lifecycle owners using each entity in svgaRefCountMap, and when
 * the last counted owner is destroyed the entry is removed and cleared. The consumer-based
 * overload never touches either map, so it decodes on every call.
 */
package com.pelrinex.thirdpart.svga

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelrinex.foundationsdk.log.PLVCommonLog
import com.pelrinex.foundationsdk.utils.PLVAppUtils
import com.pelrinex.foundationsdk.utils.PLVSugarUtil

object PLVSvgaHelper {
    private val TAG = "PLVSvgaHelper"

    /**
     * 持有内存的SVGAVideoEntity的Map，用于其他地方重复使用相同svga文件的 SVGADrawable时 重复下载、读取文件耗时
     */
    private val svgaVideoEntityMap = mutableMapOf<String, SVGAVideoEntity>()

    /**
     * Number of live lifecycle owners that loaded each cached file with autoRelease.
     */
    private val svgaRefCountMap = mutableMapOf<String, Int>()

    init {
        // When no application is available, the parser is not initialized here.
        PLVAppUtils.getApp()?.let { application ->
            SVGAParser.shareParser().init(application)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun loadFromAssets(
        fileName: String,
        onSuccess: PLVSugarUtil.Consumer<SVGADrawable>,
        onError: PLVSugarUtil.Callback? = null
    ) {
        SVGAParser.shareParser().decodeFromAssets(fileName, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                onSuccess.accept(drawable)
            }

            override fun onError() {
                PLVCommonLog.e(TAG, "loadFromAssets error: $fileName")
                onError?.onCallback()
            }
        })
    }

    @JvmStatic
    @JvmOverloads
    fun loadFromAssets(view: SVGAImageView, fileName: String, autoStart: Boolean = true, autoRelease: Boolean = true) {
        val consume = object : PLVSugarUtil.Consumer<SVGADrawable> {
            override fun accept(drawable: SVGADrawable?) {
                view.setImageDrawable(drawable)
                if (autoStart) {
                    view.startAnimation()
                }
            }
        }
        // 有缓存，则直接消费
        if (svgaVideoEntityMap.containsKey(fileName)) {
            val videoEntity = svgaVideoEntityMap[fileName]!!
            consume.accept(SVGADrawable(videoEntity))
            // Registers this owner as a user of the cached entry before returning.
            if (autoRelease && view.context is LifecycleOwner) {
                addReleaseObserver(view.context as LifecycleOwner, fileName)
            }
            return
        }
        // Two loads of one uncached file both decode, and the later completion replaces the map
        // entry.
        SVGAParser.shareParser().decodeFromAssets(fileName, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // Entities loaded with autoRelease off, or through a view whose context is not a
                // LifecycleOwner, stay in the map with no count to release them.
                svgaVideoEntityMap[fileName] = videoItem
                consume.accept(SVGADrawable(videoItem))
            }

            override fun onError() {
                PLVCommonLog.e(TAG, "loadFromAssets error: $fileName")
            }
        })
        // 当View所在生命周期组件销毁后，直接通过引用移除
        if (autoRelease && view.context is LifecycleOwner) {
            // The owner is counted right away, before decoding finishes, so a failed decode still
            // adds one to the count.
            addReleaseObserver(view.context as LifecycleOwner, fileName)
        }
    }

    private fun addReleaseObserver(owner: LifecycleOwner, fileName: String) {
        // Example: two activities load one file, raising its count to 2; destroying the first
        // leaves 1, and destroying the second removes the entry.
        svgaRefCountMap[fileName] = (svgaRefCountMap[fileName] ?: 0) + 1
        owner.lifecycle.addObserver(
            object : GenericLifecycleObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event
                ) {
                    // Acts only once the owner reaches DESTROYED; other events leave the count
                    // unchanged.
                    if (source?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                        // A missing count is treated as 1, so it drops to 0 and the entry is
                        // removed.
                        val count = (svgaRefCountMap[fileName] ?: 1) - 1
                        if (count > 0) {
                            svgaRefCountMap[fileName] = count
                        } else {
                            // Removes and clears the entry once no owner uses it, so the next
                            // load of this file decodes it again.
                            svgaRefCountMap.remove(fileName)
                            svgaVideoEntityMap.remove(fileName)?.clear()
                        }
                    }
                }
            }
        )
    }
}
