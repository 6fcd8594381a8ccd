/*
 * Shows a bottom sheet that lists the coupons passed in through the fragment arguments and lets
 * the user pick one, or mark that no coupon should be used. newInstance stores the list in the
 * arguments, and onViewCreated reads it back to build the inner adapter, which keeps the chosen
 * row in choosePos. Both buttons only dismiss the sheet. onDismiss then tells the hosting
 * activity, if it implements OnDismissListener, so it can read selectPos while the view and its
 * adapter still exist.
 */
package com.fenvonix.student.ui.activity.pay

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.CxCoupons
import com.fenvonix.student.databinding.FragmentChooseCouponsDialogListDialogBinding
import com.fenvonix.student.databinding.FragmentEbookChooseCouponsDialogListDialogItemBinding
import com.fenvonix.student.util.DisplayUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChooseCouponsDialogFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentChooseCouponsDialogListDialogBinding? = null
    private val binding get() = _binding!!

    // 0 when no coupon is used, otherwise the chosen coupon's position plus one
    val selectPos: Int
        get() {
            return if (notUseCoupons)
                0
            else
                (binding.list.adapter as CouponsAdapter).choosePos + 1
        }
    /**
     * Toggled by ivNotUseCoupons. It is not cleared when a row is picked, so while it is on,
     * selectPos stays 0.
     */
    private var notUseCoupons = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CxBottomSheetDialogTheme)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentChooseCouponsDialogListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter stays null when there are no arguments or the key is absent.
            adapter = arguments?.getSerializable(ARG_ITEM_COUNT).let {
                if (it == null)
                    null
                else {
                    // This unchecked cast relies on newInstance having put a List under this key.
                    // bundleOf stores it as a Serializable value.
                    CouponsAdapter(it as List<CxCoupons>)
                }
            }
        }
        // Cancel and confirm do the same thing, so whatever is selected when the sheet closes is
        // the result either way.
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            dismiss()
        }
        binding.ivNotUseCoupons.setOnClickListener {
            // Negating the old flag here gives the same value as the flag after the next line, so
            // the icon shows the new state.
            binding.ivNotUseCoupons.isSelected = !notUseCoupons
            this.notUseCoupons = !this.notUseCoupons
            (binding.list.adapter as CouponsAdapter).choosePos = -1
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Passes the dismissal on to the activity so it can query selectPos right away.
        if (activity is DialogInterface.OnDismissListener)
            (activity as DialogInterface.OnDismissListener).onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws, so selectPos must be read before the view is
        // destroyed.
        _binding = null
    }

    private inner class ViewHolder(binding: FragmentEbookChooseCouponsDialogListDialogItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val tvCouponsType: TextView = binding.tvCouponsType
        val tvFreeOfCharge: TextView = binding.tvFreeOfCharge
        val tvCouponsName: TextView = binding.tvCouponsName
        val tvCouponsSynopsis: TextView = binding.tvCouponsSynopsis
        val tvCouponsValidity: TextView = binding.tvCouponsValidity
        val ivUseCoupons: ImageButton = binding.ivUseCoupons
    }

    private inner class CouponsAdapter(private val couponsList: List<CxCoupons>) :
        RecyclerView.Adapter<ViewHolder>() {

        /**
         * -1 means no row is chosen. The setter redraws the whole list, so every row's icon is
         * updated after each change.
         */
        var choosePos = -1
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                FragmentEbookChooseCouponsDialogListDialogItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = couponsList[position]
            // Type codes 1 to 4 pick the label and the value text. Types 1 and 2 show a currency
            // amount, type 3 a discount and type 4 a fixed free-order text.
            when (item.couponsType) {
                1 -> {
                    holder.tvCouponsType.text = "直减券"
                    val couponsAmount = item.couponsAmount!!
                    // This trims a whole amount, so "20.00" becomes "20", while "19.50" is kept as
                    // it is.
                    val amount =
                        if (couponsAmount.contains(".00")) couponsAmount.replace(
                            ".00",
                            ""
                        ) else couponsAmount
                    val s = SpannableString("¥$amount")
                    // The ¥ sign at index 0 is drawn at 14sp and the digits from index 1 to the
                    // end at 48sp. Example: "¥20" shows a small sign and large "20".
                    s.setSpan(
                        AbsoluteSizeSpan(DisplayUtil.sp2px(context, 14f)),
                        0,
                        1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    s.setSpan(
                        AbsoluteSizeSpan(DisplayUtil.sp2px(context, 48f)),
                        1,
                        s.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    holder.tvFreeOfCharge.text = s
                }
                2 -> {
                    holder.tvCouponsType.text = "满减券"
                    val couponsAmount = item.couponsAmount!!
                    val amount =
                        if (couponsAmount.contains(".00")) couponsAmount.replace(
                            ".00",
                            ""
                        ) else couponsAmount
                    val s = SpannableString("¥$amount")
                    // Same 14sp and 48sp split as the direct-reduction case above.
                    s.setSpan(
                        AbsoluteSizeSpan(DisplayUtil.sp2px(context, 14f)),
                        0,
                        1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    s.setSpan(
                        AbsoluteSizeSpan(DisplayUtil.sp2px(context, 48f)),
                        1,
                        s.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    holder.tvFreeOfCharge.text = s
                }
                3 -> {
                    holder.tvCouponsType.text = "折扣券"
                    val couponsAmount = item.couponsAmount!!
                    val amount =
                        if (couponsAmount.contains(".00")) couponsAmount.replace(
                            ".00",
                            ""
                        ) else couponsAmount
                    // This uses no size spans. Example: "8.00" is shown as "8折".
                    val s = SpannableString("${amount}折")
                    holder.tvFreeOfCharge.text = s
                }
                4 -> {
                    holder.tvCouponsType.text = "免单券"
                    holder.tvFreeOfCharge.text = "免单"
                }
            }
            holder.tvCouponsName.text = item.couponsName
            holder.tvCouponsSynopsis.text = item.couponsSynopsis
            holder.tvCouponsValidity.text = item.couponsValidity
            // Only the row whose position equals choosePos shows as selected.
            holder.ivUseCoupons.isSelected = position == choosePos
            // The listener captures the position it was bound with. Setting choosePos already
            // refreshes the whole list, so the notifyItemChanged calls only repeat that refresh
            // for the old and new rows.
            holder.ivUseCoupons.setOnClickListener {
                if (choosePos < 0) {
                    choosePos = position
                } else {
                    val p = choosePos
                    choosePos = position
                    notifyItemChanged(p)
                }
                notifyItemChanged(position)
            }
        }

        override fun getItemCount(): Int {
            return couponsList.size
        }
    }

    companion object {
        /**
         * The bundle key under which the coupon list travels.
         */
        private const val ARG_ITEM_COUNT = "item_count"

        /**
         * Creates the fragment with the coupon list in its arguments, which is what onViewCreated
         * expects when it builds the adapter.
         */
        fun newInstance(
            couponsList: List<CxCoupons>
        ): ChooseCouponsDialogFragment =
            ChooseCouponsDialogFragment().apply {
                arguments = bundleOf(
                    ARG_ITEM_COUNT to couponsList,
                )
            }
    }
}
