/*
 * Shows one e-book's details and lets the user collect, share, buy or read it. The view model
 * loads the details, and the observer uses them to set the price, the collection icon and the
 * bottom-button mode. Reading starts from that mode: the app requests an encrypted download
 * address, decrypts it, downloads the book into the app's downloads directory under a renamed
 * extension or reuses a copy already there, then converts it and opens it in FolioReader at the
 * saved position. The fields bookId, bottomBtnStake and tempFile tie these steps together. On
 * close the converted file is renamed back, and each reported read position is saved to the
 * database.
 */
package com.fenvonix.student.ui.activity.ebook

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
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.adapter.EBookStyle1Adapter
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.config.Settings
import com.fenvonix.student.data.api.DownloadStatus
import com.fenvonix.student.data.bean.EBookDetailsBean
import com.fenvonix.student.data.bean.EbookListItemBean
import com.fenvonix.student.data.bean.PayType
import com.fenvonix.student.data.database.AppDataBase
import com.fenvonix.student.data.database.ebook.EbookReadHistory
import com.fenvonix.student.databinding.ActivityEBookDetailsBinding
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ext.setRightDrawable
import com.fenvonix.student.ui.activity.common.ShareDialogFragment
import com.fenvonix.student.ui.activity.login.LoginActivity
import com.fenvonix.student.ui.activity.pay.CxPayActivity
import com.fenvonix.student.util.AESUtils
import com.drarero.base.utils.Base64Utils as Base64KTUtils
import com.cyronia.base.utils.TimeUtils as DataKTUtils
import com.fenvonix.student.util.FileKTUtils
import com.fenvonix.student.util.FileUtils
import com.fenvonix.student.util.RSAUtil
import com.fenvonix.student.widget.dialog.DownloadFileDialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.folioreader.Config
import com.folioreader.FolioReader
import com.folioreader.model.HighLight
import com.folioreader.model.locators.ReadLocator
import com.folioreader.util.OnHighlightListener
import com.folioreader.util.ReadLocatorListener
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @desc 电子书详情页面
 */
