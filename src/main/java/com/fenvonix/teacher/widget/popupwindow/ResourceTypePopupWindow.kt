/*
 * Multi-select filter popup for resource types, shown as wrapping chips in a flexbox-laid
 * RecyclerView. Tapping a chip flips its selectStatus and redraws it blue or gray. Pressing submit
 * joins the codes of all selected chips into a comma-separated string and passes it to PopupClick,
 * or passes "0" when nothing is selected. Selection lives in the shared resTypeList, so it
 * persists across showings of the same instance.
 */
package com.fenvonix.teacher.widget.popupwindow

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.PopupResourceTypeBinding
import com.drarero.model.CommonCodeTabIntSelectBean
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class ResourceTypePopupWindow(context: Context) : PopupWindow(context) {
    private val binding by lazy { PopupResourceTypeBinding.inflate(LayoutInflater.from(context), null, false) }
    /**
     * Eight fixed entries with codes 1 to 8. List order, not tap order, decides the order of codes
     * in the submitted string.
     */
    private val resTypeList by lazy {
        mutableListOf(
            CommonCodeTabIntSelectBean("其他", 1, false),
            CommonCodeTabIntSelectBean("外链", 2, false),
            CommonCodeTabIntSelectBean("压缩包", 3, false),
            CommonCodeTabIntSelectBean("PPT", 4, false),
            CommonCodeTabIntSelectBean("WORD", 5, false),
            CommonCodeTabIntSelectBean("IMAGE", 6, false),
            CommonCodeTabIntSelectBean("PDF", 7, false),
            CommonCodeTabIntSelectBean("短视频", 8, false)
        )
    }

    private val resourceTypeAdapter by lazy {
        ResourceTypeAdapter().apply {
            setNewInstance(resTypeList)
            // Mutates the bean in place, which is the same object held in resTypeList. It then
            // refreshes only that row, so convert picks up the new colors.
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                item.selectStatus = !item.selectStatus
                notifyItemChanged(position)
            }
        }
    }

    init {
        initView(context)
        setPopupWindow()
    }

    /**
     * Declared after the init block, so its null initializer runs after init. Assigning it inside
     * init would be overwritten.
     */
    private var popupClick: PopupClick? = null

    fun setPopupClick(popupClick: PopupClick) {
        this.popupClick = popupClick
    }

    private fun initView(context: Context) {
        // 使用FlexboxLayoutManager
        val flexboxLayoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }

        binding.sortRecycler.apply {
            layoutManager = flexboxLayoutManager
            adapter = resourceTypeAdapter
        }
        binding.submit.setOnClickListener {
            // For example, selecting PDF (7) and then 外链 (2) yields "2,7". An empty result is sent
            // as "0" rather than as an empty string.
            val typeStr = resourceTypeAdapter.data.filter { it.selectStatus }
                .joinToString(",") { it.code.toString() }
            if (typeStr.isEmpty()) {
                popupClick?.clickSubmit("0")
            } else {
                popupClick?.clickSubmit(typeStr)
            }
        }
    }

    private fun setPopupWindow() {
        contentView = binding.root   //布局
        setBackgroundDrawable(BitmapDrawable())
        // Touches outside do not dismiss the popup, and submit does not dismiss it either.
        isOutsideTouchable = false
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /** 资源类型适配器 */
    private class ResourceTypeAdapter :
        BaseQuickAdapter<CommonCodeTabIntSelectBean, BaseViewHolder>(R.layout.item_resource_type) {
        /**
         * Only selectStatus decides the styling: selected chips get the blue background and white
         * text, and the others get the gray background and the black_66 text color.
         */
        override fun convert(holder: BaseViewHolder, item: CommonCodeTabIntSelectBean) {
            holder.setText(R.id.title_name, item.showTitle)
            if (item.selectStatus) {
                holder.setBackgroundResource(R.id.title_name, R.drawable.bg_resource_type_blue_14dp)
                holder.setTextColor(R.id.title_name, ContextCompat.getColor(context, com.just.agentweb.R.color.white))
            } else {
                holder.setBackgroundResource(R.id.title_name, R.drawable.bg_resource_type_gray_14dp)
                holder.setTextColor(R.id.title_name, ContextCompat.getColor(context, com.drarero.core.base.R.color.black_66))
            }
        }
    }

    fun interface PopupClick {
        fun clickSubmit(resourceTypes: String)
    }
}
