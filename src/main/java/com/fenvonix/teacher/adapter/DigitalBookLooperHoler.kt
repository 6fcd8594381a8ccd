/*
 * Holds a view that must itself be a RecyclerView; the cast throws otherwise.
 */
package com.fenvonix.teacher.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DigitalBookLooperHoler(val view: View) : RecyclerView.ViewHolder(view) {
    val recycleView: RecyclerView = view as RecyclerView
}
