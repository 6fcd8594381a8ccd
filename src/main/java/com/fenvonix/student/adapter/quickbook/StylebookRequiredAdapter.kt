/*
 * Shows one row per required stylebook field and collects a value for each. Rows come from
 * str2StylebookRequiredSubmitData, which splits the "stylebook_required" object into items that
 * each hold a key and that key's JSON. Every other method rereads that JSON for "type" and
 * "title". Tapping a row opens a text dialog or a pick list, writes the answer into the item and
 * redraws only that row through convert. getSubmitInfo then turns the filled items into a map from
 * name to value.
 */
package com.fenvonix.student.adapter.quickbook

import android.util.Log
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.cxui.dialog.EditTextDialog
import com.fenvonix.student.R
import com.fenvonix.student.ext.setColorText
import com.fenvonix.student.widget.dialog.ListDialog
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import org.json.JSONObject
import java.lang.reflect.Type

class StylebookRequiredAdapter :
    BaseQuickAdapter<StylebookRequiredSubmitData, BaseViewHolder>(
        layoutResId = R.layout.item_stylebook_dynamic_info
    ) {
    init {
        // Each item's content must carry "type" and "title" strings; any type other than "input"
        // or "Select" makes the tap do nothing.
        setOnItemClickListener { adapter, view, position ->
            val item = getItem(position)
            val contentJsonObject = JSONObject(item.content)
            val type = contentJsonObject.getString("type")
            val title = contentJsonObject.getString("title")
            when (type) {
                "input" -> {
                    EditTextDialog(context).apply {
                        setMaxInputTextSize(120)
                        setTitleText(title.toString())
                        setInputTextHintText("请输入$title")
                        setDialogButtonOnclickListener(object :
                            EditTextDialog.EditTextDialogOnClickListener {
                            override fun onCancelClick(dialog: EditTextDialog?) {
                                dialog?.dismiss()
                            }

                            override fun onConfirmClick(dialog: EditTextDialog?, data: String?) {
                                // Null or empty input only shows a toast and leaves the dialog
                                // open, so this path never stores an empty text.
                                if (data.isNullOrEmpty()) {
                                    ToastUtils.show("请输入正确的$title")
                                } else {
                                    item.inputOrShowText = data
                                    // Redrawing just this position lets convert replace the prompt
                                    // with the entered text.
                                    notifyItemChanged(position)
                                    dialog?.dismiss()
                                }
                            }
                        })
                    }.show()
                }
                "Select" -> {
                    // A "Select" item without a "data" array opens nothing.
                    if (contentJsonObject.has("data")) {
                        val dataJsonString = contentJsonObject.getJSONArray("data").toString()
                        val gson = GsonBuilder().create()
                        // Each data entry is read as an id and a title, and list positions match
                        // result positions, which the item click below relies on.
                        val newsListType = object : TypeToken<List<ConTentData>>() {}.type
                        val result = gson.fromJson<List<ConTentData>>(dataJsonString, newsListType)
                        val dataList = mutableListOf<String>()
                        result.forEach {
                            dataList.add(it.title)
                        }
                        ListDialog(context).apply {
                            setDataList(dataList)
                            setItemClickListener { posi, dialog ->
                                dialog.dismiss()
                                // A pick sets both the shown title and chooseId; for example,
                                // picking the entry {id 3, title "A"} stores "A" and 3, so
                                // getSubmitInfo later sends 3.
                                item.inputOrShowText = result[posi].title
                                item.chooseId = result[posi].id
                                notifyItemChanged(position)
                            }
                        }.show()
                    }
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: StylebookRequiredSubmitData) {
        val contentJsonObject = JSONObject(item.content)
        val title = contentJsonObject.getString("title")
        val itemName = holder.getView<TextView>(R.id.tvItemName)
        itemName.setColorText(title, "*", R.color.red)
        // Until a value is set, the row shows a prompt that depends on the type, and an empty
        // string for any other type.
        if (item.inputOrShowText.isNullOrEmpty()) {
            val type = contentJsonObject.getString("type")
            when (type) {
                "input" -> {
                    holder.setText(R.id.tvContent, "点击输入$title")
                }
                "Select" -> {
                    holder.setText(R.id.tvContent, "点击选择$title")
                }
                else -> holder.setText(R.id.tvContent, "")
            }
        } else {
            holder.setText(R.id.tvContent, item.inputOrShowText.toString())
        }
    }

    /**
     * Returns null as soon as any item has no text, so a partly filled form yields no map. Picked
     * items submit their id and typed items their text; for example, a pick with id 3 maps the
     * name to 3, and input "abc" maps it to "abc".
     */
    fun getSubmitInfo(): Map<String, Any?>? {
        val resultMap = mutableMapOf<String, Any?>()
        data.forEach {
            if (it.inputOrShowText.isNullOrEmpty()) {
                return null
            } else {
                resultMap[it.name] = if (it.chooseId > -1) it.chooseId else it.inputOrShowText
            }
        }
        return resultMap
    }

    /**
     * Builds one item per key of the "stylebook_required" object, with the key as name and its
     * nested object as content; keys follow HashMap iteration order, not their order in the JSON.
     */
    fun str2StylebookRequiredSubmitData(str: String): List<StylebookRequiredSubmitData> {
        val stylebookRequiredSubmitDataList = ArrayList<StylebookRequiredSubmitData>()
        try {
            val stylebook_required =
                JSONObject(str)["stylebook_required"].toString()
            // 使用Gson进行解析
            val gson = Gson()
            val map = HashMap<String, Any>()
            val type: Type = map.javaClass
            val result = gson.fromJson<HashMap<String, Any>>(stylebook_required, type)
            result.keys.forEach { key ->
                val contentJsonString = JSONObject(stylebook_required).getJSONObject(key).toString()
                stylebookRequiredSubmitDataList.add(
                    StylebookRequiredSubmitData(
                        key,
                        contentJsonString
                    )
                )
            }
        } catch (e: Exception) {
            // On any parse failure, the items built so far are returned, so bad input yields a
            // short or empty list.
            Log.e("TAG", "Exception: ${e.message}")
            e.printStackTrace()
        }
        return stylebookRequiredSubmitDataList
    }

    data class ConTentData(val id: Int, val title: String)
}
