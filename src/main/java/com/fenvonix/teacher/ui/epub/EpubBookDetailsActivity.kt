/*
 * Shows the details of one e-book, chosen by the id passed to start, and runs the flow that opens
 * it in FolioReader. The view model fetches the details, and the observers in startObserve fill
 * the views and set bottomBtnStake, which then decides whether the bottom button pays or reads.
 * Reading checks the storage permission and the login flag, then asks the view model for keys. It
 * RSA-decrypts an AES key, AES-decrypts the download URL, and downloads or reuses a local "cxg"
 * file. That file is turned into an epub and opened at the saved position, and it is turned back
 * into "cxg" when the reader closes. bookId, bottomBtnStake and tempFile are shared across these
 * steps, so their order matters.
 */
package com.fenvonix.teacher.ui.epub

import android.Manifest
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
import com.fenvonix.student.databinding.ActivityEpubBookDetailsBinding
import com.fenvonix.teacher.adapter.EBookStyle1Adapter
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.config.Settings
import com.fenvonix.teacher.data.api.DownloadStatus
import com.fenvonix.teacher.data.bean.EbookListItemBean
import com.fenvonix.teacher.data.database.AppDataBase
import com.fenvonix.teacher.data.database.ebook.EbookReadHistory
import com.fenvonix.teacher.ui.common.ShareDialogFragment
import com.fenvonix.teacher.ui.login.LoginActivity
import com.fenvonix.teacher.ui.pay.CxPayActivity
import com.fenvonix.teacher.util.FileKTUtils
import com.fenvonix.teacher.util.FileUtils
import com.fenvonix.teacher.widget.dialog.DownloadFileDialog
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
import com.cyronia.base.utils.AESUtils
import com.cyronia.base.utils.Base64Utils
import com.cyronia.base.utils.DateUtils
import com.cyronia.base.utils.GlideUtil
import com.cyronia.base.utils.RSAUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt supplies the view model, and MainScope gives the coroutine scope that openEBookByPath
 * launches into and onDestroy cancels.
 */
