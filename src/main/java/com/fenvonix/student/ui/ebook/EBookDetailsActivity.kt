/*
 * Shows one e-book's details screen for the id passed in the launch bundle, and drives buying,
 * collecting, sharing and reading that book. On create it asks the view model for details; the
 * observers in startObserve then set the bottom button state in bottomBtnStake, the price, the
 * collection icon, the brief and a trial countdown. Reading needs the storage permission and a
 * login, then fetches an encrypted download address, decrypts it with RSA then AES, and downloads
 * or reuses a local .cxg file. That file is passed through FileKTUtils.cxg2epub and opened in
 * FolioReader at the last saved locator. Reader callbacks save the read position, and on close the
 * file in tempFile goes back through epub2cxg.
 */
package com.fenvonix.student.ui.ebook

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.teacher.adapter.EBookStyle1Adapter
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.config.Settings
import com.fenvonix.teacher.data.api.DownloadStatus
import com.fenvonix.teacher.data.bean.EBookDetailsBean
import com.fenvonix.teacher.data.bean.EbookListItemBean
import com.fenvonix.student.data.bean.PayType
import com.fenvonix.teacher.data.database.AppDataBase
import com.fenvonix.teacher.data.database.ebook.EbookReadHistory
import com.fenvonix.student.databinding.ActivityEBookDetailsBinding
import com.fenvonix.teacher.ui.common.ShareDialogFragment
import com.fenvonix.teacher.ui.login.LoginActivity
import com.fenvonix.teacher.ui.pay.CxPayActivity
import com.cyronia.base.utils.AESUtils
import com.drarero.base.utils.Base64Utils as Base64KTUtils
import com.cyronia.base.utils.TimeUtils as DataKTUtils
import com.fenvonix.teacher.util.FileKTUtils
import com.drarero.base.utils.FileUtils
import com.cyronia.base.utils.RSAUtil
import com.fenvonix.teacher.widget.dialog.DownloadFileDialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.folioreader.Config
import com.folioreader.FolioReader
import com.folioreader.model.HighLight
import com.folioreader.model.locators.ReadLocator
import com.folioreader.util.OnHighlightListener
import com.folioreader.util.ReadLocatorListener
import com.permissionx.guolindev.PermissionX
import com.cyronia.base.ext.isVisible
import com.cyronia.base.ext.setRightDrawable
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class EBookDetailsActivity : Hilt_EBookDetailsActivity<ActivityEBookDetailsBinding>(),
    OnHighlightListener, ReadLocatorListener, FolioReader.OnClosedListener,
    CoroutineScope by MainScope() {
    /**
     * True while the brief is expanded; only the tvLookAllBrief click flips it.
     */
    private var isLookAllBrief = false
    /**
     * Created first thing in mOnCreate, before observers can deliver download progress that calls
     * upProgress or dismiss on it.
     */
    private lateinit var progressDialog: DownloadFileDialog
    /**
     * Empty when the bundle or key is absent, and every request then goes out with an empty id.
     */
    var bookId = ""

    // 免费试读倒计时
    private var timer: CountDownTimer? = null
    /**
     * -1 until details arrive, then 1 for bought, 2 for an active trial right and 3 for neither.
     * onReadBookClick answers -1 with an error toast.
     */
    private var bottomBtnStake = -1

    /**
     * Reads a stored flag and falls back to false when it was never written.
     */
    private fun isLogin() = KVManager.getBoolean("login_state", false)

    //推荐
    private val recommendBookAdapter = EBookStyle1Adapter().apply {
        // Opening a recommended book starts a new instance of this same screen with that book's
        // id.
        setOnItemClickListener { _, _, position ->
            start(context, getItem(position).bookId)
        }
    }

    // folioReader
    val folioReader: FolioReader = FolioReader.get()
        .setOnHighlightListener(this)
        .setReadLocatorListener(this)
        .setOnClosedListener(this)
    /**
     * Activity-scoped view model; its LiveData feeds every observer in startObserve.
     */
    private val vm by viewModels<EBookDetailsViewModel>()
    /**
     * bookId must be read before getBookDetails, and the dialog must exist before any download
     * status is observed.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        progressDialog = DownloadFileDialog(context)
        bookId = intent.getBundleExtra(EXT_BUNDLE)?.getString(KEY_BOOK_ID, "")
            .orEmpty()
        binding.vm = vm
        initClick()
        // ORs the strike-through bit into the existing paint flags, so other flags stay as they
        // were.
        binding.tvBookOldPrice.paint.flags = binding.tvBookOldPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // 推荐
        binding.rvRecommendBook.adapter = recommendBookAdapter
        // The answer arrives through the bookDetailsData observer, which sets up the whole page.
        vm.getBookDetails(bookId)
    }

    override fun startObserve() {
        vm.downloadStatus.observe(this) {
            when (it) {
                is DownloadStatus.DownloadProcess -> {
                    // process is a fraction scaled to a percent, so 0.42 becomes 42 after
                    // truncation by toInt.
                    progressDialog.upProgress((it.process * 100).toInt())
                    Log.e(vm.TAG, "downloadFile: ${it.process}")
                }
                is DownloadStatus.DownloadError -> {
                    progressDialog.dismiss()
                    Log.e(vm.TAG, "downloadFile下载错误 ${it.t.message}")
                    toast("加载电子书出错,请稍后重试")
                }
                is DownloadStatus.DownloadSuccess -> {
                    progressDialog.dismiss()
                    val uri = it.uri
                    Log.e(vm.TAG, "downloadFile: 下载成功${FileUtils.getPath(context, uri)}")
                    // Same entry point as a cached file in downLoadBook, so both paths open the
                    // book identically.
                    openEBookByPath(uri)
                }
            }
        }

        // Runs again on every refresh, including the one from onRestart, so each branch resets the
        // views it owns.
        vm.bookDetailsData.observe(this) {
            //推荐
            if (it.recommendList.isNotEmpty()) {
                // Only a non-empty list replaces the adapter data, so an empty reply leaves
                // earlier recommendations on screen.
                recommendBookAdapter.setNewInstance(it.recommendList as MutableList<EbookListItemBean>)
            }
            //底部按钮
            if (it.buyStake == 1) {
                //已购买
                bottomBtnStake = 1
                // buyStake 1 takes precedence. Otherwise a trial needs haveEquities 1 with
                // equitiesExpire not 1, and anything else falls to the pay branch.
                binding.btnOperation.text = getText(R.string.read_now)
                binding.btnBuyNow.visibility = View.GONE
            } else if (it.haveEquities == 1 && it.equitiesExpire != 1) {
                //有7天免费阅读资格
                binding.btnBuyNow.visibility = View.VISIBLE
                binding.btnOperation.text = getText(R.string.read_now)
                binding.clTryRead.visibility = View.VISIBLE
                // Starts or restarts the countdown to equitiesEndTime shown in clTryRead.
                startTimer(it.equitiesEndTime)
                bottomBtnStake = 2
            } else {
                //未购买且无电子书资格
                binding.btnBuyNow.visibility = View.GONE
                binding.btnOperation.text = getText(R.string.pay_now)
                binding.clTryRead.visibility = View.GONE
                // State 3 makes btnOperation open the pay flow instead of the reader.
                bottomBtnStake = 3
            }
            //是否收藏
            if (it.collectStake == 1) {
                // collectStake 1 shows the collected icon; any other value shows the uncollected
                // one.
                binding.ivCollection.setImageDrawable(
                    ContextCompat.getDrawable(context, R.mipmap.ic_ebook_collection)
                )
            } else {
                binding.ivCollection.setImageDrawable(
                    ContextCompat.getDrawable(context, R.mipmap.ic_ebook_un_collection)
                )
            }
            // 价格
            if (it.baseInfo.discountPrice == "0.00") {
                // Only the exact string "0.00" counts as no discount. Then the old price is hidden
                // and the base price is shown; otherwise the discounted price is shown beside the
                // struck-through old price.
                binding.tvBookOldPrice.visibility = View.GONE
                binding.tvBookNowPrice.text = resources.getString(
                    R.string.ebook_price,
                    it.baseInfo.price
                )
            } else {
                binding.tvBookNowPrice.text = resources.getString(
                    R.string.ebook_price,
                    it.baseInfo.discountPrice
                )
            }
            // 简介
            binding.tvBookBrief.text = it.baseInfo.brief
            // The expand toggle appears only when the brief takes more than two lines.
            binding.tvLookAllBrief.isVisible(
                binding.tvBookBrief.lineCount > 2
            )
        }
        // Result of a collect or uncollect toggle. In success, collectionStake 1 means the book is
        // now collected.
        vm.collectionData.observe(this) {
            it.success?.apply {
                if (collectionStake == 1) {
                    toast("收藏成功")
                    binding.ivCollection.setImageDrawable(
                        ContextCompat.getDrawable(context, R.mipmap.ic_ebook_collection)
                    )
                } else {
                    toast("已取消收藏")
                    binding.ivCollection.setImageDrawable(
                        ContextCompat.getDrawable(context, R.mipmap.ic_ebook_un_collection)
                    )
                }
            }
            // Server-provided messages are shown as they are, while errorMsg gets a generic toast
            // and a log line.
            it.tipErrorMsg?.let { error -> toast(error) }
            it.errorMsg?.let {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "收藏或取消电子书失败$it")
            }
        }
        // 下载地址
        vm.ebookDownloadUrlData.observe(this) {
            // The success payload carries rsaKey and aesKey, which together yield the download
            // address.
            it.success?.apply {
                parsingDownloadUrl(rsaKey, aesKey)
            }
            it.tipErrorMsg?.let { error -> toast(error) }
            it.errorMsg?.let {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "收藏或取消电子书失败$it")
            }
        }
    }


    /**
     * Coming back from the pay or login screens refetches details, so the bottom button reflects a
     * new purchase or login.
     */
    override fun onRestart() {
        super.onRestart()
        vm.getBookDetails(bookId)
    }

    /**
     * Highlights are not handled on this screen.
     */
    override fun onHighlight(highlight: HighLight?, type: HighLight.HighLightAction?) {

    }

    /**
     * dateDiffNow(endTime) gives the remaining milliseconds, and the text updates once a minute.
     * With two days left, about 2880 ticks occur before onFinish.
     */
    private fun startTimer(endTime: String) {
        //倒计时
        val duration = DataKTUtils.dateDiffNow(endTime)
        // Cancels any earlier countdown, so a detail refresh never leaves two timers writing to
        // the same view.
        timer?.cancel()
        timer = null
        timer = object : CountDownTimer(duration, 60 * 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvTryReadTime.text = resources.getString(
                    R.string.seven_days_equities_end_time,
                    DataKTUtils.timestamp2ddhhmmss(millisUntilFinished)
                )

            }

            override fun onFinish() {
                // Replaces the countdown text once the remaining time runs out.
                binding.tvTryReadTime.text = "试读权益已到期"
            }
        }
        timer?.start()
    }

    /**
     * Wires every click on the page; called once from mOnCreate.
     */
    private fun initClick() {
        // 返回
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 分享
        binding.ivShare.setOnClickListener {
            showShareDialog()
        }
        // 购买
        binding.btnBuyNow.setOnClickListener {
            // goodsId 0 means the item cannot be paid for. haveToPayOrder 1 asks whether to resume
            // the pending order before paying.
            vm.bookDetailsData.value?.apply {
                if (goodsId != 0) {
                    if (haveToPayOrder == 1) {
                        showOrderTip(this)
                    } else {
                        toPay(this)
                    }
                } else {
                    toast("当前商品暂时无法支付,请联系管理员")
                }
            }
        }
        binding.btnOperation.setOnClickListener {
            //未购买的情况下 跳转到支付界面
            if (bottomBtnStake == 3) {
                // State 3 repeats the buy-button flow here, so this button also becomes the pay
                // button.
                vm.bookDetailsData.value?.apply {
                    if (goodsId != 0) {
                        if (haveToPayOrder == 1) {
                            showOrderTip(this)
                        } else {
                            toPay(this)
                        }
                    } else {
                        toast("当前商品暂时无法支付,请联系管理员")
                    }
                }
            } else {
                //是否赋予了sd卡写的权限
                if (PermissionX.isGranted(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {
                    // Storage permission is checked before login, which onReadBookClick checks
                    // next.
                    onReadBookClick()
                } else {
                    // Explains the need first; the PermissionX request runs only after the user
                    // taps the dialog's confirm button.
                    TipKnowDialog(context,
                        "提示",
                        "为了您的良好体验,阅读电子书需要缓存,应用程序需要获取内存读写权限",
                        "知道了") {//知道了后开始申请内存读写权限
                        PermissionX.init(this)
                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .onExplainRequestReason { scope, deniedList ->
                                scope.showRequestReasonDialog(deniedList,
                                    "为了您的良好体验,阅读电子书需要缓存,请赋予应用程序内存读写权限",
                                    "确定",
                                    "取消")
                            }
                            .onForwardToSettings { scope, deniedList ->
                                scope.showForwardToSettingsDialog(deniedList,
                                    "您需要去应用程序设置当中手动开启权限",
                                    "确定",
                                    "取消")
                            }
                            .request { allGranted, _, deniedList ->
                                if (!allGranted) {
                                    // deniedList is shown in its default string form inside the
                                    // toast.
                                    toast("您拒绝如下权限" + deniedList)
                                } else {
                                    //如果授权了
                                    onReadBookClick()
                                }
                            }
                    }.show()
                }

            }

        }
        // 收藏
        binding.ivCollection.setOnClickListener {
            // Logged-out users are sent to login instead of toggling the collection.
            if (isLogin()) {
                vm.collectionEbook(bookId)
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }
        // 目录
        binding.tvBookDirectory.setOnClickListener {
            vm.bookDetailsData.value?.apply {
                // Nothing happens while details or catalogList are still null.
                catalogList?.let {
                    EbookDirectoryActivity.start(context, it)
                }
            }
        }
        // 查看简介
        binding.tvLookAllBrief.setOnClickListener {
            // Collapsed shows three lines, while the toggle itself appears only when the brief has
            // more than two lines.
            isLookAllBrief = !isLookAllBrief
            if (isLookAllBrief) {
                binding.tvLookAllBrief.text = "收起"
                binding.tvBookBrief.maxLines = Integer.MAX_VALUE
                binding.tvLookAllBrief.setRightDrawable(R.mipmap.ic_show_menu)
            } else {
                binding.tvLookAllBrief.text = "查看全部"
                binding.tvBookBrief.maxLines = 3
                binding.tvLookAllBrief.setRightDrawable(R.mipmap.ic_close_menu)
            }
        }
    }

    /**
     * States 1 and 2 both fetch the download address, and state 3 runs the pay flow again. The
     * initial -1 ends in an error toast.
     */
    private fun onReadBookClick() {
        if (isLogin()) {
            //开始下载电子书
            when (bottomBtnStake) {
                1 -> {
                    //购买下载电子书
                    getDownloadEbookUrl()
                }
                2 -> {
                    //7天的试读资格下载电子书
                    getDownloadEbookUrl()
                }
                3 -> {
                    //去支付
                    vm.bookDetailsData.value?.apply {
                        if (goodsId != 0) {
                            if (haveToPayOrder == 1) {
                                showOrderTip(this)
                            } else {
                                toPay(this)
                            }
                        } else {
                            toast("当前商品暂时无法支付,请联系管理员")
                        }
                    }
                }
                else -> toast("出现错误,请联系管理员")
            }
        } else {
            startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    /**
     * The private key decrypts the Base64-decoded rsaKey. Its bytes and the Base64-decoded aesKey
     * then go to AESUtils.decrypt, whose result read as a String is the download address. A null
     * at either stage stops quietly, and only a thrown exception shows the failure toast.
     */
    private fun parsingDownloadUrl(rsaKey: String, aesKey: String) {
        try {
            //通过 RSA 对 AES 密钥进行解密
            val privateKey = RSAUtil.loadPrivateKey(Settings.RSAPrivateKey)
            val aes_key = RSAUtil.decrypt(privateKey, Base64KTUtils.decode(rsaKey))
            // 使用解密出的 AES 密钥解密下载地址
            if (aes_key != null) {
                val secretKey = Base64KTUtils.decode(aesKey)
                val decrypt = AESUtils.decrypt(secretKey, aes_key)
                if (decrypt != null) {
                    Log.e(TAG, "AES:" + String(decrypt))
                    downLoadBook(String(decrypt))
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "parsingDownloadUrl: " + e.message)
            toast("加载电子书失败,请稍后")
        }
    }

    private fun getDownloadEbookUrl() {
        // The reply comes back through the ebookDownloadUrlData observer, which calls
        // parsingDownloadUrl.
        vm.getDownloadEbookUlr(bookId)
    }

    /**
     * 下载epub
     */
    private fun downLoadBook(fileDownloadUrl: String) {
        // Takes the decrypted address, strips one trailing control character, and derives a local
        // file name from the last path segment.
        var url = fileDownloadUrl
        //去掉url末尾多余的控制字符
        if (url.endsWith("\u0001")) {
            url = url.substring(0, url.length - 1)
        }
        //获取储存地址
        val split = url.split("/".toRegex()).toTypedArray()
        // For ".../books/epubguide.epub" the last segment is "epubguide.epub", and replace changes
        // every "epub" in it, giving "cxgguide.cxg".
        val fileName = split[split.size - 1]
        val ePubFileName = fileName.replace("epub", "cxg")
        // The file is kept in the app's external downloads folder. If it already exists, it is
        // opened as it is and never downloaded again.
        tempFile = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), ePubFileName)
        tempFile?.let {
            if (it.exists()) {
                openEBookByPath(it.toUri())
            } else {
                //展示进度条
                progressDialog.show()
                // Resets the bar to zero so an earlier download's progress does not show.
                progressDialog.upProgress(0)
                //开始下载电子书
                vm.downloadFile(url, ePubFileName)
            }
        }
    }

    /**
     * 打开电子书
     */
    private fun openEBookByPath(path: Uri) {
        // Runs on the activity's MainScope, with all the work inside moved to the IO dispatcher.
        launch {
            withContext(Dispatchers.IO) {
                //获取上次阅读的位置
                val ebookReadHistoryDao = AppDataBase.getInstance(context).ebookReadHistoryDao
                val ebookReadHistory = ebookReadHistoryDao.queryHistory(bookId)
                // The saved locator for this bookId is set before openBook, so the reader resumes
                // there. A missing history passes null to fromJson.
                folioReader.setReadLocator(ReadLocator.fromJson(ebookReadHistory?.readHistory))
                val cxg2epub = FileKTUtils.cxg2epub(context, path)
                cxg2epub?.let {
                    // tempFile now points at the converted file, which onFolioReaderClosed writes
                    // back with epub2cxg.
                    tempFile = File(FileUtils.getPath(context, it))
                    folioReader
                        .setConfig(config, true)
                        .openBook(FileUtils.getPath(context, it))

                }
            }
        }
    }

    /**
     * Each locator the reader reports is stored under bookId, which openEBookByPath reads on the
     * next open.
     */
    override fun saveReadLocator(readLocator: ReadLocator?) {
        Log.e(TAG, "locator: " + readLocator?.toJson())
        readLocator?.toJson()?.let {
            vm.saveReadHistory(EbookReadHistory(bookId, it))
        }
    }

    /**
     * Set first to the cached .cxg file in downLoadBook, then to the converted file in
     * openEBookByPath.
     */
    var tempFile: File? = null
    /**
     * Converts the reader's working file back; the result is only logged, and a false is ignored.
     */
    override fun onFolioReaderClosed() {
        Log.e(TAG, "onFolioReaderClosed: ")
        //把修改后的缓存文件,保存成cxg格式
        tempFile?.apply {
            val epub2cxg = FileKTUtils.epub2cxg(context, toUri())
            if (epub2cxg) {
                Log.e(TAG, "修改成功 ")
            }
        }
    }

    // 是否有未付款订单
    private fun showOrderTip(detailsBean: EBookDetailsBean) {
        // The left choice resumes the unpaid order with payOrder 2, and the right one orders again
        // with the default payOrder 1.
        MultipleChoiceDialog(context)
            .setLeftColor(ContextCompat.getColor(context, R.color.black))
            .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setLeftText("去支付")
            .setRightText("重新下单")
            .setTitleText("当前商品您有未支付的订单,是否去支付?")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog) {
                    //去支付
                    dialog.dismiss()
                    toPay(detailsBean, 2)
                }

                override fun onRightClick(dialog: Dialog) {
                    //重新下单
                    dialog.dismiss()
                    toPay(detailsBean)
                }

            }).show()
    }

    // 支付
    private fun toPay(detailsBean: EBookDetailsBean, payOrder: Int = 1) {
        val price = if (detailsBean.baseInfo.discountPrice == "0.00") {
            detailsBean.baseInfo.price
        } else {
            detailsBean.baseInfo.discountPrice
        }
        // The program's pay screen takes the goods id alone and shows the goods' own title, cover
        // and price; it places the order, so resuming (payOrder 2) opens it the same way.
        CxPayActivity.startWithGoodsId(context, detailsBean.goodsId)

    }


    //分享
    private fun showShareDialog() {
        // Empty when details have not loaded, so the share dialog then gets no cover.
        val picUrl = vm.bookDetailsData.value?.baseInfo?.cover.orEmpty()
        ShareDialogFragment.newInstance(binding.tvBookName.text.toString(),
            "我在悦读云发现了一本不错的电子书,赶快来看看吧.",
            KtSettings.getEbookShareUrl(bookId),
            picUrl)
            .show(supportFragmentManager, "shareDialog")
    }

    companion object {
        /**
         * Key read inside the EXT_BUNDLE bundle by mOnCreate.
         */
        const val KEY_BOOK_ID = "keyBookId"
        const val EXT_BUNDLE = "extBundle"

        /**
         * Wraps bookId in a bundle under EXT_BUNDLE, which is the exact shape mOnCreate unpacks.
         */
        @JvmStatic
        fun start(context: Context, bookId: String) {
            val intent = Intent(context, EBookDetailsActivity::class.java)
            intent.putExtra(EXT_BUNDLE, bundleOf(Pair(KEY_BOOK_ID, bookId)))
            context.startActivity(intent)
        }
    }


    // folio reader ui
    val config = Config().apply {
        // Lets the reader scroll both vertically and horizontally; passed to setConfig before
        // openBook.
        setAllowedDirection(Config.AllowedDirection.VERTICAL_AND_HORIZONTAL)
    }

    /**
     * Cancels the countdown so its ticks no longer write to the views, and clears FolioReader.
     * cancel() stops the MainScope, including any pending openEBookByPath.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
        FolioReader.clear()
        cancel()
    }
}
