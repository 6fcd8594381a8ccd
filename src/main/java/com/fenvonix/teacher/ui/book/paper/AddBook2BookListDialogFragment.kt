/*
 * Shows a bottom-sheet dialog listing book lists and lets the user pick one. The caller passes the
 * lists as a JSON string through newInstance, and onViewCreated decodes it with Gson into the
 * adapter. A header row opens the create-booklist screen. Tapping a list stores its id and
 * dismisses the dialog. onDismiss then notifies the host activity, which can read selectId.
 */
package com.fenvonix.teacher.ui.book.paper

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentAddBook2BooklistBinding
import com.fenvonix.teacher.ui.booklist.CreateTeacherBooklistActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.loadRoundRadiusImg
import com.drarero.model.CommonBookListItemBean
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint

@PageName("添加教材到书单")
@AndroidEntryPoint
class AddBook2BookListDialogFragment : Hilt_AddBook2BookListDialogFragment() {

    companion object {
        /**
         * Bundle key under which newInstance stores the JSON string that onViewCreated decodes.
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
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Stays 0 unless an item is tapped, so a host reading selectId after the close image was used
     * sees 0.
     */
    private var selectBookListId = 0
    val selectId get() = selectBookListId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CxBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAddBook2BooklistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.imageView8.setOnClickListener {
            dismiss()
        }
        binding.rvList.layoutManager = LinearLayoutManager(binding.rvList.context)
        binding.rvList.adapter = listAdapter
        // Inflated against rvList without attaching so it gets the list's layout params; the
        // adapter then owns it as a header.
        LayoutInflater.from(context).inflate(
            R.layout.item_booklist_add_booklist,
            binding.rvList,
            false
        ).also { view ->
            view.setOnClickListener {
                CreateTeacherBooklistActivity.start(requireContext())
            }
            listAdapter.addHeaderView(view)
        }
        // With no argument the list stays empty and only the header row shows.
        arguments?.getString(ARG_ITEM_LIST)?.let {
            val listType = object : TypeToken<List<CommonBookListItemBean>>() {}.type
            val jsontoList: List<CommonBookListItemBean> = GsonBuilder().create().fromJson(it, listType)
            listAdapter.setNewInstance(jsontoList as MutableList<CommonBookListItemBean>)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Forwarding happens after super, so the dialog is already closed when the host activity
        // is called.
        super.onDismiss(dialog)
        // Let the host activity react to the dialog closing
        if (activity is DialogInterface.OnDismissListener) {
            (activity as DialogInterface.OnDismissListener).onDismiss(dialog)
        }
    }

    /**
     * Lazy so one adapter is built on first use; the id is set before dismiss() so the forwarded
     * onDismiss sees it.
     */
    private val listAdapter by lazy {
        BookListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                selectBookListId = getItem(position).id
                dismiss()
            }
        }
    }

    private inner class BookListAdapter :
        BaseQuickAdapter<CommonBookListItemBean, BaseViewHolder>(R.layout.item_booklist_2) {
        override fun convert(holder: BaseViewHolder, item: CommonBookListItemBean) {
            holder.getView<ImageView>(R.id.ivBookListCover)
                .loadRoundRadiusImg(item.cover, 4)
            // The same title fills both text views.
            holder.setText(R.id.textView6, item.title)
                .setText(R.id.tvBookListCoverName, item.title)
            // The count text is shown only for positive counts.
            if (item.bookNum > 0) {
                // A bookNum of 3 shows the label followed by 3; the else branch clears text left
                // from a recycled holder.
                holder.setText(R.id.tvBookCount, "教材${item.bookNum}")
            } else {
                holder.setText(R.id.tvBookCount, "")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone while the fragment itself may still
        // live.
        _binding = null
    }
}
