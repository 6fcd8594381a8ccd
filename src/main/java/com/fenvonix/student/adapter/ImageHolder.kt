/*
 * Wraps a banner page view and gives direct access to it as an ImageView.
 */
package com.fenvonix.student.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class ImageHolder(val view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The cast needs the view to be an ImageView; any other view fails here with a
     * ClassCastException.
     */
    val mImgView: ImageView = view as ImageView
}
