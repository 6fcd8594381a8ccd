/*
 * Builds a form of required fields, where each row holds a JSON object string with a title and a
 * type. str2StylebookRequiredSubmitData turns a response's stylebook_required object into one row
 * per key. Tapping a row opens a text dialog for "input" or a list dialog for "Select", stores the
 * answer in that row and redraws it. getSubmitInfo then gathers every answer into a map keyed by
 * field name.
 */
package com.fenvonix.teacher.adapter.quickbook

import android.util.Log
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.cxui.dialog.EditTextDialog
import com.fenvonix.student.R
import com.fenvonix.teacher.ext.setColorText
import com.fenvonix.teacher.widget.dialog.ListDialog
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import org.json.JSONObject

/**
 * @description 选后文字、文字框（单选）
 */

class StylebookRequiredAdapter : BaseQuickAdapter<StylebookRequiredSubmitData, BaseViewHolder>(R.layout.item_stylebook_dynamic_info, null) {
    init {
        setOnItemClickListener { _, _, position ->
            val clickItem = getItem(position)
            val clickItemStr = clickItem.content
            // The row's content is parsed again on each tap, and both title and type must be
            // present because getString throws when a key is missing.
            JSONObject(clickItemStr).apply {
                val clickType = this.getString("type")
                val contentTitle = this.getString("title")
                if (clickType == "input"){
                    EditTextDialog(this@StylebookRequiredAdapter.context).setMaxInputTextSize(120)
                        .setTitleText(contentTitle.toString())
                        .setInputTextHintText("请输入$contentTitle")
                        .setDialogButtonOnclickListener(object : EditTextDialog.EditTextDialogOnClickListener{
                            override fun onCancelClick(dialog: EditTextDialog?) {
                                dialog?.dismiss()
                            }

                            // An empty or null entry leaves the dialog open and shows a toast.
                            // Otherwise the text is stored on the row and only that position is
                            // redrawn.
                            override fun onConfirmClick(dialog: EditTextDialog?, data: String?) {
                                if (data.isNullOrEmpty()){
                                    ToastUtils.show("请输入正确的$contentTitle")
                                }else{
                                    clickItem.inputOrShowText = data
                                    notifyItemChanged(position)
                                    dialog?.dismiss()
                                }
                            }
                        }).show()
                } else if (clickType == "Select") { // 选择
                    // A Select row without a data array does nothing when tapped. Gson reads each
                    // element into ConTentData, and titles are listed in array order, so the
                    // clicked index pos maps straight back into dataList.
                    if (this.has("data")) {
                        val contentList =  this.getJSONArray("data").toString()
                        val gsonProt = GsonBuilder().create()
                        val dataList: List<ConTentData> = gsonProt.fromJson(contentList, object : TypeToken<ArrayList<ConTentData>>() {}.type)
                        val showList = arrayListOf<String>()
                        dataList.forEach { showList.add(it.title) }
                        ListDialog(this@StylebookRequiredAdapter.context).setDataList(showList).setItemClickListener { pos, dialog->
                            dialog.dismiss()
                            // The title becomes the visible text, while the id goes into chooseId,
                            // which getSubmitInfo submits in place of the text.
                            clickItem.inputOrShowText = dataList[pos].title
                            clickItem.chooseId = dataList[pos].id
                            notifyItemChanged(position)
                        }.show()
                    }
                }
            }
        }
    }
    override fun convert(holder: BaseViewHolder, item: StylebookRequiredSubmitData) {
        val itemData = JSONObject(item.content)
        //标题
        val title = itemData.getString("title")
        val tvItemName = holder.getView<TextView>(R.id.tvItemName)
        setColorText(tvItemName , title,"*", com.folioreader.R.color.red)
        //内容
        if (!item.inputOrShowText.isNullOrEmpty()) {
            holder.setText(com.drarero.ui.R.id.tvContent, "${item.inputOrShowText}")
        } else {
            val contentType = itemData.getString("type")
            if(contentType=="input"){
                holder.setText(com.drarero.ui.R.id.tvContent, "点击输入$title")//点击输入
            }else if(contentType=="Select"){
                holder.setText(com.drarero.ui.R.id.tvContent, "点击选择$title")//点击选择
            }else{
                holder.setText(com.drarero.ui.R.id.tvContent, "")
            }
        }
    }

    /**
     * 输入或选择的数据
     */
    fun getSubmitInfo(): Map<String, Any>? {
        // Returns null as soon as any row lacks an answer, so a partial map is never returned.
        // Rows with chooseId above -1 submit that Int, and the rest submit their text. For
        // example, a select row with chooseId 3 yields name -> 3.
        val map = linkedMapOf<String, Any>()
        for (item in this@StylebookRequiredAdapter.data) {
            if (item.inputOrShowText.isNullOrEmpty()) {
                return null
            } else {
                map[item.name] = if (item.chooseId > -1)  item.chooseId  else item.inputOrShowText!!
            }
        }
        return map
    }

    data class ConTentData(val id:Int, val title:String)

    fun str2StylebookRequiredSubmitData(str: String): List<StylebookRequiredSubmitData> {
        val map = LinkedHashMap<String, Any>()
        val gson = Gson()
        val dataList = arrayListOf<StylebookRequiredSubmitData>()
        try {
            // Any parse failure is logged, and the rows collected so far are returned, possibly
            // none. Gson reads the object into a LinkedHashMap only to obtain its keys in order,
            // and each key's object is then re-serialised with org.json as that row's content.
            val dataJsonStr = JSONObject(str).get("stylebook_required").toString()
            val mapTemp = gson.fromJson(dataJsonStr, map.javaClass)
            for (key in mapTemp.keys) {
                val content = JSONObject(dataJsonStr).getJSONObject(key).toString()
                dataList.add(StylebookRequiredSubmitData(key, content))
            }
        } catch (e: Exception) {
            Log.e("TAG", "Exception: ${e.message}")
            e.printStackTrace()
        }
        return dataList
    }


}
