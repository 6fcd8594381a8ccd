// Stand-in for SVGAPlayer's SVGAImageView (com.opensource.svgaplayer): an ImageView showing an SVGADrawable; no
// renderer here, so starting the animation plays nothing.
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SVGAImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    fun startAnimation() {}
}
