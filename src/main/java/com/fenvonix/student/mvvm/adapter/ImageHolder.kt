/*
 * Holder whose root view is cast to ImageView, so a non-ImageView root throws ClassCastException.
 */
package com.fenvonix.student.mvvm.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class ImageHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val mImgView: ImageView

    init {
        mImgView = view as ImageView
    }
}