@AndroidEntryPoint
class EBookDetailsActivity : Hilt_EBookDetailsActivity<ActivityEBookDetailsBinding>(), OnHighlightListener,
    ReadLocatorListener, FolioReader.OnClosedListener,
    CoroutineScope by MainScope() {
    companion object {
        const val KEY_BOOK_ID = "keyBookId"

        const val EXT_BUNDLE = "extBundle"

        /**
         * Wraps the book id in a bundle stored under EXT_BUNDLE, which is the only place mOnCreate
         * looks for it.
         */
        @JvmStatic
        fun start(context: Context, bookId: String) {
            val intent = Intent(context, EBookDetailsActivity::class.java)
            intent.putExtra(EXT_BUNDLE, bundleOf(KEY_BOOK_ID to bookId))
            context.startActivity(intent)
        }
    }

    /**
     * Whether the brief is expanded; flipped by the "查看全部"/"收起" link.
     */
    private var isLookAllBrief = false
    /**
     * Created in mOnCreate before any observer can use it; download progress, success and error
     * all go through this dialog.
     */
    private lateinit var progressDialog: DownloadFileDialog
    /**
     * Clicking a recommended book starts a new instance of this same activity for that book's id,
     * so detail pages stack on top of each other.
     */
    private val recommendBookAdapter = EBookStyle1Adapter().apply {
        setOnItemClickListener { _, _, position ->
            start(context, getItem(position).bookId)
        }
    }

    /**
     * 用于判断底层按钮位置,1:立即阅读,2:阅读,3:购买
     */
    private var bottomBtnStake = -1

    /**
     * 下载后需要修改书籍的后缀因,所以保存一份临时的下载文件
     */
    var tempFile: File? = null

    /**
     * FolioReader对象
     */
    val folioReader: FolioReader = FolioReader.get()
        .setOnHighlightListener(this)
        .setReadLocatorListener(this)
        .setOnClosedListener(this)

    /**
     * Source of all data this screen observes: details, collection result, download address and
     * download status.
     */
    private val vm: EBookDetailsViewModel by viewModels()

    /**
     * Allows both reading directions and is handed to FolioReader every time a book is opened.
     */
    val config = Config().apply {
        allowedDirection = Config.AllowedDirection.VERTICAL_AND_HORIZONTAL
    }
    /**
     * At most one countdown runs; startTimer cancels the previous one and onDestroy cancels the
     * last.
     */
    private var timer: CountDownTimer? = null
    /**
     * Stays empty if the intent carries no bundle, and is then still sent to every request that
     * needs an id.
     */
    var bookId = ""

    /**
     * The dialog is created and bookId read before getBookDetails runs, because the observers that
     * handle the response rely on both.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        progressDialog = DownloadFileDialog(context)
        intent.getBundleExtra(EXT_BUNDLE)?.let {
            bookId = it.getString(KEY_BOOK_ID, "")
        }
        binding.vm = vm
        initClick()
        // Draws a line through the original price so it reads as struck out beside the current
        // price.
        binding.tvBookOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.rvRecommendBook.adapter = recommendBookAdapter
        vm.getBookDetails(bookId)
    }

    override fun startObserve() {
        // The dialog is closed on both success and error; on success the downloaded file is opened
        // directly.
        vm.downloadStatus.observe(this, {
            when (it) {
                is DownloadStatus.DownloadError -> {
                    progressDialog.dismiss()
                    Log.e(vm.TAG, "downloadFile下载错误 ${it.t.message}")
                    toast("加载电子书出错,请稍后重试")
                }
                is DownloadStatus.DownloadSuccess -> {
                    progressDialog.dismiss()
                    val uri = it.uri
                    Log.e(vm.TAG, "downloadFile: 下载成功${FileUtils.getPath(context, uri)}")
                    openEBookByPath(uri)
                }
                is DownloadStatus.DownloadProcess -> {
                    // The progress fraction is scaled to a whole percent, for example 0.456
                    // becomes 45 after truncation.
                    progressDialog.upProgress((it.process * 100).toInt())
                    Log.e(vm.TAG, "downloadFile: ${it.process}")
                }
            }
        })
        // Sets bottomBtnStake, which onReadBookClick depends on: 1 means bought, 2 means an active
        // trial with a countdown, 3 means the user must buy.
        vm.bookDetailsData.observe(this, {
            if (it.recommendList.isNotEmpty()) recommendBookAdapter.setNewInstance(it.recommendList as MutableList<EbookListItemBean>)
            // Already bought: the button reads "read now" and the separate buy button is hidden.
            if (it.buyStake == 1) {
                bottomBtnStake = 1
                binding.btnOperation.text = getText(R.string.read_now)
                binding.btnBuyNow.visibility = View.GONE
            } else {
                // The trial counts only if the user holds equities that have not expired; the buy
                // button then stays visible next to reading.
                if (it.haveEquities == 1 && it.equitiesExpire != 1) {
                    binding.btnBuyNow.visibility = View.VISIBLE
                    binding.btnOperation.text = getText(R.string.read_now)
                    binding.clTryRead.visibility = View.VISIBLE
                    startTimer(it.equitiesEndTime)
                    bottomBtnStake = 2
                } else {
                    binding.btnBuyNow.visibility = View.GONE
                    binding.btnOperation.text = getText(R.string.pay_now)
                    binding.clTryRead.visibility = View.GONE
                    bottomBtnStake = 3
                }
            }
            if (it.collectStake == 1) {
                binding.ivCollection.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.mipmap.ic_ebook_collection
                    )
                )
            } else {
                binding.ivCollection.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.mipmap.ic_ebook_un_collection
                    )
                )
            }
            // An exact string comparison, so only the literal "0.00" means no discount; any other
            // value is shown as the current price.
            if (it.baseInfo.discountPrice == "0.00") {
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
            binding.tvBookBrief.text = it.baseInfo.brief
            // The "view all" link is shown only when the brief runs past two lines.
            binding.tvLookAllBrief.isVisible(binding.tvBookBrief.lineCount > 2)
        })
        // success, tipErrorMsg and errorMsg are each checked separately, so one result can trigger
        // more than one toast.
        vm.collectionData.observe(this, {
            it.success?.let {
                // The icon follows the collection state the server returns, not a local toggle.
                if (it.collectionStake == 1) {
                    toast("收藏成功")
                    binding.ivCollection.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.mipmap.ic_ebook_collection
                        )
                    )
                } else {
                    toast("已取消收藏")
                    binding.ivCollection.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.mipmap.ic_ebook_un_collection
                        )
                    )
                }
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorMsg?.let {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "收藏或取消电子书失败${it}")
            }
        })
        // A successful result carries the two encrypted key parts that parsingDownloadUrl turns
        // into the download address.
        vm.ebookDownloadUrlData.observe(this, {
            it.success?.let {
                parsingDownloadUrl(it.rsaKey, it.aesKey)
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorMsg?.let {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "收藏或取消电子书失败${it}")
            }
        })
    }

    /**
     * Reloads the details each time the activity returns after being stopped, so the bottom-button
     * mode and the collection icon are worked out again.
     */
    override fun onRestart() {
        super.onRestart()
        vm.getBookDetails(bookId)
    }

    /**
     * Counts down the milliseconds from now to endTime and ticks once a minute, so 90 minutes left
     * gives about 90 label updates before onFinish.
     */
    private fun startTimer(endTime: String) {
        val dateDiffNow = DataKTUtils.dateDiffNow(endTime)
        timer?.cancel()
        timer = null
        timer = object : CountDownTimer(dateDiffNow, 60 * 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvTryReadTime.text = resources.getString(
                    R.string.seven_days_equities_end_time,
                    DataKTUtils.timestamp2ddhhmmss(millisUntilFinished)
                )
            }

            // Only changes the label; the button mode stays as it was until the details are loaded
            // again.
            override fun onFinish() {
                binding.tvTryReadTime.text = "试读权益已到期"
            }
        }
        timer!!.start()
    }

    private fun initClick() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivShare.setOnClickListener {
            showShareDialog()
        }
        // Blocks payment when goodsId is 0; if an unpaid order exists the user first chooses
        // between paying it and ordering again.
        binding.btnBuyNow.setOnClickListener {
            vm.bookDetailsData.value?.let {
                if (0 == it.goodsId) {
                    toast("当前商品暂时无法支付,请联系管理员")
                    return@let
                }
                if (it.haveToPayOrder == 1) {
                    showOrderTip(it)
                } else {
                    toPay(it)
                }
            }
        }
        binding.btnOperation.setOnClickListener {
            // Reading needs write permission to external storage; if it is denied, the request
            // flow explains why or points to settings, and onReadBookClick runs only when
            // everything is granted.
            if (PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //点击了立即阅读，必须判断读写权限在判断是否阅读 或者是否购买支付
                onReadBookClick()
            } else {
                PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(
                            deniedList,
                            "您必须授予应用程序内存读写权限才可以查看电子书",
                            "确定",
                            "取消"
                        )
                    }.onForwardToSettings { scope, deniedList ->
                        scope.showForwardToSettingsDialog(
                            deniedList,
                            "您需要去应用程序设置当中手动开启权限",
                            "确定"
                        )
                    }.request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            onReadBookClick()
                        } else {
                            toast("您拒绝如下权限${deniedList}")
                        }
                    }
            }
        }
        // Toggling the collection needs a logged-in user; otherwise the login screen opens.
        binding.ivCollection.setOnClickListener {
            if (isLogin()) {
                vm.collectionEbook(bookId)
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }
        // Opens the directory only when the loaded details include a catalog list; before loading,
        // nothing happens.
        binding.tvBookDirectory.setOnClickListener {
            vm.bookDetailsData.value?.let {
                it.catalogList?.let { list ->
                    EbookDirectoryActivity.start(context, list)
                }
            }
        }
        // When collapsed, maxLines goes back to 3 and the arrow icon flips.
        binding.tvLookAllBrief.setOnClickListener {
            isLookAllBrief = !isLookAllBrief
            if (isLookAllBrief) {
                binding.tvLookAllBrief.text = "收起"
                binding.tvBookBrief.maxLines = Int.MAX_VALUE
                binding.tvLookAllBrief.setRightDrawable(R.mipmap.ic_show_menu)
            } else {
                binding.tvLookAllBrief.text = "查看全部"
                binding.tvBookBrief.maxLines = 3
                binding.tvLookAllBrief.setRightDrawable(R.mipmap.ic_close_menu)
            }
        }
    }

    /**
     * 点击阅读按钮
     */
    private fun onReadBookClick() {
        // Modes 1 and 2 both fetch the download address; mode 3 runs the same purchase checks as
        // the buy button. The value -1 means the details have not loaded yet.
        if (isLogin()) {
            when (bottomBtnStake) {
                1 -> { //阅读
                    getDownloadEbookUrl()
                }
                2 -> { //试读后阅读
                    getDownloadEbookUrl()
                }
                3 -> { //去购买
                    vm.bookDetailsData.value?.let {
                        if (0 == it.goodsId) {
                            toast("当前商品暂时无法支付,请联系管理员")
                            return@let
                        }
                        if (it.haveToPayOrder == 1) {
                            showOrderTip(it)
                        } else {
                            toPay(it)
                        }
                    }
                }
                else -> {
                    toast("出现错误,请联系管理员")
                }
            }
        } else {
            startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    /**
     * rsaKey is Base64-decoded and RSA-decrypted with the stored private key, giving the key bytes
     * for AES. aesKey is Base64-decoded and AES-decrypted with those bytes, and the result, read
     * as a string, is the download URL. A null at either step stops silently, and an exception
     * shows a toast.
     */
    private fun parsingDownloadUrl(rsaKey: String, aesKey: String) {
        try {
            val privateKey = RSAUtil.loadPrivateKey(Settings.getInstance().rsaPrivateKey)
            val decrypt1 = RSAUtil.decrypt(privateKey, Base64KTUtils.decode(rsaKey))
            decrypt1?.let {
                val decrypt = AESUtils.decrypt(Base64KTUtils.decode(aesKey), it) //解密
                decrypt?.let {
                    downLoadBook(String(it))
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "parsingDownloadUrl: ${e.message}")
            toast("加载电子书失败,请稍后")
        }
    }

    /**
     * 获取下载电子书的地址
     */
    private fun getDownloadEbookUrl() {
        // Returns at once; the address arrives later through the ebookDownloadUrlData observer.
        vm.getDownloadEbookUlr(bookId)
    }

    /**
     * 下载 Epub 电子书
     */
    private fun downLoadBook(fileDownloadUrl: String) {
        // Drops a single trailing U+0001 character left after decryption, so the URL and the file
        // name stay usable.
        val fixFileDownloadUrl = if (fileDownloadUrl.endsWith("\u0001")) {
            fileDownloadUrl.substring(0, fileDownloadUrl.length - 1)
        } else {
            fileDownloadUrl
        }
        // The file name is the last URL path segment, and every occurrence of "epub" in it becomes
        // "cxg", for example ".../abc.epub" gives "abc.cxg".
        val strings = fixFileDownloadUrl.split("/")
        val name = strings[strings.size - 1]
        val downLoadFileName = if (name.contains("epub")) {
            name.replace("epub", "cxg")
        } else {
            name
        }
        // The file goes in the app-specific downloads directory, and its name is the only key used
        // to find an earlier download.
        tempFile = File(
            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            downLoadFileName
        )
        // A file already present with that name is opened without downloading again.
        if (tempFile!!.exists()) {//如果存在直接打开电子书
            val uri = Uri.fromFile(tempFile)
            openEBookByPath(uri)
        } else {
            progressDialog.show()
            progressDialog.upProgress(0)
            // The result comes back through the downloadStatus observer, which closes the dialog
            // and opens the file.
            vm.downloadFile(fixFileDownloadUrl, downLoadFileName)
        }
    }

    /**
     * 打开电子书
     */
    private fun openEBookByPath(path: Uri) {
        // Runs in this activity's MainScope, so onDestroy cancels it; the database read and file
        // conversion happen on the IO dispatcher.
        launch {
            withContext(Dispatchers.IO) {
                // With no saved history the locator is built from a null string, and the book
                // opens without a saved position.
                val queryHistory =
                    AppDataBase.getInstance(context).ebookReadHistoryDao.queryHistory(bookId)
                //设置阅读位置
                folioReader.setReadLocator(ReadLocator.fromJson(queryHistory?.readHistory))
                // The converted epub replaces tempFile, so the close handler renames the file
                // FolioReader actually opened.
                val epub = FileKTUtils.cxg2epub(context, path)
                epub?.let {
                    tempFile = File(FileUtils.getPath(context, it))
                    //设置Config
                    folioReader.setConfig(config, true)
                        .openBook(FileUtils.getPath(context, it))
                }
            }
        }
    }

    /**
     * After the reader closes, the opened epub is converted back to the cxg form, so the next
     * downloadBook finds it by name.
     */
    override fun onFolioReaderClosed() {
        Log.e(TAG, "onFolioReaderClosed: ")
        //关闭folio电子书时将修改过的epub文件的后缀名改为cxg
        tempFile?.let {
            val uri = Uri.fromFile(it)
            if (FileKTUtils.epub2cxg(context, uri)) {
                Log.e(TAG, "修改成功 ")
            }
        }
    }

    /**
     * 高亮回调,不做处理
     */
    override fun onHighlight(highlight: HighLight?, type: HighLight.HighLightAction?) {

    }

    /**
     * 保存阅读进度
     */
    override fun saveReadLocator(readLocator: ReadLocator?) {
        // Only non-null locator JSON is saved, stored under the current bookId so openEBookByPath
        // can restore it.
        Log.e(TAG, "locator: " + readLocator?.toJson())
        readLocator?.toJson()?.let {
            vm.saveReadHistory(EbookReadHistory(bookId, it))
        }
    }

    /**
     * Stops the countdown, clears the shared FolioReader instance whose listeners point at this
     * activity, and cancels running coroutines.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
        FolioReader.clear()
        cancel()
    }

    /**
     * 显示分享弹窗
     */
    private fun showShareDialog() {
        // The cover is empty if the details have not loaded.
        val cover = vm.bookDetailsData.value?.baseInfo?.cover ?: ""
        val shareUrl = KtSettings.getEbookShareUrl(bookId)
        val shareTitle = binding.tvBookName.text.toString()
        val shareContent = "我在书海乐园发现了一本不错的电子书,赶快来看看吧."
        ShareDialogFragment.newInstance(shareTitle, shareContent, shareUrl, cover)
            .show(supportFragmentManager, "shareDialog")
    }

    /**
     * 直接下单页面去支付
     */
    private fun showOrderTip(detailsBean: EBookDetailsBean) {
        // The left choice pays the existing unpaid order; the right choice starts a new purchase
        // for the same goods.
        MultipleChoiceDialog(context)
            .setLeftColor(ContextCompat.getColor(context, R.color.black))
            .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setLeftText("去支付")
            .setRightText("重新下单")
            .setTitleText("当前商品您有未支付的订单,是否去支付?")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog) {
                    dialog.dismiss()
                    toPay(detailsBean, 2)
                }

                override fun onRightClick(dialog: Dialog) {
                    dialog.dismiss()
                    //跳转到重新下单的页面
                    toPay(detailsBean)
                }

            }).show()
    }

    /**
     * The price follows the same "0.00" rule as the details view. A payOrder of 1 buys by goodsId;
     * any other value pays lastOrderId and passes on that order's coupon name and discount.
     */
    private fun toPay(detailsBean: EBookDetailsBean, payOrder: Int = 1) { //1去购买接口 2:去支付接口
        val price = if (detailsBean.baseInfo.discountPrice == "0.00") {
            detailsBean.baseInfo.price
        } else {
            detailsBean.baseInfo.discountPrice
        }
        if (payOrder == 1) {
            CxPayActivity.start(
                context,
                detailsBean.goodsId,
                PayType.EBOOK,
                detailsBean.baseInfo.title,
                detailsBean.baseInfo.cover,
                price
            )
        } else {
            CxPayActivity.startWithOderId(
                context, detailsBean.lastOrderId, PayType.EBOOK,
                detailsBean.baseInfo.title, detailsBean.baseInfo.cover, price,
                detailsBean.lastOrderInfoBean.couponName,
                detailsBean.lastOrderInfoBean.discountPrice
            )
        }
    }
}
