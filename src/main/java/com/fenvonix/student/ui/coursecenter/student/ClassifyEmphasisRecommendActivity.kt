/*
 * Opens a page with tabs over a ViewPager2 that holds a video fragment and a document fragment,
 * both built for the code passed to start. The title and code come from intent extras, which are
 * read lazily once the intent exists. mOnCreate wires the top bar, pager and tabs before asking
 * the view model to load index data.
 */
package com.fenvonix.student.ui.coursecenter.student

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import com.drarero.base.general.recycle.FragmentPagerAdapter
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.student.databinding.ActivityClassifyEmphasisRecommendBinding
import com.fenvonix.teacher.util.TabUtils

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ClassifyEmphasisRecommendActivity :
  Hilt_ClassifyEmphasisRecommendActivity<ActivityClassifyEmphasisRecommendBinding>() {

  companion object {

    private const val KTY_TITLE = "keyTitle"
    private const val KEY_CODE = "keyCode"

    @JvmStatic
    fun start(context: Context, title: String, code: String) {
      context.startActivity(Intent(context, ClassifyEmphasisRecommendActivity::class.java).also {
        it.putExtra(KTY_TITLE, title)
        it.putExtra(KEY_CODE, code)
      })
    }
  }

  private val vm: StudentCourseCenterHelperViewModel by viewModels()

  private val pageTitle: String by lazy {
    // Falls back to a fixed default title when the extra is missing or not a String; the code
    // falls back to an empty string in the same way.
    intent?.extras?.get(KTY_TITLE) as? String ?: "标题"
  }

  private val code: String by lazy {
    intent?.extras?.get(KEY_CODE) as? String ?: ""
  }

  private val pagerAdapter: FragmentPagerAdapter by lazy {
    FragmentPagerAdapter(
      this,
      listOf(
        ClassifyEmphasisRecommendVideoFragment.newInstance(code),
        ClassifyEmphasisRecommendDocumentFragment.newInstance(code)
      )
    )
  }

  override fun mOnCreate(savedInstanceState: Bundle?) {
    binding.topBar.setLeftBackImgClick { finish() }
    binding.topBar.setTitle(pageTitle)

    binding.viewPager.adapter = pagerAdapter
    // The two labels are matched to pages by position, so their order must follow the fragment
    // list in pagerAdapter.
    TabUtils.tabWithViewpager2Helper(
      binding.viewPager,
      binding.tabLayout,
      listOf("视频合集", "资料包"),
      18f,
      16f
    )

    vm.loadIndexData(KtSettings.getDefaultParamMap())
  }

  override fun startObserve() {
  }
}
