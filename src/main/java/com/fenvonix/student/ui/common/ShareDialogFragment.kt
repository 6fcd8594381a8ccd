/*
 * Shows a bottom sheet that shares one web page to QQ, WeChat chat or the WeChat timeline, with a
 * cancel option. Share data is stored in the arguments bundle at construction and read back
 * through getter properties on each click. The view binding exists only between onCreateView and
 * onDestroyView. Each share button dismisses the sheet before handing the data to ShareUtils.
 */
package com.fenvonix.student.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvonix.student.R
import com.fenvonix.student.bean.enums.ShareType
import com.fenvonix.student.databinding.FragmentShareDialogListDialogBinding
import com.fenvonix.student.util.ShareUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Title, description, URL and cover are held as fragment arguments, so a fragment the fragment
 * manager re-creates through the no-argument constructor still has them.
 */
class ShareDialogFragment(
  shareTitle: String,
  shareDescription: String,
  shareUrl: String,
  shareCover: String = ""
) : BottomSheetDialogFragment() {

  /**
   * Needed for re-creation by the fragment manager; when the fragment is restored, the saved
   * arguments replace the empty strings written here.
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
   * These are read on every access, so they follow the current arguments; a missing key gives an
   * empty string.
   */
  private val shareTitle: String get() = arguments?.getString(ARG_TITLE).orEmpty()
  private val shareDescription: String get() = arguments?.getString(ARG_DESCRIPTION).orEmpty()
  private val shareUrl: String get() = arguments?.getString(ARG_URL).orEmpty()
  private val shareCover: String get() = arguments?.getString(ARG_COVER).orEmpty()

  private var _binding: FragmentShareDialogListDialogBinding? = null
  /**
   * Throws if used before onCreateView or after onDestroyView.
   */
  private val binding: FragmentShareDialogListDialogBinding get() = _binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style must be set before the dialog is created, and the dialog is created after
    // onCreate.
    setStyle(STYLE_NORMAL, R.style.CxBottomSheetDialogTheme)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentShareDialogListDialogBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.ivShare2QQ.setOnClickListener {
      dismiss()
      val bundle = Bundle().apply {
        this.putInt("req_type", 1)
        this.putString("title", shareTitle)
        this.putString("summary", shareDescription)
        this.putString("imageUrl", shareCover)
        this.putString("targetUrl", shareUrl)
      }
      // If the fragment is no longer attached, context is null and the click returns without
      // sharing.
      ShareUtils.share2QQ(context ?: return@setOnClickListener, bundle)
    }

    binding.ivShare2Wx.setOnClickListener {
      dismiss()
      // Sends the app icon as the image, and the cover is passed only to the QQ share. The
      // timeline handler below differs only in using ShareType.CIRCLE.
      ShareUtils.share2WxWebPage(
        context ?: return@setOnClickListener,
        ShareType.DIALOGUE,
        shareUrl,
        R.mipmap.ic_app_icon,
        shareTitle,
        shareDescription
      )
    }

    binding.ivShare2WxCircle.setOnClickListener {
      dismiss()
      ShareUtils.share2WxWebPage(
        context ?: return@setOnClickListener,
        ShareType.CIRCLE,
        shareUrl,
        R.mipmap.ic_app_icon,
        shareTitle,
        shareDescription
      )
    }

    binding.tvCancel.setOnClickListener {
      dismiss()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
    // instance lingers.
    _binding = null
  }
  companion object {
    private const val ARG_TITLE = "share_title"
    private const val ARG_DESCRIPTION = "share_description"
    private const val ARG_URL = "share_url"
    private const val ARG_COVER = "share_cover"

    @JvmStatic
    fun newInstance(
      shareTitle: String,
      shareDescription: String,
      shareUrl: String,
      shareCover: String
    ): ShareDialogFragment {
      return ShareDialogFragment(shareTitle, shareDescription, shareUrl, shareCover)
    }
  }
}
