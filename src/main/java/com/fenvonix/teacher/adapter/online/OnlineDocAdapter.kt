/*
 * Shows each string item as HTML in one TextView. Inline base64 image sources are turned into
 * drawables centred on the screen width. clearData empties the list and redraws the rows.
 */
package com.fenvonix.teacher.adapter.online

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R

class OnlineDocAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_online_doc) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val docText = holder.getView<TextView>(R.id.doc_text)
        // The image getter returns null, so no picture, when the source lacks the base64 marker or
        // the bytes do not decode to a bitmap.
        val html = HtmlCompat.fromHtml(item, HtmlCompat.FROM_HTML_MODE_LEGACY, {
            var key = ";base64,"
            var indexOfKey = it.indexOf(key)
            if (indexOfKey < 0) return@fromHtml null
            val base64Str = it.substring(indexOfKey + key.length)
            val decode = Base64.decode(base64Str, Base64.DEFAULT)
            var bitMap = BitmapFactory.decodeByteArray(decode, 0, decode.size) ?: return@fromHtml null
            val displayDm = context.resources.displayMetrics
            val screenWidth = displayDm.widthPixels
            // Centring example: a 1080 px screen and a 600 px bitmap give dx 240, so the bounds
            // run from 240 to 840.
            val dx = (screenWidth - bitMap.width) / 2
            val drawable = BitmapDrawable(context.resources, bitMap)
            drawable.setBounds(dx, 0, screenWidth - dx, bitMap.height)
            drawable
        }, null)
        docText.text = html
    }

    fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }
}
