package com.drarero.ui.widget.recyclerview

import android.content.Context
import android.util.AttributeSet

/**
 * The auto-scrolling list under the name the 5.6.0 layouts use: the same list as
 * [com.fenvonix.teacher.widget.recyclerview.AutoPollRecyclerView].
 */
class AutoPollRecyclerView(context: Context, attrs: AttributeSet?) :
    com.fenvonix.teacher.widget.recyclerview.AutoPollRecyclerView(context, attrs)
