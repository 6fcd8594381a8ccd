/*
 * Shows two tabs, a video collection and a material pack, in a ViewPager2. Each tab is a fragment
 * built from the code passed in the launch intent. The page title and the code are read lazily
 * from the intent extras, and start builds that intent.
 */
package com.fenvonix.student.ui.activity.coursecenter.student

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.fenvonix.student.adapter.FragmentPagerAdapter
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.ActivityClassifyEmphasisRecommendBinding
import com.fenvonix.student.util.TabUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ClassifyEmphasisRecommendActivity: Hilt_ClassifyEmphasisRecommendActivity<ActivityClassifyEmphasisRecommendBinding>() {

    private val vm by viewModels<StudentCourseCenterHelperViewModel>()

    override fun startObserve() {

    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        binding.topBar.setTitle(pageTitle)

        // Reading pagerAdapter here creates both fragments and, through them, reads code from the
        // intent for the first time.
        binding.viewPager.adapter = pagerAdapter
        TabUtils.tabWithViewpager2Helper(
            binding.viewPager, binding.tabLayout,
            listOf("视频合集", "资料包"), 18f, 16f
        )

        vm.loadIndexData(KtSettings.defaultParamMap)
    }

    private val pagerAdapter by lazy {
        FragmentPagerAdapter(
            this,
            listOf(
                ClassifyEmphasisRecommendVideoFragment.newInstance(code),
                ClassifyEmphasisRecommendDocumentFragment.newInstance(code)
            )
        )
    }

    /**
     * If keyCode is missing or is not a String, code is an empty string rather than null. NONE
     * skips locking, which assumes reads happen only on the main thread.
     */
    private val code: String by lazy(LazyThreadSafetyMode.NONE) {
        (intent?.extras?.get("keyCode") as? String).orEmpty()
    }

    private val pageTitle: String by lazy(LazyThreadSafetyMode.NONE) {
        // Without a String keyTitle extra, the title falls back to the fixed placeholder.
        intent?.extras?.get("keyTitle") as? String ?: "标题"
    }

    companion object {

        private const val KTY_TITLE = "keyTitle"

        private const val KEY_CODE = "keyCode"

        @JvmStatic
        fun start(context: Context, title: String, code: String) {
            val i = Intent(context, ClassifyEmphasisRecommendActivity::class.java).apply {
                // These keys must match the strings that pageTitle and code read back, or those
                // values fall back to their defaults.
                putExtra("keyTitle", title)
                putExtra("keyCode", code)
            }
            context.startActivity(i)
        }

    }

}
