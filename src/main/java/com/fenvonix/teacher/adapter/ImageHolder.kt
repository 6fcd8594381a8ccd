/*
 * Wraps the ImageView built by ImageAdapter; the cast throws for any other view.
 */
package com.fenvonix.teacher.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class ImageHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val mImgView = view as ImageView
}
