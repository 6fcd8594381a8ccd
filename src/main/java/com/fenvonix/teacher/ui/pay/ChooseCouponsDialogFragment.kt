/*
 * Bottom-sheet dialog that shows a list of coupons passed in as fragment arguments and lets the
 * user pick at most one coupon or opt out of coupons entirely. The fragment keeps the opt-out flag
 * and the adapter keeps the chosen row, and tapping either one clears the other. When the sheet
 * closes, the dismissal is forwarded to the host activity if it listens for it. getSelectPos then
 * turns both pieces of state into one number: 0 for none, or the row index plus one.
 */
package com.fenvonix.teacher.ui.pay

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
import com.fenvonix.student.databinding.FragmentChooseCouponsDialogListDialogBinding
import com.fenvonix.student.databinding.FragmentEbookChooseCouponsDialogListDialogItemBinding
import com.drarero.base.ext.sp2px
import com.drarero.model.CxCouponsItemBean
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChooseCouponsDialogFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentChooseCouponsDialogListDialogBinding? = null
    /**
     * Non-null view of the binding, valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * True while the opt-out button is selected; it takes precedence over any row choice in
     * getSelectPos.
     */
    private var notUseCoupons: Boolean = false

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
        binding.list.layoutManager = LinearLayoutManager(binding.list.context)

        // The list is read back from the same key that newInstance writes. If no list is present,
        // no adapter is set.
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val couponsList: List<CxCouponsItemBean>? =
            arguments?.getSerializable(ARG_ITEM_COUNT) as List<CxCouponsItemBean>?
        binding.list.adapter = couponsList?.let { CouponsAdapter(it) }

        // Resetting the choice before dismissing means anything that reads getSelectPos from the
        // dismiss callback gets 0.
        binding.tvCancel.setOnClickListener {
            (binding.list.adapter as CouponsAdapter).choosePos = -1
            dismiss()
        }
        binding.tvConfirm.setOnClickListener { dismiss() }

        binding.ivNotUseCoupons.setOnClickListener {
            // The button's selected state is set to the negated flag first, and then the flag is
            // flipped, so the two stay in step. Any coupon row choice is cleared on every tap,
            // whether opting out or back in.
            binding.ivNotUseCoupons.isSelected = !notUseCoupons
            notUseCoupons = !notUseCoupons
            (binding.list.adapter as CouponsAdapter).choosePos = -1
        }
    }

    /**
     * Relays the dismissal to the host activity only when it implements OnDismissListener;
     * otherwise nothing else is told.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private inner class CouponsAdapter(
        private val couponsList: List<CxCouponsItemBean>
    ) : RecyclerView.Adapter<ViewHolder>() {

        /**
         * Index of the chosen row, or -1 for none. Every assignment rebinds all rows, so each
         * row's check icon always reflects this value.
         */
        var choosePos: Int = -1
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
            val bean = couponsList[position]
            when (bean.couponsType) {
                1 -> {
                    holder.tvCouponsType.text = "直减券"
                    // Strips the ".00" text wherever it appears, so "12.00" becomes "12" while
                    // "9.50" is left as is. The amount must be non-null here.
                    val couponsAmount = if (bean.couponsAmount!!.contains(".00")) {
                        bean.couponsAmount?.replace(".00", "")
                    } else {
                        bean.couponsAmount
                    }
                    val spaString = SpannableString("¥$couponsAmount")

                    val sp14Px = requireContext().sp2px(14)
                    // Index 0 is the currency sign prepended above, drawn at 14sp. The remaining
                    // characters, for example "12" in "¥12", are drawn at 48sp.
                    spaString.setSpan(
                        AbsoluteSizeSpan(sp14Px),
                        0, 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    val sp48Px = requireContext().sp2px(48)
                    spaString.setSpan(
                        AbsoluteSizeSpan(sp48Px),
                        1, spaString.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    holder.tvFreeOfCharge.text = spaString
                }
                2 -> {
                    holder.tvCouponsType.text = "满减券"
                    val couponsAmount = if (bean.couponsAmount!!.contains(".00")) {
                        bean.couponsAmount?.replace(".00", "")
                    } else {
                        bean.couponsAmount
                    }
                    val spaString = SpannableString("¥$couponsAmount")
                    val sp14Px = requireContext().sp2px(14)
                    spaString.setSpan(
                        AbsoluteSizeSpan(sp14Px),
                        0, 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    val sp48Px = requireContext().sp2px(48)
                    spaString.setSpan(
                        AbsoluteSizeSpan(sp48Px),
                        1, spaString.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    holder.tvFreeOfCharge.text = spaString
                }
                3 -> {
                    holder.tvCouponsType.text = "折扣券"
                    val couponsAmount = if (bean.couponsAmount!!.contains(".00")) {
                        bean.couponsAmount?.replace(".00", "")
                    } else {
                        bean.couponsAmount
                    }
                    // Discount coupons show the trimmed amount followed by a fixed suffix, with no
                    // size spans; for example, "8.00" becomes "8" plus the suffix.
                    val spaString = SpannableString("${couponsAmount}折")
                    holder.tvFreeOfCharge.text = spaString
                }
                4 -> {
                    // This type shows fixed text and never reads couponsAmount.
                    holder.tvCouponsType.text = "免单券"
                    holder.tvFreeOfCharge.text = "免单"
                }
            }
            holder.tvCouponsName.text = bean.couponsName
            holder.tvCouponsSynopsis.text = bean.couponsSynopsis
            holder.tvCouponsValidity.text = bean.couponsValidity
            holder.ivUseCoupons.isSelected = position == choosePos
            // The listener captures the position at bind time. Tapping a row turns off the opt-out
            // flag and its icon, then moves the choice to this row. The previous row and this row
            // are refreshed as well, on top of the full refresh that the setter already triggers.
            holder.ivUseCoupons.setOnClickListener {
                notUseCoupons = false
                binding.ivNotUseCoupons.isSelected = false
                if (choosePos < 0) {
                    choosePos = position
                } else {
                    val currentChoosePos = choosePos
                    choosePos = position
                    notifyItemChanged(currentChoosePos)
                }
                notifyItemChanged(position)
            }
        }

        override fun getItemCount(): Int {
            return couponsList.size
        }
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

    companion object {
        private const val ARG_ITEM_COUNT = "item_count"

        /**
         * Stores the list under ARG_ITEM_COUNT, which onViewCreated reads back as a Serializable.
         */
        fun newInstance(couponsList: List<CxCouponsItemBean>): ChooseCouponsDialogFragment {
            return ChooseCouponsDialogFragment().apply {
                arguments = bundleOf(ARG_ITEM_COUNT to couponsList)
            }
        }
    }

    /**
     * Returns 0 when opted out or when nothing is chosen, because -1 + 1 is 0. Otherwise it
     * returns the chosen index plus one: row 2 gives 3. This needs the view to exist and an
     * adapter to be set.
     */
    fun getSelectPos(): Int {
        return if (notUseCoupons) {
            0
        } else {
            val choosePos = (binding.list.adapter as CouponsAdapter).choosePos
            choosePos + 1
        }
    }

}
