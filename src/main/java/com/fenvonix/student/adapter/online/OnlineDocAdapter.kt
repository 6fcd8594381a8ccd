/*
 * Renders each string item as HTML into a TextView. Its image getter decodes inline base64 images
 * into bitmaps and centres them across the screen width. An image source without the ";base64,"
 * marker, or whose bytes fail to decode, gets null from the getter. clearData empties the list and
 * refreshes the view.
 */
package com.fenvonix.student.adapter.online

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R

class OnlineDocAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_online_doc) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.doc_text).text = HtmlCompat.fromHtml(
            item,
            HtmlCompat.FROM_HTML_MODE_LEGACY,
            { source ->
                // Inline base64 image, drawn horizontally centered on screen
                val base64At = source?.indexOf(";base64,") ?: -1
                if (base64At < 0) return@fromHtml null
                // Skips the 8 characters of the ";base64," marker so that only the encoded payload
                // is decoded.
                val imgPart = source!!.substring(base64At + 8)
                val bis = Base64.decode(imgPart, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(bis, 0, bis.size) ?: return@fromHtml null
                val screenWidth = context.resources.displayMetrics.widthPixels
                // On a 1080-pixel screen a 600-pixel image gives xSpace 240 and bounds 240..840.
                // An image wider than the screen gives a negative offset.
                val xSpace = (screenWidth - bitmap.width) / 2
                val drawable = BitmapDrawable(context.resources, bitmap)
                drawable.setBounds(xSpace, 0, screenWidth - xSpace, bitmap.height)
                drawable
            },
            null
        )
    }
    fun clearData(){
        data.clear()
        notifyDataSetChanged()
    }
}
