/*
 * A bottom sheet that lists ebook coupons. newInstance stores the list in the fragment arguments,
 * and onViewCreated reads it back to fill a count line and the adapter-backed RecyclerView. The
 * binding exists only between onCreateView and onDestroyView. The button gets a rounded background
 * in the theme colour, and both it and the image view close the sheet.
 */
package com.fenvonix.teacher.widget.dialog

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentShowEbookActivityCouponBinding
import com.fenvonix.teacher.adapter.EbookActivityCoupon2Adapter
import com.fenvonix.teacher.data.bean.EbookCouponItemBean
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyronia.base.ext.color
import com.cyronia.base.ext.dp8

class ShowEbookActivityCouponDialogFragment : BottomSheetDialogFragment() {
    companion object {
        private const val ARG_COUPON_DATA = "argCouponData"
        fun newInstance(coupons: List<EbookCouponItemBean>): ShowEbookActivityCouponDialogFragment {
            return ShowEbookActivityCouponDialogFragment().apply {
                arguments = bundleOf(
                    ARG_COUPON_DATA to coupons
                )
            }
        }
    }

    private var _binding: FragmentShowEbookActivityCouponBinding? = null

    /**
     * Throws if read outside the view lifecycle, that is before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentShowEbookActivityCouponBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.run {
            getSerializable(ARG_COUPON_DATA)?.let {

                val coupons = it as List<EbookCouponItemBean>
                // With three coupons in the list, the header reads "您有3张优惠券".
                binding.textView5.text = "您有${coupons.size}张优惠券"
                binding.rvCoupons.apply {
                    adapter = EbookActivityCoupon2Adapter().apply {
                       setList(coupons)
                    }
                }
            }

        }

        // Skipped when the fragment has no context, and then the button keeps its layout
        // background.
        context?.apply {
            binding.button6.apply {
                val color = context.color(R.color.app_color_main_theme)
                background = GradientDrawable().apply {
                    setColor(color)
                    // The radius comes from dp8 and is converted to Float, the type
                    // GradientDrawable's cornerRadius takes.
                    cornerRadius = dp8.toFloat()
                }
            }
        }

        binding.button6.setOnClickListener {
            dismiss()
        }

        binding.imageView2.setOnClickListener {
            dismiss()
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no view references after its view is destroyed.
        _binding = null
    }


}
