/*
 * Feeds a two-level expandable list of quick-search results, where each HomeSearchQuickBaseBean in
 * the given list is a group whose name heads a section and its contents entries are the child
 * rows. Counts and lookups index straight into dataResult, so a position outside it throws from
 * the list indexing. Every group and child view is inflated fresh from its binding on each call,
 * not from convertView. A child row's label and bottom line depend on its parent group's type and
 * size.
 */
package com.fenvonix.teacher.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.fenvonix.student.databinding.ItemResultChildBinding
import com.fenvonix.student.databinding.ItemResultGroupBinding
import com.drarero.base.ext.color_main_color_blue
import com.drarero.base.ext.setHighlightText
import com.drarero.model.HomeSearchQuickBaseBean
import com.drarero.model.HomeSearchQuickItemBean

class QuickSearchResultAdapter(private val context: Context, private val dataResult: List<HomeSearchQuickBaseBean>) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int {
        return dataResult.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        val details = dataResult[groupPosition]
        return details.contents.size
    }

    override fun getGroup(groupPosition: Int): HomeSearchQuickBaseBean {
        return dataResult[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): HomeSearchQuickItemBean {
        val contentSearchModel = dataResult[groupPosition]
        return contentSearchModel.contents[childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Child ids restart at 0 in every group, so the first child of two different groups shares
        // id 0; hasStableIds returns false, so these ids are not treated as stable.
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val itemResultGroupBinding = ItemResultGroupBinding.inflate(LayoutInflater.from(context))
        val groupBean = getGroup(groupPosition)
        itemResultGroupBinding.groupName.text = groupBean.name
        return itemResultGroupBinding.root
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val itemResultChildBinding = ItemResultChildBinding.inflate(LayoutInflater.from(context))
        val childrenBean = getChild(groupPosition, childPosition)
        val topBean = getGroup(groupPosition)
        // type 1 shows the ISBN after the name
        if (topBean.type == 1) {
            // For a type 1 group the label joins name and isbn with a slash, e.g. name Algebra and
            // isbn 123 give Algebra/123. Either way, the child's keyword and the blue color go to
            // setHighlightText.
            itemResultChildBinding.childName.setHighlightText("${childrenBean.name}/${childrenBean.isbn}", childrenBean.keyword, color_main_color_blue)
        } else {
            itemResultChildBinding.childName.setHighlightText(childrenBean.name, childrenBean.keyword, color_main_color_blue)
        }
        // bottom line only under the last child of a group
        if (topBean.contents.isNotEmpty()) {
            // With three children, only position 2 matches size - 1 and shows the line; positions
            // 0 and 1 hide it with GONE.
            if (childPosition == topBean.contents.size - 1) {
                itemResultChildBinding.bottomLineLayout.visibility = View.VISIBLE
            } else {
                itemResultChildBinding.bottomLineLayout.visibility = View.GONE
            }
        } else {
            itemResultChildBinding.bottomLineLayout.visibility = View.GONE
        }
        return itemResultChildBinding.root
    }
}
