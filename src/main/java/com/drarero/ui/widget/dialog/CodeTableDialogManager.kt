package com.drarero.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drarero.ui.R

/**
 * Lists of codes to choose from (a class, a term, a sex…): a titled list; tapping an item hands its name
 * and code to the listener and closes the list.
 */
object CodeTableDialogManager {

    data class CodeTableItemBean(val codeName: String, val code: String) {
        /** The names the lists read the item under. */
        val showName: String get() = codeName
        val selectCode: String get() = code
    }

    fun interface OnCodeTableItemClick {
        fun onClick(codeName: String, code: String)
    }

    /** The dialog, not yet shown. */
    fun codeTableDialog(
        context: Context,
        title: String,
        list: List<CodeTableItemBean>,
        listener: OnCodeTableItemClick
    ): Dialog {
        val dialog = Dialog(context, R.style.NoBGDialog)
        dialog.setContentView(R.layout.dialog_code_table_1)
        dialog.findViewById<TextView>(R.id.title).text = title
        val codeTableList = dialog.findViewById<RecyclerView>(R.id.codeTableList)
        codeTableList.layoutManager = LinearLayoutManager(context)
        codeTableList.adapter =
            object : BaseQuickAdapter<CodeTableItemBean, BaseViewHolder>(R.layout.item_code_table_text, list.toMutableList()) {
                override fun convert(holder: BaseViewHolder, item: CodeTableItemBean) {
                    holder.setText(R.id.codeName, item.codeName)
                }
            }.apply {
                setOnItemClickListener { _, _, position ->
                    listener.onClick(list[position].codeName, list[position].code)
                    dialog.dismiss()
                }
            }
        return dialog
    }
}
