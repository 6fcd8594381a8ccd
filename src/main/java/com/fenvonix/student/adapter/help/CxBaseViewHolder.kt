/*
 * Wraps BaseViewHolder to expose itemView as a property and its view type through an overridable
 * method.
 */
package com.fenvonix.student.adapter.help

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class CxBaseViewHolder(view: View) : BaseViewHolder(view) {
    val itemView: View = super.itemView

    open fun itemViewType(): Int = getItemViewType()
}
