/*
 * Shows one digital textbook, chosen by the ISBN passed in the launching intent, with three tabbed
 * fragments in a ViewPager2 and bottom buttons to read, activate, try or shelve the book.
 * mOnCreate builds the views and asks the view model for details. The observers in startObserve
 * then handle three LiveData streams: details fill the header and set the button states, a token
 * result opens the reader or shows a permission tip, and a shelf result flips the collect button
 * and broadcasts on LiveDataBus. String tags on btnReadOrActive and btnCollect carry state from
 * the details observer to the click handlers.
 */
package com.fenvonix.student.ui.book.digital

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.adapter.FragmentPagerAdapter
import com.fenvonix.student.base.activity.BaseBindActivity
import com.fenvonix.student.base.fragment.BaseVmFragment
import com.fenvonix.student.config.CxBusinessUtils
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.ActivityDigitalBookDetailsBinding
import com.fenvonix.student.ui.coursecenter.teacher.course.ActivateDigitalBookActivity
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.util.LiveDataBus
import com.fenvonix.student.widget.dialog.LoadingDialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.student.widget.dialog.TipKnowDialog
import com.gyf.immersionbar.ImmersionBar
import com.cyronia.base.ext.color
import com.cyronia.base.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DigitalBookDetailsActivity : Hilt_DigitalBookDetailsActivity<ActivityDigitalBookDetailsBinding>() {
    /**
     * Missing or non-String extras give an empty ISBN, which is still sent unchanged to
     * getBookDetails and used as uniq_code. The unsynchronized lazy is only read from main-thread
     * lifecycle and click callbacks here.
     */
    private val isbn: String by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_ISBN) as? String ?: ""
    }
    /**
     * Defaults to false when the extra is absent; true hides the bottom menu in mOnCreate.
     */
    private val onlyShow: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_ONLY_SHOW) as? Boolean ?: false
    }
    private val vm: DigitalBookDetailsViewModel by viewModels()
    /**
     * List order fixes the page indices that setTabItemSelect styles: 0 introduce, 1 catalog, 2
     * knowledge graph.
     */
    private val fragments: List<BaseVmFragment<out ViewDataBinding>> by lazy {
        listOf(
            DigitalBookIntroduceFragment.newInstance(),
            DigitalBookCatalogFragment.newInstance(),
            DigitalBookKnowledgeGraphFragment.newInstance()
        )
    }

    /**
     * Views and click listeners are wired before the details request is made. Until its result
     * arrives, the buttons have no tag, so both click handlers take their non-tag branch.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        initTopBar()
        initViewPager()
        initClick()
        vm.getBookDetails(isbn)
        if (onlyShow) {
            binding.clMenu.isVisible(false)
        }
    }

    override fun startObserve() {
        vm.data.observe(this) {
            it.success?.run {
                GlideUtil.loadBookRoundImg(binding.ivBookCover, info.cover, 8)
                binding.tvBookName.text = info.bookName
                // The price is compared as text, so only these three spellings of zero show the
                // free label; "0.000" or "0.5" go through the formatted price string.
                if (info.originalPrice == "0" || info.originalPrice == "0.0" || info.originalPrice == "0.00") {
                    binding.tvBookPrice.text = ContextCompat.getString(context, R.string.tip_133)
                } else {
                    binding.tvBookPrice.text = resources.getString(R.string.tip_126, info.originalPrice)
                }
                binding.tvBookAuthor.text = resources.getString(R.string.adapter_author, info.author)
                binding.tvBookPress.text = resources.getString(R.string.adapter_press, info.pressName)
                // An empty ISBN from the server shows a fixed placeholder instead of a blank
                // value.
                if (info.isbn.isEmpty()) {
                    binding.tvBookIsbn.text = resources.getString(R.string.book_ISBN, "暂无")
                } else {
                    binding.tvBookIsbn.text = resources.getString(R.string.book_ISBN, info.isbn)
                }
                binding.tvBookPublishTime.text =
                    resources.getString(R.string.book_publishing_events, info.publishDate)
                // The count row shows if any of the four counts is positive. Each count view below
                // is then hidden on its own when its value is zero or negative, e.g. resourceNum 3
                // and picNum 0 shows only the resource count.
                binding.llBookResCount.isVisible(
                    info.resourceNum > 0 ||
                            info.picNum > 0 ||
                            info.videoNum > 0 ||
                            info.fileNum > 0
                )
                if (info.resourceNum > 0) {
                    binding.tvResourceNum.isVisible(true)
                    binding.tvResourceNum.text = info.resourceNum.toString()
                } else {
                    binding.tvResourceNum.isVisible(false)
                }
                if (info.picNum > 0) {
                    binding.tvPicNum.isVisible(true)
                    binding.tvPicNum.text = info.picNum.toString()
                } else {
                    binding.tvPicNum.isVisible(false)
                }
                if (info.videoNum > 0) {
                    binding.tvVideoNum.isVisible(true)
                    binding.tvVideoNum.text = info.videoNum.toString()
                } else {
                    binding.tvVideoNum.isVisible(false)
                }
                if (info.fileNum > 0) {
                    binding.tvFileNum.isVisible(true)
                    binding.tvFileNum.text = info.fileNum.toString()
                } else {
                    binding.tvFileNum.isVisible(false)
                }
                // A published flag of 1 picks the published label and background; any other value,
                // including 0, picks the other pair.
                if (info.digitalBookPublishedStake == 1) {
                    binding.tvDigitalBookFlag.text = ContextCompat.getString(context, R.string.tip_130)
                    binding.tvDigitalBookFlag.background =
                        AppCompatResources.getDrawable(context, R.drawable.ic_digital_book_bg_2)
                } else {
                    binding.tvDigitalBookFlag.text = ContextCompat.getString(context, R.string.tip_131)
                    binding.tvDigitalBookFlag.background =
                        AppCompatResources.getDrawable(context, R.drawable.ic_digital_book_bg_1)
                }
                // Button states: published and activated gives tag "1" with no trial button.
                // Published but not activated gives tag "2" with the trial button shown.
                // Unpublished gives tag "1" with no trial button. Tag "2" makes the main button
                // open the activation screen; tag "1" fetches a reader token.
                if (info.digitalBookPublishedStake == 1) {
                    if (info.digitalActiveStake == 1) {
                        binding.btnProbationRead.isVisible(false)
                        binding.btnReadOrActive.text = ContextCompat.getString(context, R.string.tip_127)
                        binding.btnReadOrActive.tag = "1"
                    } else {
                        binding.btnReadOrActive.text = ContextCompat.getString(context, R.string.tip_128)
                        binding.btnReadOrActive.tag = "2"
                        binding.btnProbationRead.isVisible(true)
                    }
                } else {
                    binding.btnProbationRead.isVisible(false)
                    binding.btnReadOrActive.text = ContextCompat.getString(context, R.string.tip_127)
                    binding.btnReadOrActive.tag = "1"
                }
                // Tag "1" means the book is already on the shelf, so the button offers removal and
                // is unselected. Any other status gives tag "0" and the selected add style.
                if (info.joinBookshelfStatus == 1) {
                    binding.btnCollect.text = ContextCompat.getString(context, R.string.tip_125)
                    binding.btnCollect.tag = "1"
                    binding.btnCollect.isSelected = false
                } else {
                    binding.btnCollect.text = ContextCompat.getString(context, R.string.tip_124)
                    binding.btnCollect.tag = "0"
                    binding.btnCollect.isSelected = true
                }
            }
        }
        // The loading dialog from getDigitalToken is dismissed in every handled outcome: success,
        // a tip error or a plain error.
        vm.tokenData.observe(this) {
            it.success?.run {
                loadingDialog?.dismiss()
                // An empty key means the account has no platform access, so a tip dialog is shown
                // instead of opening the reader.
                if (key.isEmpty()) {
                    val tipDialog =
                        TipKnowDialog(context, "提示", "你当前账户未开通数字教材平台权限,请联系教务处")
                    tipDialog.show()
                } else {
                    // The key and this screen's ISBN are handed to CxBusinessUtils to open the
                    // book. The dialog reference is dropped only on this path.
                    CxBusinessUtils.openDigitalBookDetail(context, key, isbn)
                    loadingDialog = null
                }
            }
            it.tipErrorMsg?.run {
                loadingDialog?.dismiss()
                toast(this)
            }
            it.errorMsg?.run {
                loadingDialog?.dismiss()
                toast("请求出错,请稍后重试$this")
            }
        }
        // The button flips from its current tag, not from a server value. A tag of "1" when the
        // result arrives means a removal just succeeded; otherwise it was an add.
        vm.controlsDigitalBook2BookShelfData.observe(this) {
            it.success?.run {
                if (binding.btnCollect.tag == "1") {
                    toast("已取消收藏")
                    binding.btnCollect.text = ContextCompat.getString(context, R.string.tip_124)
                    binding.btnCollect.tag = "0"
                    binding.btnCollect.isSelected = true
                } else {
                    toast("已收藏至数字教材书架")
                    binding.btnCollect.text = ContextCompat.getString(context, R.string.tip_125)
                    binding.btnCollect.tag = "1"
                    binding.btnCollect.isSelected = false
                }
                // Other screens listening on this LiveDataBus key are told that the shelf changed.
                LiveDataBus.with("changeDigitalBook4DigitalPlatform").postValue("success")
            }
            it.tipErrorMsg?.run {
                toast(this)
            }
        }
    }

    /**
     * The transparent status bar lets content draw under it, so the toolbar and book header are
     * pushed down by its height. Both casts assume a FrameLayout parent and throw if the layout
     * changes.
     */
    private fun initTopBar() {
        ImmersionBar.with(this@DigitalBookDetailsActivity)
            .statusBarDarkFont(true, 0F)
            .fitsSystemWindows(false)
            .transparentBar()
            .init()
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this@DigitalBookDetailsActivity)
        var params = binding.toolbar.layoutParams as FrameLayout.LayoutParams
        params.topMargin = statusBarHeight
        binding.toolbar.layoutParams = params
        params = binding.llBookBaseInfo.layoutParams as FrameLayout.LayoutParams
        params.topMargin = statusBarHeight
        binding.llBookBaseInfo.layoutParams = params
    }

    /**
     * offscreenPageLimit equals the fragment count (3), so all tabs stay alive once created.
     * Swipes reach setTabItemSelect through onPageSelected; tab clicks call it directly and may
     * trigger that callback again, which restyles the same tab.
     */
    private fun initViewPager() {
        val adapter = FragmentPagerAdapter(this, fragments)
        binding.vp.adapter = adapter
        binding.vp.offscreenPageLimit = fragments.size
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setTabItemSelect(position)
            }
        })
        binding.rlTabIntroduce.setOnClickListener {
            setTabItemSelect(0)
        }
        binding.rlTabCatalog.setOnClickListener {
            setTabItemSelect(1)
        }
        binding.rlTabKnowledgeGraph.setOnClickListener {
            setTabItemSelect(2)
        }
    }

    /**
     * All tabs are first reset, then only the matching one is highlighted; a pos outside 0..2
     * leaves every tab in the normal style.
     */
    private fun setTabItemSelect(pos: Int) {
        binding.vp.currentItem = pos
        setTabStyleNormal()
        when (pos) {
            0 -> {
                binding.tvBookDetailBrief.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                binding.tvBookDetailBrief.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.vBookDetailBriefBottom.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.app_color_main_theme)
                )
            }
            1 -> {
                binding.tvBookDetailCatalog.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                binding.tvBookDetailCatalog.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.vBookDetailCatalogBottom.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.app_color_main_theme)
                )
            }
            2 -> {
                binding.tvBookDetailKnowledgeGraph.setTextColor(
                    ContextCompat.getColor(context, R.color.app_color_main_theme)
                )
                binding.tvBookDetailKnowledgeGraph.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.vBookDetailKnowledgeGraph.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.app_color_main_theme)
                )
            }
        }
    }

    /**
     * Restores text color, weight and underline color for all three tabs, so only one tab can look
     * selected after setTabItemSelect.
     */
    private fun setTabStyleNormal() {
        binding.tvBookDetailBrief.setTextColor(ContextCompat.getColor(context, R.color.black_99))
        binding.tvBookDetailBrief.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.vBookDetailBriefBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        binding.tvBookDetailCatalog.setTextColor(ContextCompat.getColor(context, R.color.black_99))
        binding.tvBookDetailCatalog.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.vBookDetailCatalogBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        binding.tvBookDetailKnowledgeGraph.setTextColor(ContextCompat.getColor(context, R.color.black_99))
        binding.tvBookDetailKnowledgeGraph.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.vBookDetailKnowledgeGraph.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    private fun initClick() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Only tag "2" (published but not activated) opens activation. Tag "1" and an unset tag
        // both request a token.
        binding.btnReadOrActive.setOnClickListener {
            if (binding.btnReadOrActive.tag == "2") {
                startActivity(Intent(context, ActivateDigitalBookActivity::class.java))
            } else {
                getDigitalToken()
            }
        }
        binding.btnProbationRead.setOnClickListener {
            getDigitalToken()
        }
        // Removal first asks for confirmation, while adding is sent at once with model 1. An unset
        // tag before details load takes the add path.
        binding.btnCollect.setOnClickListener {
            if (binding.btnCollect.tag == "1") {
                showRemoveDigitalBookSelfTipDialog()
            } else {
                // On a duplicate key the right-hand map wins in Kotlin's map plus, so uniq_code
                // and model override any same-named platform parameter.
                vm.controlsDigitalBook2BookShelf(
                    KtSettings.getDigitalBookPlatformParamMap() + mapOf("uniq_code" to isbn, "model" to 1)
                )
            }
        }
    }

    /**
     * Kept as a field so the token observer can dismiss the dialog shown by getDigitalToken.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Shared by the read and trial buttons. The dialog is shown before the request, and the token
     * observer closes it.
     */
    private fun getDigitalToken() {
        loadingDialog = null
        loadingDialog = LoadingDialog(context, "加载中....", false)
        loadingDialog?.show()
        vm.getDigitalBookPlatformToken(KtSettings.getDigitalBookPlatformParamMap())
    }

    /**
     * The left button only closes the dialog. The right button closes it and sends the removal
     * with model 2. The result comes back through controlsDigitalBook2BookShelfData, whose
     * observer flips the button because its tag is still "1".
     */
    private fun showRemoveDigitalBookSelfTipDialog() {
        MultipleChoiceDialog(context)
            .setLeftColor(color(R.color.red))
            .setRightColor(color(R.color.app_color_main_theme))
            .setLeftText("取消")
            .setRightText("不再收藏")
            .setTitleText("确认不再收藏该教材？")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog?) {
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                }

                override fun onRightClick(dialog: Dialog?) {
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                    vm.controlsDigitalBook2BookShelf(
                        KtSettings.getDigitalBookPlatformParamMap() + mapOf("uniq_code" to isbn, "model" to 2)
                    )
                }
            }).show()
    }

    /**
     * Details are refetched whenever the activity comes back from being stopped, for example after
     * the activation screen it opens, so button states reflect the latest server data.
     */
    override fun onRestart() {
        super.onRestart()
        vm.getBookDetails(isbn)
    }

    /**
     * Extra keys are private, so start is the only way in this code to build a matching intent.
     */
    companion object {
        private const val KEY_ISBN = "keyIsbn"
        private const val KEY_ONLY_SHOW = "keyOnlyShow"

        //onlyShow 为 true 时隐藏底部操作菜单
        @JvmStatic
        fun start(context: Context, isbn: String, onlyShow: Boolean = false) {
            // Both extras are always written, so the lazy readers see an ISBN and a Boolean when
            // launched through here.
            context.startActivity(Intent(context, DigitalBookDetailsActivity::class.java).apply {
                putExtra(KEY_ISBN, isbn)
                putExtra(KEY_ONLY_SHOW, onlyShow)
            })
        }
    }
}
