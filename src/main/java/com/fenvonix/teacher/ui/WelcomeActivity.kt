/*
 * Shows a three-page, full-screen first-run welcome pager with a dot indicator and two ways to
 * leave. A fixed page list feeds WelcomeAdapter. Each page change calls selectPosition, which
 * redraws the dots: the current dot becomes a wide rectangle, and the skip text and dots are
 * hidden on the last page. The skip text and the adapter's openView child click run the same three
 * steps: store isFirstOpen as false, start MainV2Activity, then call ActivityCollector.finishAll.
 */
package com.fenvonix.teacher.ui

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityWelcomeBinding
import com.fenvonix.teacher.config.KVManager
import com.drarero.base.binding.BaseBindingActivity
import com.drarero.base.ext.dp12
import com.drarero.base.utils.ActivityCollector
import com.drarero.model.CommonCodeTabIntBean
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

class WelcomeActivity : BaseBindingActivity<ActivityWelcomeBinding>() {

    /**
     * Pages in display order; the int in each bean is a drawable resource id that convert loads as
     * the page image.
     */
    private val list = mutableListOf(
        CommonCodeTabIntBean("1", R.mipmap.bg_welcome_1),
        CommonCodeTabIntBean("1", R.mipmap.bg_welcome_2),
        CommonCodeTabIntBean("2", R.mipmap.bg_welcome_3)
    )

    /**
     * Child clicks reach the listener only for ids passed to addChildClickViewIds, so openView
     * must stay registered here.
     */
    private val welcomeAdapter by lazy {
        WelcomeAdapter().apply {
            addChildClickViewIds(R.id.openView)
            setOnItemChildClickListener { _, view, _ ->
                if (view.id == R.id.openView) {
                    // These three steps repeat the skip handler in mOnCreate, so any change to one
                    // exit must be made to both.
                    KVManager.put(KVManager.settingsKv, "isFirstOpen", false)
                    startActivity(Intent(this@WelcomeActivity, MainV2Activity::class.java))
                    ActivityCollector.finishAll()
                }
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Hides both the status and navigation bars so each page fills the screen.
        ImmersionBar.with(this, false)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
        binding.vpRecycler.adapter = welcomeAdapter
        welcomeAdapter.setNewInstance(list)

        binding.jumpText.setOnClickListener {
            KVManager.put(KVManager.settingsKv, "isFirstOpen", false)
            startActivity(Intent(this@WelcomeActivity, MainV2Activity::class.java))
            ActivityCollector.finishAll()
        }

        // The pager reports the new page index, which selectPosition turns into indicator state.
        binding.vpRecycler.setOnPagerChangeListener {
            selectPosition(it)
        }

        // Draws the indicator for page 0 at start instead of waiting for a page change.
        selectPosition(0)
    }

    /**
     * The selected dot gets width by height, 20dp by 4dp; the others get 4dp squares, and dots
     * after the first get a dp12 left margin. At density 2.0 that gives a 40 by 8 px rectangle and
     * 8 by 8 px dots. Any index other than 0, 1 or 2 changes nothing.
     */
    private fun selectPosition(selectPosition: Int) {
        // Sizes use the system display metrics, not this activity's resources.
        val width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            20f,
            Resources.getSystem().displayMetrics
        ).toInt()
        val margin = dp12.toInt()
        val height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            Resources.getSystem().displayMetrics
        ).toInt()

        // One instance is shared by most unselected dots, so a leftMargin set on it applies to all
        // dots holding it.
        val layoutParams = LinearLayout.LayoutParams(
            height,
            height
        )
        val layoutParams1 = LinearLayout.LayoutParams(
            width,
            height
        )

        when (selectPosition) {
            0 -> {
                binding.jumpText.visibility = View.VISIBLE
                binding.dotView.visibility = View.VISIBLE
                // The first dot's params have no left margin, so the row starts flush.
                binding.dot1.layoutParams = layoutParams1
                binding.dot1.setBackgroundResource(R.drawable.ic_welcome_dot_rectangle)

                layoutParams.leftMargin = margin
                binding.dot2.layoutParams = layoutParams
                binding.dot2.setBackgroundResource(R.drawable.ic_welcome_dot_circle)

                layoutParams.leftMargin = margin
                binding.dot3.layoutParams = layoutParams
                binding.dot3.setBackgroundResource(R.drawable.ic_welcome_dot_circle)
            }
            1 -> {
                binding.jumpText.visibility = View.VISIBLE
                binding.dotView.visibility = View.VISIBLE
                layoutParams1.leftMargin = margin
                binding.dot2.layoutParams = layoutParams1
                binding.dot2.setBackgroundResource(R.drawable.ic_welcome_dot_rectangle)

                // Fresh params give dot1 no margin, separate from the shared instance that dot3
                // takes.
                binding.dot1.layoutParams = LinearLayout.LayoutParams(height, height)
                binding.dot1.setBackgroundResource(R.drawable.ic_welcome_dot_circle)

                layoutParams.leftMargin = margin
                binding.dot3.layoutParams = layoutParams
                binding.dot3.setBackgroundResource(R.drawable.ic_welcome_dot_circle)
            }
            2 -> {
                // On the last page only the item's own openView remains as an exit.
                binding.jumpText.visibility = View.GONE
                binding.dotView.visibility = View.GONE
                layoutParams.leftMargin = margin
                binding.dot3.layoutParams = layoutParams
                binding.dot3.setBackgroundResource(R.drawable.ic_welcome_dot_rectangle)

                layoutParams.leftMargin = margin
                binding.dot2.layoutParams = layoutParams
                binding.dot2.setBackgroundResource(R.drawable.ic_welcome_dot_circle)

                // Here dot1 takes the shared instance too, so it carries the same leftMargin as
                // dot2 and dot3.
                binding.dot1.layoutParams = layoutParams
                binding.dot1.setBackgroundResource(R.drawable.ic_welcome_dot_circle)
            }
        }
    }

    override fun startObserve() {
    }

    class WelcomeAdapter : BaseQuickAdapter<CommonCodeTabIntBean, BaseViewHolder>(
        R.layout.item_welcome
    ) {

        override fun convert(holder: BaseViewHolder, item: CommonCodeTabIntBean) {
            val imageView = holder.getView<ImageView>(R.id.imageView)
            Glide.with(context)
                .load(ContextCompat.getDrawable(context, item.code))
                .into(imageView)
            // Set on every bind, so a recycled holder never keeps a stale visibility; the button
            // shows only when showTitle is "2".
            holder.setVisible(R.id.openView, item.showTitle == "2")
        }
    }
}