@AndroidEntryPoint
class EpubBookDetailsActivity :
    Hilt_EpubBookDetailsActivity<ActivityEpubBookDetailsBinding>(),
    OnHighlightListener,
    ReadLocatorListener,
    FolioReader.OnClosedListener,
    CoroutineScope by MainScope() {
    companion object {
        /**
         * Key for the book id inside the nested bundle that start builds and mOnCreate reads.
         */
        const val KEY_BOOK_ID = "keyBookId"
        const val EXT_BUNDLE = "extBundle"

        /**
         * The id is wrapped in a bundle stored under EXT_BUNDLE rather than put directly on the
         * intent, and mOnCreate reads it back the same way.
         */
        @JvmStatic
        fun start(context: Context, bookId: String) {
            val intent = Intent(context, EpubBookDetailsActivity::class.java)
            intent.putExtra(EXT_BUNDLE, bundleOf(KEY_BOOK_ID to bookId))
            context.startActivity(intent)
        }
    }

    private val vm by viewModels<EpubBookDetailsViewModel>()

    /**
     * Stays empty when the intent has no EXT_BUNDLE, and every view-model request is then made
     * with an empty id.
     */
    var bookId: String = ""
    /**
     * Set only by the details observer: 1 means bought, 2 means trial rights are active, 3 means
     * the book must be paid for. -1 means no details have arrived yet, so onReadBookClick falls
     * through to its error toast.
     */
    private var bottomBtnStake = -1
    /**
     * At most one countdown is kept; startTimer cancels the old one before making a new one, and
     * onDestroy cancels it.
     */
    private var timer: CountDownTimer? = null
    /**
     * Whether the brief is expanded; the tvLookAllBrief click flips it.
     */
    private var isLookAllBrief = false
    /**
     * Created in mOnCreate before any download can start; the download observer and downLoadBook
     * rely on it already existing.
     */
    private lateinit var progressDialog: DownloadFileDialog

    /**
     * Tapping a recommended book opens another instance of this activity for that book's id.
     */
    private val recommendBookAdapter =
        EBookStyle1Adapter().apply {
            setOnItemClickListener { _, _, i ->
                start(context, getItem(i).bookId)
            }
        }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Must be created before the observers fire, or the lateinit dialog would throw when it is
        // first touched.
        progressDialog = DownloadFileDialog(context)
        intent.getBundleExtra(EXT_BUNDLE)?.let {
            bookId = it.getString(KEY_BOOK_ID, "")
        }
        initClick()

        // ORs the strike-through flag into the existing paint flags, so the original price shows
        // crossed out and other flags stay as they were.
        binding.tvBookOldPrice.paint.flags = binding.tvBookOldPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG


        binding.rvRecommendBook.adapter = recommendBookAdapter
        // First load of the details; onRestart repeats it.
        vm.getBookDetails(bookId)
    }

    override fun startObserve() {
        vm.downloadStatus.observe(this) {
            // Download events come from vm.downloadFile, which downLoadBook starts.
            when (it) {
                is DownloadStatus.DownloadError -> {
                    progressDialog.dismiss()
                    Log.e(vm.TAG, "downloadFile下载错误 ${it.t.message}")
                    toast("加载电子书出错,请稍后重试")
                }
                is DownloadStatus.DownloadSuccess -> {
                    progressDialog.dismiss()
                    val uri = it.uri
                    Log.e(vm.TAG, "downloadFile: 下载成功" + FileUtils.getPath(context, uri))
                    // The downloaded file goes through the same path as a cached one: cxg-to-epub
                    // conversion, then FolioReader.
                    openEBookByPath(uri)
                }
                is DownloadStatus.DownloadProcess -> {
                    // process is taken as a fraction, so 0.375 becomes 37 percent after scaling
                    // and truncation.
                    progressDialog.upProgress((it.process * 100).toInt())
                    Log.e(vm.TAG, "downloadFile: " + it.process)
                }
            }
        }

        // Runs on every details load, including the refetch in onRestart, so all views and
        // bottomBtnStake are reset each time.
        vm.bookDetailsData.observe(this) {
            GlideUtil.loadBookImg(it.baseInfo.cover, binding.ivBookCover)
            binding.tvTitle.text = it.baseInfo.title
            binding.tvBookName.text = it.baseInfo.title
            binding.tvBookAuthor.text = "作者: ${it.baseInfo.author}"
            binding.tvBookAuthor.isVisible(it.baseInfo.author.isNotEmpty())
            binding.tvBookOldPrice.text = "¥ ${it.baseInfo.price}"
            binding.tvBookClassifyName.text = it.baseInfo.classifyTitle

            binding.clCatalog.isVisible(it.catalogList.isNotEmpty())

            binding.tvBookDirectory.text = "共${it.catalogCount}章"
            binding.tvBookPressName.text = it.baseInfo.pressName
            // "0000-00-00" is treated as "no publication date", and both the label and the value
            // are hidden.
            binding.pubTime.isVisible("0000-00-00" != it.baseInfo.pubDate)
            binding.tvBookPubTime.isVisible("0000-00-00" != it.baseInfo.pubDate)
            binding.tvBookPubTime.text = it.baseInfo.pubDate
            binding.isbn.isVisible(it.baseInfo.isbn.isNotEmpty())
            binding.tvBookIsbn.isVisible(it.baseInfo.isbn.isNotEmpty())
            binding.tvBookIsbn.text = it.baseInfo.isbn

            // With classifyTitle "A" and classifySubTitle "" the text is "A"; with "A" and "B" it
            // is "A-B"; an empty title gives "" whatever the subtitle is.
            binding.tvBookClassify.text =
                if (it.baseInfo.classifyTitle.isEmpty())
                    ""
                else if (it.baseInfo.classifySubTitle.isEmpty())
                    it.baseInfo.classifyTitle
                else
                    "${it.baseInfo.classifyTitle}-${it.baseInfo.classifySubTitle}"

            // An empty recommend list leaves the adapter's earlier items in place instead of
            // clearing them.
            if (it.recommendList.isNotEmpty()) {
                recommendBookAdapter.setNewInstance(it.recommendList as MutableList<EbookListItemBean>)
            }

            // buyStake 1 wins over any trial rights: the book reads directly and the separate buy
            // button is hidden.
            if (it.buyStake == 1) {
                bottomBtnStake = 1
                binding.btnOperation.text = getText(R.string.read_now)
                binding.btnBuyNow.visibility = View.GONE
            } else {
                // Trial rights count only when haveEquities is 1 and equitiesExpire is not 1. Both
                // buttons then show, and the countdown runs toward equitiesEndTime.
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
                        context,
                        R.mipmap.ic_ebook_collection
                    )
                )
            } else {
                binding.ivCollection.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.ic_ebook_un_collection
                    )
                )
            }

            // A discountPrice of exactly "0.00" means no discount: the struck-through old price is
            // hidden and the full price is shown. Otherwise the discount price is shown next to
            // the old price.
            if (it.baseInfo.discountPrice == "0.00") {
                binding.tvBookOldPrice.visibility = View.GONE
                binding.tvBookNowPrice.text =
                    resources.getString(R.string.ebook_price, it.baseInfo.price)
            } else {
                binding.tvBookNowPrice.text =
                    resources.getString(R.string.ebook_price, it.baseInfo.discountPrice)
            }
            binding.tvBookBrief.text = it.baseInfo.brief
            // The "see all" link shows only when the brief lays out in more than two lines.
            binding.tvLookAllBrief.isVisible(binding.tvBookBrief.lineCount > 2)
        }

        // collectionStake in the response gives the new state, so the icon follows the server's
        // answer rather than flipping locally.
        vm.collectionData.observe(this) {
            it.success?.let { bean ->
                if (bean.collectionStake == 1) {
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

            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorWithCode?.let { error ->
                toast(error.msg)
            }
        }

        // A successful reply carries the encrypted key and the encrypted URL, which
        // parsingDownloadUrl turns into a download.
        vm.ebookDownloadUrlData.observe(this) {
            it.success?.let { bean ->
                parsingDownloadUrl(bean.rsaKey, bean.aesKey)
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorWithCode?.let { error ->
                toast(error.msg)
            }
        }
    }

    /**
     * Each return to this screen refetches the details, so purchase or collection changes made in
     * other screens show up here.
     */
    override fun onRestart() {
        super.onRestart()
        vm.getBookDetails(bookId)
    }

    private fun startTimer(endTime: String) {
        // dateDiffNow gives the milliseconds left until endTime.
        val times = DateUtils.dateDiffNow(endTime)
        timer?.let {
            it.cancel()
            timer = null
        }
        // Ticks once a minute (60000 ms). If the remaining time is not positive, CountDownTimer
        // finishes at once and the expired text shows.
        timer = object : CountDownTimer(times, 60000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvTryReadTime.text = resources.getString(
                    R.string.seven_days_equities_end_time,
                    DateUtils.timestamp2ddhhmmss(millisUntilFinished)
                )
            }

            override fun onFinish() {
                binding.tvTryReadTime.text = "试读权益已到期"
            }
        }
        timer?.start()
    }

    private fun initClick() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivShare.setOnClickListener {
            showShareDialog()
        }
        // A goodsId of 0 means there is nothing to buy, so a toast appears instead of the payment
        // screen.
        binding.btnBuyNow.setOnClickListener {
            vm.bookDetailsData.value?.let {
                if (it.goodsId == 0) {
                    toast("当前商品暂时无法支付,请联系管理员")
                    return@setOnClickListener
                }
                toPay(it.goodsId)
            }
        }
        binding.btnOperation.setOnClickListener {
            // State 3 goes straight to payment without asking for the storage permission, since
            // nothing is downloaded.
            if (bottomBtnStake == 3) {
                vm.bookDetailsData.value?.let {
                    if (it.goodsId == 0) {
                        toast("当前商品暂时无法支付,请联系管理员")
                        return@setOnClickListener
                    }
                    toPay(it.goodsId)
                }
                return@setOnClickListener
            }

            // Reading needs WRITE_EXTERNAL_STORAGE; when it is already granted the explanation
            // dialog is skipped.
            if (PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                onReadBookClick()
            } else {
                // The explanation dialog is shown before the system request. The request starts
                // only when the user dismisses it with its button.
                TipKnowDialog(
                    context,
                    "提示",
                    "为了您的良好体验,阅读电子书需要缓存,应用程序需要获取内存读写权限",
                    "知道了"
                ) {
                    it.dismiss()
                    PermissionX.init(this)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onExplainRequestReason { scope, deniedList ->
                            scope.showRequestReasonDialog(
                                deniedList,
                                "为了您的良好体验,阅读电子书需要缓存,请赋予应用程序内存读写权限", "确定", "取消"
                            )
                        }
                        .onForwardToSettings { scope, deniedList ->
                            scope.showForwardToSettingsDialog(
                                deniedList,
                                "您需要去应用程序设置当中手动开启权限", "确定", "取消"
                            )
                        }
                        .request { allGranted, _, deniedList ->
                            if (allGranted) {
                                onReadBookClick()
                            } else {
                                // Lists the denied permissions after the fixed prefix, using the
                                // list's toString form.
                                toast(
                                    buildString {
                                        append("您拒绝如下权限")
                                        append(deniedList.toString())
                                    }
                                )
                            }
                        }
                }.show()
            }
        }
        binding.ivCollection.setOnClickListener {
            // Collecting requires the stored login flag; otherwise the login screen opens, and
            // onRestart later refreshes the icon.
            if (KVManager.getBoolean("login_state", false)) {
                vm.collectionEbook(bookId)
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }
        binding.tvBookDirectory.setOnClickListener {
            // Does nothing until the details have loaded or while catalogList is null.
            vm.bookDetailsData.value?.let {
                it.catalogList?.let { list ->
                    EpubBookDirectoryActivity.start(context, list)
                }
            }
        }
        binding.tvLookAllBrief.setOnClickListener {
            // Collapsed means three lines and expanded means no limit, and the text and arrow icon
            // switch to match.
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
     * The login check comes before the state check, so a logged-out user reaches login even when
     * the book is paid for.
     */
    private fun onReadBookClick() {
        if (!KVManager.getBoolean("login_state", false)) {
            startActivity(Intent(context, LoginActivity::class.java))
            return
        }
        // States 1 and 2 both fetch the download URL; the only difference between owned and trial
        // access is on the server side.
        when (bottomBtnStake) {
            1 -> {
                getDownloadEbookUrl()
            }
            2 -> {
                getDownloadEbookUrl()
            }
            3 -> {
                vm.bookDetailsData.value?.let {
                    if (it.goodsId == 0) {
                        toast("当前商品暂时无法支付,请联系管理员")
                        return
                    }
                    toPay(it.goodsId)
                }
            }
            else -> {
                // Reached while bottomBtnStake is still -1, that is, before the details have
                // loaded.
                toast("出现错误,请联系管理员")
            }
        }
    }

    //下载电电子书流程:请求下载地址 >> 解析RSA私钥解出AES >> 解析地址下载
    private fun parsingDownloadUrl(rsaBook: String, aesBook: String) {
        // The RSA-decrypted bytes of rsaBook are the AES key for aesBook, and the AES result read
        // as UTF-8 is the download URL. A null at either step stops quietly; an exception shows a
        // toast.
        try {
            val rsaPri = RSAUtil.loadPrivateKey(Settings.RSAPrivateKey)
            val decrypt = RSAUtil.decrypt(rsaPri, Base64Utils.decode(rsaBook))
            decrypt?.let {
                val aes = Base64Utils.decode(aesBook)
                val aesDec = AESUtils.decrypt(aes, decrypt)
                aesDec?.let {
                    // Logs the decrypted download URL.
                    Log.e(TAG, "AES:${aesDec.toString(Charsets.UTF_8)}")
                    downLoadBook(aesDec.toString(Charsets.UTF_8))
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "parsingDownloadUrl: ${e.message}")
            toast("加载电子书失败,请稍后")
        }
    }

    private fun getDownloadEbookUrl() {
        // The answer arrives through ebookDownloadUrlData, whose observer calls
        // parsingDownloadUrl.
        vm.getDownloadEbookUlr(bookId)
    }


    /**
     * Points at the "cxg" file in downLoadBook and then at the converted epub in openEBookByPath.
     * onFolioReaderClosed converts whatever it holds back.
     */
    var tempFile: File? = null

    private fun downLoadBook(fileDownloadUrl: String) {
        var downloadUrl = fileDownloadUrl
        // drop a trailing \u0001 left after decryption
        if (downloadUrl.endsWith("\u0001")) {
            downloadUrl = downloadUrl.substring(0, downloadUrl.length - 1)
        }
        // The local name is the last path segment, so ".../books/abc.epub" is stored as "abc.cxg".
        // replace changes every "epub" in the name, not just the extension.
        val split = downloadUrl.split("/")
        var bookFileName = split[split.size - 1]
        // books are cached locally with the "cxg" extension instead of "epub"
        if (bookFileName.contains("epub")) {
            bookFileName = bookFileName.replace("epub", "cxg")
        }

        // Cached in the app's external Downloads folder; an existing file is opened without any
        // network request.
        val f =
            File(
                getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                bookFileName
            )
        tempFile = f
        if (f.exists()) {
            val uri = Uri.fromFile(tempFile)
            openEBookByPath(uri)
            return
        }
        // The dialog starts at 0 percent, and DownloadProcess events then advance it.
        progressDialog.show()
        progressDialog.upProgress(0)
        vm.downloadFile(downloadUrl, bookFileName)
    }

    /**
     * A single FolioReader is shared, with this activity registered for highlight, locator and
     * close callbacks; onDestroy calls FolioReader.clear.
     */
    val folioReader: FolioReader =
        FolioReader.get()
            .setOnHighlightListener(this)
            .setReadLocatorListener(this)
            .setOnClosedListener(this)
    val config =
        Config()
            .apply {
                // Lets the reader page both vertically and horizontally.
                allowedDirection = Config.AllowedDirection.VERTICAL_AND_HORIZONTAL
            }

    private fun openEBookByPath(path: Uri) {
        // The database read and file conversion run on Dispatchers.IO inside the MainScope, so
        // onDestroy's cancel stops work still pending.
        launch {
            withContext(Dispatchers.IO) {
                //加载阅读记录
                val queryHistory =
                    AppDataBase
                        .getInstance(context)
                        .ebookReadHistoryDao
                        .queryHistory(bookId)
                // The locator is set before openBook, so the book reopens at the last position
                // saved by saveReadLocator. A missing history row passes null to fromJson.
                val fromJson = ReadLocator.fromJson(queryHistory?.readHistory)
                folioReader.setReadLocator(fromJson)

                //打开图书
                val cxg2Path = FileKTUtils.cxg2epub(context, path)
                if (cxg2Path != null) {
                    tempFile = File(FileUtils.getPath(context, cxg2Path))
                    folioReader.setConfig(config, true)
                        .openBook(FileUtils.getPath(context, cxg2Path))
                }
            }
        }
    }

    /**
     * Saves each position the reader reports as JSON under this bookId, which openEBookByPath
     * reads back next time.
     */
    override fun saveReadLocator(readLocator: ReadLocator?) {
        Log.e(TAG, "locator: ${readLocator?.toJson()}")
        readLocator?.toJson()?.let {
            vm.saveReadHistory(EbookReadHistory(bookId = bookId, readHistory = it))
        }
    }

    /**
     * Converts the epub in tempFile back to "cxg" once reading ends, so the cached file is found
     * by that name on the next open.
     */
    override fun onFolioReaderClosed() {
        Log.e(TAG, "onFolioReaderClosed: ")
        tempFile?.let {
            if (FileKTUtils.epub2cxg(context, Uri.fromFile(tempFile))) {
                Log.e(TAG, "修改成功 ")
            }
        }
    }

    /**跳转支付*/
    private fun toPay(goodsId: Int) {
        // Opens the payment screen; the purchase state is refreshed by onRestart when the user
        // returns.
        CxPayActivity.startWithGoodsId(context, goodsId)
    }

    private fun showShareDialog() {
        // Uses an empty image URL when the details have not loaded yet.
        val imgUrl = vm.bookDetailsData.value?.baseInfo?.cover ?: ""
        ShareDialogFragment.newInstance(
            binding.tvBookName.text.toString(),
            "我在示例书苑发现了一本不错的电子书,赶快来看看吧.",
            KtSettings.getEbookShareUrl(bookId),
            imgUrl
        )
            .show(supportFragmentManager, "shareDialog")
    }

    /**
     * Highlights are not handled here.
     */
    override fun onHighlight(highlight: HighLight?, type: HighLight.HighLightAction?) {}

    override fun onDestroy() {
        // Stops the countdown, clears the shared reader, and cancels the activity's coroutines, in
        // that order, after the superclass teardown.
        super.onDestroy()
        timer?.let {
            it.cancel()
            timer = null
        }
        FolioReader.clear()
        cancel()
    }
}
