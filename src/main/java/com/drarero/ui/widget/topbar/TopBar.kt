package com.drarero.ui.widget.topbar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.drarero.ui.R

/**
 * The bar at the top of a screen: a centred title (with an optional subtitle), buttons added from the left
 * (the back button) and from the right, each placed beside the one added before it. A layout gives the title
 * with the attribute title.
 */
open class TopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /** The title's view. */
    val centerText: TextView
    private val subTitleView: TextView
    private val leftViews = LinearLayout(context)
    private val rightViews = LinearLayout(context)
    private var backButton: AlphaImageButton? = null

    init {
        minimumHeight = dp(48)
        centerText = TextView(context).apply {
            setTextColor(Color.parseColor("#FF333333"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            setSingleLine()
            gravity = Gravity.CENTER
        }
        subTitleView = TextView(context).apply {
            setTextColor(Color.parseColor("#FF999999"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setSingleLine()
            gravity = Gravity.CENTER
            visibility = View.GONE
        }
        val center = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(centerText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            addView(subTitleView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        addView(center, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_IN_PARENT)
        })
        addView(leftViews, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
            addRule(ALIGN_PARENT_LEFT)
        })
        addView(rightViews, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
            addRule(ALIGN_PARENT_RIGHT)
        })
        context.obtainStyledAttributes(attrs, R.styleable.TopBar).apply {
            centerText.text = getString(R.styleable.TopBar_title)
            recycle()
        }
    }

    /** The bar keeps its own height (its minimum) unless a layout gives it an exact one. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) heightMeasureSpec
        else MeasureSpec.makeMeasureSpec(minimumHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, height)
    }

    /** The title: `title = …` in Kotlin. */
    var title: CharSequence?
        @JvmName("getTitleText") get() = centerText.text
        @JvmName("setTitleText") set(value) {
            centerText.text = value
        }

    fun getTitle(): CharSequence? = title

    fun setTitle(title: CharSequence?) {
        this.title = title
    }

    fun setSubTitle(subTitle: CharSequence?) {
        subTitleView.text = subTitle
        subTitleView.visibility = if (subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** The back button at the left; added once, later calls return the same button. */
    fun addLeftBackImgButton(): AlphaImageButton {
        backButton?.let { return it }
        val button = AlphaImageButton(context).apply {
            setImageResource(R.mipmap.ic_back_black)
        }
        leftViews.addView(button, buttonParams())
        backButton = button
        return button
    }

    /** Adds the back button if needed, and runs [block] when it is clicked. */
    fun setLeftBackImgClick(block: () -> Unit) {
        addLeftBackImgButton().setOnClickListener { block() }
    }

    fun addRightImageButton(drawableResId: Int, viewId: Int): AlphaImageButton {
        val button = AlphaImageButton(context).apply {
            id = viewId
            setImageResource(drawableResId)
        }
        addRightView(button, viewId, LayoutParams(dp(48), dp(48)))
        return button
    }

    fun addRightTextView(viewId: Int, text: String): TextView {
        val view = TextView(context).apply {
            this.text = text
            setTextColor(Color.parseColor("#FF333333"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            gravity = Gravity.CENTER
            setPadding(dp(12), 0, dp(12), 0)
        }
        addRightView(view, viewId, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        return view
    }

    /** Adds [view] at the right, left of the right views added before it; one with the same id gives it its place. */
    fun addRightView(view: View, viewId: Int, layoutParams: LayoutParams) {
        view.id = viewId
        val same = (0 until rightViews.childCount).firstOrNull { rightViews.getChildAt(it).id == viewId }
        same?.let { rightViews.removeViewAt(it) }
        rightViews.addView(view, same ?: 0, LinearLayout.LayoutParams(layoutParams).apply { gravity = Gravity.CENTER_VERTICAL })
    }

    private fun buttonParams() = LinearLayout.LayoutParams(dp(48), dp(48)).apply { gravity = Gravity.CENTER_VERTICAL }

    private fun dp(value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
