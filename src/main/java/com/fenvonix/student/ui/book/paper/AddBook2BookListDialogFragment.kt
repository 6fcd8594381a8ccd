/*
 * Lets the user pick one of the book lists passed in as a JSON string, shown in a bottom sheet.
 * onViewCreated parses the JSON with Gson and feeds it to the adapter, below a header row that
 * opens the screen for creating a new list. Tapping a list stores its id and dismisses the sheet.
 * onDismiss then notifies the hosting activity if it implements DialogInterface.OnDismissListener,
 * and that activity reads the choice through getSelectId.
 */
package com.fenvonix.student.ui.book.paper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.databinding.FragmentAddBook2BooklistBinding
import com.fenvonix.student.ui.booklist.CreateTeacherBooklistActivity
import com.fenvonix.student.util.GlideUtil
import com.drarero.interface1.PageName
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import android.content.DialogInterface

@PageName("添加教材到书单")
class AddBook2BookListDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * 书单列表(String类型)
         */
        private const val ARG_ITEM_LIST = "item_list"

        @JvmStatic
        fun newInstance(listStr: String): AddBook2BookListDialogFragment {
            return AddBook2BookListDialogFragment().apply {
                arguments = bundleOf(ARG_ITEM_LIST to listStr)
            }
        }
    }

    private var _binding: FragmentAddBook2BooklistBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentAddBook2BooklistBinding
        get() = _binding!!

    /**
     * Stays 0 unless a list row is tapped, so closing the sheet any other way reports 0.
     */
    private var selectBookListId = 0

    private val listAdapter: BookListAdapter by lazy {

        BookListAdapter().apply {
            // The id is written before dismiss, so it is already set when onDismiss reaches the
            // activity.
            setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
                selectBookListId = getItem(position).id
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CxBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentAddBook2BooklistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The close icon dismisses without setting an id.
        binding.imageView8.setOnClickListener { dismiss() }

        binding.rvList.layoutManager = LinearLayoutManager(binding.rvList.context)
        binding.rvList.adapter = listAdapter

        val headerView = LayoutInflater.from(context)
            .inflate(R.layout.item_booklist_add_booklist, binding.rvList, false)

        headerView.setOnClickListener {
            // The header starts the create screen but leaves the sheet open.
            CreateTeacherBooklistActivity.start(requireContext())
        }

        listAdapter.addHeaderView(headerView)

        // With no argument the list stays empty and only the header shows.
        arguments?.getString(ARG_ITEM_LIST)?.apply {
            val gson: Gson = GsonBuilder().create()

            val list: MutableList<RecommendBookListItemBean> = gson.fromJson(
                this,
                object : TypeToken<MutableList<RecommendBookListItemBean>>() {}.type
            )

            listAdapter.setNewInstance(list)
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Only the dialog is passed on, so the activity must call getSelectId on this fragment to
        // learn which list was picked.
        if (activity is DialogInterface.OnDismissListener) {
            (activity as DialogInterface.OnDismissListener).onDismiss(dialog)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

    }

    fun getSelectId(): Int {
        return selectBookListId
    }

    private inner class BookListAdapter : BaseQuickAdapter<RecommendBookListItemBean, BaseViewHolder>(R.layout.item_booklist_2) {
        override fun convert(holder: BaseViewHolder, item: RecommendBookListItemBean) {
            GlideUtil.loadRoundImg(context, item.cover, holder.getView<ImageView>(R.id.ivBookListCover), 4)
            holder.setText(R.id.textView6, item.title)
                .setText(R.id.tvBookListCoverName, item.title)

            // The count text is set only when bookNum is positive.
            if (item.bookNum > 0) {
                holder.setText(R.id.tvBookCount, "教材" + item.bookNum)
            }
        }
    }


}
