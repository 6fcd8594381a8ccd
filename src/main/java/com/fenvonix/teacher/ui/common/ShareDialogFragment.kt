/*
 * Shows a bottom-sheet share menu and hands title, description, URL and cover to ShareUtils for
 * one of three targets. The init block writes the constructor values into the argument bundle, and
 * the private getters read them back from there, so what gets shared comes from the arguments. The
 * view binding exists only between onCreateView and onDestroyView. Each click handler dismisses
 * the sheet first, then shares only if a context is still available.
 */
package com.fenvonix.teacher.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentShareDialogListDialogBinding
import com.fenvonix.teacher.util.ShareUtils
import com.drarero.base.enmus.ShareType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Title, description and URL are held as fragment arguments so they survive recreation. shareCover
 * defaults to empty and is used only by the QQ share.
 */
class ShareDialogFragment(
    shareTitle: String,
    shareDescription: String,
    shareUrl: String,
    shareCover: String = ""
) : BottomSheetDialogFragment() {

    /**
     * Framework recreation uses a no-argument constructor. This one stores four empty strings,
     * which the getters return unless the arguments bundle is replaced.
     */
    constructor() : this("", "", "", "")

    init {
        arguments = Bundle().apply {
            putString(ARG_TITLE, shareTitle)
            putString(ARG_DESCRIPTION, shareDescription)
            putString(ARG_URL, shareUrl)
            putString(ARG_COVER, shareCover)
        }
    }

    /**
     * Each getter re-reads the bundle on every access. A missing key or null arguments becomes an
     * empty string.
     */
    private val shareTitle: String get() = arguments?.getString(ARG_TITLE).orEmpty()
    private val shareDescription: String get() = arguments?.getString(ARG_DESCRIPTION).orEmpty()
    private val shareUrl: String get() = arguments?.getString(ARG_URL).orEmpty()
    private val shareCover: String get() = arguments?.getString(ARG_COVER).orEmpty()

    private var _binding: FragmentShareDialogListDialogBinding?=null

    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it applies before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CxBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShareDialogListDialogBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.ivShare2QQ.setOnClickListener {
            dismiss()
            // Only this target uses the cover, which it sends as imageUrl.
            val bundle = Bundle().apply {
                putInt("req_type", 1)
                putString("title", shareTitle)// 标题
                putString("summary", shareDescription)// 内容
                putString("imageUrl", shareCover)// 图标
                putString("targetUrl", shareUrl)
            }
        context?.let{
            ShareUtils.share2QQ(it,bundle)
        }

        }
        // Both Wx targets send the app icon resource as the image instead of shareCover, and they
        // differ only in ShareType.
        binding.ivShare2Wx.setOnClickListener {
            dismiss()
            context?.let {
                ShareUtils.share2WxWebPage(it,
                    ShareType.DIALOGUE,
                    shareUrl,
                    R.mipmap.ic_app_icon,
                    shareTitle,
                    shareDescription
                )
            }
        }

        binding.ivShare2WxCircle.setOnClickListener {
            dismiss()
            context?.let {
                ShareUtils.share2WxWebPage(it,
                    ShareType.CIRCLE,
                    shareUrl,
                    R.mipmap.ic_app_icon,
                    shareTitle,
                    shareDescription
                )
            }
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here lets the view hierarchy be released while the fragment
        // instance may still live on.
        _binding = null
    }

    companion object {
        private const val ARG_TITLE = "share_title"
        private const val ARG_DESCRIPTION = "share_description"
        private const val ARG_URL = "share_url"
        private const val ARG_COVER = "share_cover"

        @JvmStatic
        fun newInstance(shareTitle: String,
                        shareDescription: String,
                        shareUrl: String,
                        shareCover: String) =
            ShareDialogFragment(shareTitle, shareDescription, shareUrl, shareCover)
    }
}
