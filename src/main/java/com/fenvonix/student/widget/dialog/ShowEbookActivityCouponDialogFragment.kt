/*
 * A bottom sheet that lists e-book coupons. newInstance stores the list in the fragment arguments,
 * and onViewCreated reads it back to show the count and fill the adapter. It also gives the button
 * a rounded theme-colored background. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.fenvonix.student.widget.dialog

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.adapter.EbookActivityCoupon2Adapter
import com.fenvonix.student.data.bean.EbookCouponItemBean
import com.fenvonix.student.databinding.FragmentShowEbookActivityCouponBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyronia.base.ext.color

class ShowEbookActivityCouponDialogFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentShowEbookActivityCouponBinding? = null
    /**
     * Throws if used outside the view's lifetime, because _binding is null before creation and
     * after destruction.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShowEbookActivityCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments the count text and the list are left unset, while the rest of the
        // setup still runs.
        arguments?.getSerializable(ARG_COUPON_DATA)?.let { it as List<EbookCouponItemBean> }?.let {
            binding.textView5.text = "您有${it.size}张优惠券"
            binding.rvCoupons.adapter = EbookActivityCoupon2Adapter().apply { setList(it) }
        }

        context?.let {
            binding.button6.background = GradientDrawable().apply {
                setColor(it.color(R.color.app_color_main_theme))
                // 8dp corner radius
                cornerRadius = (it.resources.displayMetrics.density * 8).toInt().toFloat()
            }
        }


        // Both the button and the image close the sheet; neither reports which was used.
        binding.button6.setOnClickListener {
            dismiss()
        }

        binding.imageView2.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here keeps the destroyed view from being held while the fragment
        // lives on.
        _binding = null
    }

    companion object {
        private const val ARG_COUPON_DATA = "argCouponData"
        fun newInstance(coupons: List<EbookCouponItemBean>): ShowEbookActivityCouponDialogFragment {
            val fragment = ShowEbookActivityCouponDialogFragment()
            // The list goes in as a Serializable value, which is why onViewCreated reads it with
            // getSerializable.
            val args = bundleOf(ARG_COUPON_DATA to coupons)
            fragment.arguments = args
            return fragment
        }
    }
}
