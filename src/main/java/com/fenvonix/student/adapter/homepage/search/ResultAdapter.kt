/*
 * Backs an ExpandableListView with search results: each HomeSearchQuickBaseBean is a group headed
 * by its name, and its contents list supplies the child rows. The constructor's list is used
 * directly as the data, so setNewData clears and refills that same list object, and getData hands
 * it back. Child rows pass their text and the child's own keyword to matcherSearchTitle. A divider
 * layout appears only under the last child of a group.
 */
package com.fenvonix.student.adapter.homepage.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

import androidx.core.content.ContextCompat

import com.fenvonix.student.R
import com.drarero.model.HomeSearchQuickBaseBean
import com.drarero.model.HomeSearchQuickItemBean
import com.fenvonix.student.databinding.ItemResultChildBinding
import com.fenvonix.student.databinding.ItemResultGroupBinding
import com.fenvonix.student.ext.matcherSearchTitle

class ResultAdapter(
    private val context: Context,
    private val dataResult: MutableList<HomeSearchQuickBaseBean>
) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int {
        return dataResult.size
    }

    /**
     * Throws IndexOutOfBoundsException if groupPosition is outside dataResult.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return dataResult[groupPosition].contents.size
    }

    override fun getGroup(groupPosition: Int): HomeSearchQuickBaseBean {
        return dataResult[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): HomeSearchQuickItemBean {
        return dataResult[groupPosition].contents[childPosition]
    }

    /**
     * Ids are plain positions, so child ids repeat across groups; hasStableIds returns false to
     * match.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        // A new binding is inflated on each call, with no parent, and its root is returned.
        val viewDataBinding: ItemResultGroupBinding = ItemResultGroupBinding.inflate(LayoutInflater.from(context))
        viewDataBinding.apply {
            val group = getGroup(groupPosition)
            groupName.text = group.name
        }
        return viewDataBinding.root
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val viewDataBinding: ItemResultChildBinding =
            ItemResultChildBinding.inflate(LayoutInflater.from(context))
        viewDataBinding.apply {
            val child = getChild(groupPosition, childPosition)
            val group = getGroup(groupPosition)
            // Groups of type 1 show name and ISBN joined by a slash: name "Math" and isbn "123"
            // give "Math/123". Other types show only the name.
            if (group.type == 1) {
                childName.matcherSearchTitle(
                    ContextCompat.getColor(context, R.color.app_color_main_theme),
                    "${child.name}/${child.isbn}",
                    child.keyword
                )
            } else {
                childName.matcherSearchTitle(
                    ContextCompat.getColor(context, R.color.app_color_main_theme),
                    child.name,
                    child.keyword
                )
            }

            val content = group.contents
            if (content.isNotEmpty()) {
                // With 3 children, only childPosition 2 equals size - 1, so only the last child
                // shows the bottom line.
                bottomLineLayout.visibility = if (childPosition == group.contents.size - 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                bottomLineLayout.visibility = View.GONE
            }
        }
        return viewDataBinding.root
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Returns the backing list itself, so any direct change needs a notifyDataSetChanged call to
     * reach the view.
     */
    fun getData(): MutableList<HomeSearchQuickBaseBean> = dataResult

    fun setNewData(datas: List<HomeSearchQuickBaseBean>?) {
        dataResult.clear()
        // datas must be non-null, since !! throws on null, and by that point the list has already
        // been cleared.
        dataResult.addAll(datas!!)
        notifyDataSetChanged()
    }
}
