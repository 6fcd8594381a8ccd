/*
 * Opens a two-page rush-answer detail screen for one interaction id and keeps two tab labels in
 * step with a ViewPager2. Callers use start, which puts the id into the intent extras. The
 * activity reads the id back and exposes it to its pages through currentInteractionId. Every page
 * change, whether by swipe or by tapping a label, goes through setSelectedFragment to restyle the
 * labels.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityRushAnswerDetailBinding
import com.drarero.base.binding.BaseBindingFragment
import com.drarero.base.binding.PageName
import com.drarero.base.general.recycle.FragmentPagerAdapter
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

@PageName("抢答详情")
@AndroidEntryPoint
class RushAnswerDetailActivity : Hilt_RushAnswerDetailActivity<ActivityRushAnswerDetailBinding>() {

    companion object{

        private const val KEY_INTERACTION_ID = "keyInteractionId"

        /**
         * The id is stored as an Int extra under KEY_INTERACTION_ID, the only key this activity
         * reads back.
         */
        @JvmStatic
        fun start(context: Context, interactionId: Int) {
            val bundle = bundleOf(Pair(KEY_INTERACTION_ID, interactionId))
            val intent = Intent(context, RushAnswerDetailActivity::class.java).putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * 互动id
     */
    private val interactionId by intentExtras(KEY_INTERACTION_ID, 0)
    /**
     * Falls back to 0 when the intent has no id. RushAnswerStatus1Fragment reads it by casting its
     * host activity to this class.
     */
    val currentInteractionId get() = interactionId

    /**
     * Scoped to this activity, so pages that use activityViewModels get this same instance.
     */
    private val vm: InteractionViewModel by viewModels()

    private val pagerAdapter : FragmentPagerAdapter by lazy {
        // Index 0 is RushAnswerStatus1Fragment and index 1 is RushAnswerStatus2Fragment, matching
        // tvRushStatus1, tvRushStatus2 and the positions that setSelectedFragment handles.
        val fragments = arrayListOf<BaseBindingFragment<*>>(RushAnswerStatus1Fragment(), RushAnswerStatus2Fragment())
        FragmentPagerAdapter(this, fragments)
    }

    override fun startObserve() {
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "抢答详情"
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.viewPager.adapter = pagerAdapter
        // Styles the labels for page 0 before any selection event arrives, so the tabs match the
        // first page shown.
        setSelectedFragment(0)
        binding.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                setSelectedFragment(position)
            }
        })
        binding.tvRushStatus1.setOnClickListener {
            binding.viewPager.setCurrentItem(0, true)
            setSelectedFragment(0)
        }
        binding.tvRushStatus2.setOnClickListener {
            binding.viewPager.setCurrentItem(1, true)
            setSelectedFragment(1)
        }
    }

    /**
     * Only 0 is matched exactly. Any other position, such as 1, makes the second label bold in the
     * theme colour and turns the first label plain black_99.
     */
    private fun setSelectedFragment(pos: Int) {
        when(pos) {
            0 -> {
                with(binding.tvRushStatus1) {
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                }
                with(binding.tvRushStatus2) {
                    typeface = Typeface.DEFAULT
                    setTextColor(ContextCompat.getColor(context, com.drarero.core.ui.R.color.black_99))
                }
            }
            else -> {
                with(binding.tvRushStatus1) {
                    typeface = Typeface.DEFAULT
                    setTextColor(ContextCompat.getColor(context, com.drarero.core.ui.R.color.black_99))
                }
                with(binding.tvRushStatus2) {
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                }
            }
        }
    }
}
