package com.fenvonix.cxui.topbar

import android.content.Context
import android.util.AttributeSet

/**
 * The top bar under the name the older layouts use: the same bar as [com.drarero.ui.widget.topbar.TopBar].
 */
class TopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.drarero.ui.widget.topbar.TopBar(context, attrs, defStyleAttr)
