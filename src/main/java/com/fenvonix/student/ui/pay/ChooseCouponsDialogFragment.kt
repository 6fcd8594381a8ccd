/*
 * Shows the coupon list given to newInstance in a bottom sheet and lets the user pick one row or
 * choose to use no coupon. newInstance puts the list in the arguments, and onViewCreated reads it
 * back to build a CouponsAdapter. The row-picked state lives in the adapter's choosePos, and the
 * no-coupon state lives in notUseCoupons. Each of these taps clears the other. On dismiss, the
 * host activity is told if it implements DialogInterface.OnDismissListener, and it can then read
 * selectPos.
 */
package com.fenvonix.student.ui.pay

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.CxCoupons
import com.fenvonix.student.databinding.FragmentChooseCouponsDialogListDialogBinding
import com.fenvonix.student.databinding.FragmentEbookChooseCouponsDialogListDialogItemBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyronia.base.ext.sp2px

/**
 * 优惠券选择
 */
class ChooseCouponsDialogFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentChooseCouponsDialogListDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every use below must run while
     * the view exists.
     */
    private val binding get() = _binding!!

    /**
     * True while the "not use coupons" icon is selected. Row taps reset it to false.
     */
    private var notUseCoupons = false

    /**
     * Maps the state to one number where 0 means no coupon. Cancel and the no-coupon toggle both
     * leave choosePos at -1, which gives 0. Otherwise the value is the row index plus one, so
     * picking the third row (choosePos 2) gives 3.
     */
    val selectPos: Int
        get() = if (notUseCoupons) 0 else (binding.list.adapter as CouponsAdapter).choosePos + 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CxBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChooseCouponsDialogListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.list) {
            layoutManager = LinearLayoutManager(context)
            // The list comes back from the key that newInstance filled. Without arguments, no
            // adapter is set.
            adapter = arguments?.getSerializable(ARG_ITEM_COUNT)?.let {
                CouponsAdapter(it as List<CxCoupons>)
            }
        }
        // Resetting before dismiss makes selectPos report 0 when onDismiss reaches the host.
        binding.tvCancel.setOnClickListener {
            (binding.list.adapter as CouponsAdapter).choosePos = -1
            dismiss()
        }
        // Confirm keeps whatever is currently chosen, so selectPos reflects the last row tap or
        // the toggle.
        binding.tvConfirm.setOnClickListener {
            dismiss()
        }
        binding.ivNotUseCoupons.setOnClickListener {
            // The new state is set on the icon before the flag flips. Choosing "not use" also
            // clears the chosen row. Tapping this toggle again or tapping a row clears the flag.
            binding.ivNotUseCoupons.isSelected = !notUseCoupons
            notUseCoupons = !notUseCoupons
            (binding.list.adapter as CouponsAdapter).choosePos = -1
        }
    }

    /**
     * Both Cancel and Confirm end here, as does any other dismissal. The activity is notified only
     * if it implements OnDismissListener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    private inner class ViewHolder(binding: FragmentEbookChooseCouponsDialogListDialogItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvCouponsType = binding.tvCouponsType
        val tvFreeOfCharge = binding.tvFreeOfCharge
        val tvCouponsName = binding.tvCouponsName
        val tvCouponsSynopsis = binding.tvCouponsSynopsis
        val tvCouponsValidity = binding.tvCouponsValidity
        val ivUseCoupons = binding.ivUseCoupons
    }

    private inner class CouponsAdapter(
        private val couponsList: List<CxCoupons>
    ) : RecyclerView.Adapter<ViewHolder>() {

        /**
         * -1 means no row is chosen. Every assignment redraws all rows through
         * notifyDataSetChanged.
         */
        var choosePos: Int = -1
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                FragmentEbookChooseCouponsDialogListDialogItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            with(couponsList[position]) {
                // Only types 1 to 4 set the type label and amount text. Any other value leaves
                // both untouched.
                when (couponsType) {
                    1 -> { // 直减券
                        holder.tvCouponsType.text = "直减券"
                        // The amount must be non-null for types 1 to 3. Every ".00" is removed, so
                        // "20.00" shows as "¥20" while "20.50" stays "¥20.50".
                        val ssb =
                            SpannableString(if (couponsAmount!!.contains(".00")) "¥${couponsAmount.replace(".00", "")}" else "¥$couponsAmount")
                        // Index 0 is the "¥" sign, drawn at 14sp. The digits after it get 48sp.
                        ssb.setSpan(
                            AbsoluteSizeSpan(requireContext().sp2px(14)),
                            0,
                            1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        ssb.setSpan(
                            AbsoluteSizeSpan(requireContext().sp2px(48)),
                            1,
                            ssb.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        holder.tvFreeOfCharge.text = ssb
                    }
                    2 -> { // 满减券
                        holder.tvCouponsType.text = "满减券"
                        val ssb2 =
                            SpannableString(if (couponsAmount!!.contains(".00")) "¥${couponsAmount.replace(".00", "")}" else "¥$couponsAmount")
                        ssb2.setSpan(
                            AbsoluteSizeSpan(requireContext().sp2px(14)),
                            0,
                            1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        ssb2.setSpan(
                            AbsoluteSizeSpan(requireContext().sp2px(48)),
                            1,
                            ssb2.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        holder.tvFreeOfCharge.text = ssb2

                    }
                    3 -> { // 折扣券
                        holder.tvCouponsType.text = "折扣券"
                        // Discounts use the same ".00" trimming with a trailing 折, so "8.00" shows
                        // as "8折".
                        val ssb = SpannableString("${if (couponsAmount!!.contains(".00")) couponsAmount.replace(".00", "") else couponsAmount}折")
                        holder.tvFreeOfCharge.text = ssb
                    }
                    4 -> { // 免单券
                        holder.tvCouponsType.text = "免单券"
                        holder.tvFreeOfCharge.text = "免单"
                    }
                }
                holder.tvCouponsName.text = couponsName
                holder.tvCouponsSynopsis.text = couponsSynopsis
                holder.tvCouponsValidity.text = couponsValidity
                // The check icon is selected only on the row that matches choosePos.
                holder.ivUseCoupons.isSelected = position == choosePos
                // A row tap cancels the no-coupon choice in both the flag and its icon, then makes
                // this row the chosen one.
                holder.ivUseCoupons.setOnClickListener {
                    notUseCoupons = false
                    binding.ivNotUseCoupons.isSelected = false
                    when {
                        // With nothing chosen before, only the tapped row is refreshed. Otherwise
                        // the old row is refreshed too, so its check clears. For example, with
                        // choosePos 1, tapping row 3 refreshes rows 1 and 3.
                        choosePos < 0 -> {
                            choosePos = position
                        }
                        else -> {
                            val oldPos = choosePos
                            choosePos = position
                            notifyItemChanged(oldPos)
                        }
                    }
                    notifyItemChanged(position)
                }
            }
        }

        override fun getItemCount(): Int {
            return couponsList.size
        }

    }

    companion object {
        /**
         * This is the bundle key under which the coupon list, not a count, is stored and read.
         */
        private const val ARG_ITEM_COUNT = "item_count"

        /**
         * bundleOf stores the list as a Serializable, so the passed list must be serializable for
         * it to be stored.
         */
        fun newInstance(couponsList: List<CxCoupons>): ChooseCouponsDialogFragment =
            ChooseCouponsDialogFragment().apply {
                arguments = bundleOf(
                    ARG_ITEM_COUNT to couponsList
                )
            }
    }
}
