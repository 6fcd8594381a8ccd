/*
 * Shows one row per required form field and turns the user's entries into a submit map. Each row's
 * model carries a JSON content string with a title and a type. "Select" rows may also carry a
 * "data" array of options. Tapping a row opens a text dialog for "input" rows or a bottom menu for
 * "Select" rows. The answer is written back into the row's model and that row is redrawn.
 * str2StylebookRequiredSubmitData builds the rows from a response's "stylebook_required" object.
 * getSubmitInfo later gathers the answers into a map keyed by each model's name.
 */
package com.fenvonix.teacher.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.color_f74a3e
import com.drarero.base.ext.setHighlightText
import com.drarero.model.StylebookRequiredSubmitModel
import com.drarero.ui.widget.dialog.InputTextDialog
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.BottomMenu
import org.json.JSONObject
import android.widget.TextView

class StylebookRequiredAdapter :
    BaseQuickAdapter<StylebookRequiredSubmitModel, BaseViewHolder>(R.layout.item_stylebook_dynamic_info) {

    override fun convert(holder: BaseViewHolder, item: StylebookRequiredSubmitModel) {
        // JSONObject throws if content is not valid JSON, and getString throws if "title" is
        // missing; neither case is caught here.
        val jsonObject = JSONObject(item.content)
        val title = jsonObject.getString("title")
        holder.getView<TextView>(R.id.tvItemName)
            .setHighlightText("*$title", "*", color_f74a3e)
        // Once a value has been entered or picked it replaces the prompt text; an empty string
        // counts as no value.
        if (!item.inputOrShowText.isNullOrEmpty()) {
            holder.setText(R.id.tvContent, item.inputOrShowText.toString())
        } else {
            val type = jsonObject.getString("type")
            // Matching is case-sensitive ("input" lowercase, "Select" capitalized), and any other
            // type leaves the content line blank.
            if (type == "input") {
                holder.setText(R.id.tvContent, "点击输入$title")
            } else if (type == "Select") {
                holder.setText(R.id.tvContent, "点击选择$title")
            } else {
                holder.setText(R.id.tvContent, "")
            }
        }
    }

    /**
     * Shape of one option in a Select row's "data" array; Gson fills id and title by field name.
     */
    data class ConTentData(
        val id: Int,
        val title: String,
    )

    /**
     * The handler re-parses the tapped item's content on every click, so it always reads the row's
     * current JSON.
     */
    init {
        setOnItemClickListener { adapter, view, position ->
            val stylebookRequiredSubmitModel = getItem(position)
            // 处理item点击事件的逻辑
            val jsonObject = JSONObject(stylebookRequiredSubmitModel.content)
            val type = jsonObject.getString("type")
            val title = jsonObject.getString("title")
            if (type == "input") {
                InputTextDialog(context)
                    .setMaxInputTextSize(120)
                    .setTitleText(title)
                    .setInputTextHintText("请" + "输入" + title)
                    .setOnConfirmClick { dialog, input ->
                        dialog.dismiss()
                        // Null or empty input keeps the stored value and shows a toast; the dialog
                        // has already been dismissed either way.
                        if (!input.isNullOrEmpty()) {
                            dialog.dismiss()
                            stylebookRequiredSubmitModel.inputOrShowText = input
                            // Redrawing only this row makes convert swap the prompt for the new
                            // text.
                            notifyItemChanged(position)
                        } else {
                            Toaster.show("请" + "输入正确的$title")
                        }
                    }
                    .show()
            } else if (type == "Select") {
                // A Select row without "data" does nothing when tapped.
                if (jsonObject.has("data")) {
                    val contentJsonString = jsonObject.getJSONArray("data").toString()
                    val gson = GsonBuilder().create()
                    val list = gson.fromJson<List<ConTentData>>(contentJsonString,
                        object : TypeToken<List<ConTentData>>() {}.type)
                    // An empty options array shows no menu.
                    if (list.map { it.title }.isNotEmpty()) {
                        BottomMenu
                            .show(list.map { it.title })
                            .setTitle("请选择内容")
                            .setOnMenuItemClickListener { _, _, index ->
                                stylebookRequiredSubmitModel.inputOrShowText = list[index].title
                                // Setting chooseId makes getSubmitInfo send the option's id
                                // instead of its title.
                                stylebookRequiredSubmitModel.chooseId = list[index].id
                                notifyItemChanged(position)
                                false
                            }

                    }
                }
            }
        }
    }

    /**
     * Walks the rows in list order, and the first row with no value makes the whole result null,
     * so callers get a complete map or nothing. A row whose chooseId is above -1 puts that id in
     * the map, and any other row puts its text. For example, rows a("x", -1) and b("Red", 3) give
     * {a="x", b=3}. Rows sharing a name overwrite earlier ones.
     */
    fun getSubmitInfo(): Map<String, Any>? {
        // Nullable so an unfilled row can clear it; with no rows at all an empty map is returned.
        var submitMap: MutableMap<String, Any>? = mutableMapOf()
        for (stylebookRequiredSubmitModel in data) {
            if (stylebookRequiredSubmitModel.inputOrShowText.isNullOrEmpty()) {
                submitMap = null
                break
            } else {
                submitMap?.put(stylebookRequiredSubmitModel.name,
                    if (stylebookRequiredSubmitModel.chooseId > -1) stylebookRequiredSubmitModel.chooseId else stylebookRequiredSubmitModel.inputOrShowText!!)

            }
        }
        return submitMap
    }

    /**
     *多表json字符串转数据集合
     */
    fun str2StylebookRequiredSubmitData(str: String): List<StylebookRequiredSubmitModel> {
        // Only its runtime class is used: Gson parses into a LinkedHashMap, so keys keep their
        // JSON order, which becomes the row order.
        val typeToken = LinkedHashMap<String, Any>()
        val gson = Gson()
        val stylebookRequiredSubmitModel = ArrayList<StylebookRequiredSubmitModel>()
        try {
            // The "stylebook_required" value is turned back into text so it can be parsed once for
            // its keys and again per key below.
            val stylebook_required = JSONObject(str).get("stylebook_required").toString()
            val tableCodeMap: MutableMap<String, Any> =
                gson.fromJson(stylebook_required, typeToken.javaClass)
            for (tableCode in tableCodeMap.keys) {
                // Each key's value must be a JSON object; its text becomes the row content read by
                // convert and the click handler.
                val tableItemString = JSONObject(stylebook_required).getJSONObject(tableCode)
                stylebookRequiredSubmitModel.add(StylebookRequiredSubmitModel(
                    tableCode,
                    tableItemString.toString()))
            }
        } catch (e: Exception) {
            // Any parse failure is logged and the rows built so far are returned, so bad input
            // yields a partial or empty list instead of an exception.
            Log.e("TAG", "Exception: ${e.message}")
            e.printStackTrace()
        }
        return stylebookRequiredSubmitModel
    }
}
