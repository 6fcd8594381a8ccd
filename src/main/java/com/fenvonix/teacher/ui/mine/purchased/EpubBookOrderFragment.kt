/*
 * Shows the user's paged list of purchased e-book orders and handles taps on each row and its
 * buttons. Loading goes through the shared view model: loadData requests the current page, and the
 * ebookData observer replaces or appends rows, settles the refresh layout and is the only place
 * that advances the page counter. Tapping a paid order requests an encrypted download link.
 * parsingDownloadUrl decrypts it, checkFileExists reuses the local file or starts a download that
 * reports through downloadStatus, and openEBookByPath converts the file and opens it in
 * FolioReader. bookId and tempFile are shared between these steps and the reader's listeners, so
 * bookId must be set before a book is opened.
 */
package com.fenvonix.teacher.ui.mine.purchased

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.EmptyEbookBinding
import com.fenvonix.student.databinding.FragmentEpubBookOrderBinding
import com.fenvonix.student.databinding.ItemBuyEbookBinding
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.config.Settings
import com.fenvonix.teacher.data.api.DownloadStatus
import com.fenvonix.teacher.data.bean.EbookOrderBean
import com.fenvonix.teacher.data.database.AppDataBase
import com.fenvonix.teacher.data.database.ebook.EbookReadHistory
import com.fenvonix.teacher.ui.epub.EpubBookDetailsActivity
import com.fenvonix.teacher.ui.epub.EpubBookIndexActivity
import com.fenvonix.teacher.ui.pay.CxPayActivity
import com.fenvonix.teacher.util.FileKTUtils
import com.fenvonix.teacher.util.FileUtils
import com.fenvonix.teacher.widget.dialog.DownloadFileDialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.interface1.PageName
import com.folioreader.Config
import com.folioreader.FolioReader
import com.folioreader.model.locators.ReadLocator
import com.cyronia.base.utils.AESUtils
import com.cyronia.base.utils.Base64Utils
import com.cyronia.base.utils.RSAUtil
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
@PageName(value = "电子书订单")
class EpubBookOrderFragment :
    Hilt_EpubBookOrderFragment<FragmentEpubBookOrderBinding>(),
    CoroutineScope by MainScope() {

    companion object {
        @JvmStatic
        fun newInstance() = EpubBookOrderFragment()
    }

    /**
     * Set on a paid row's click before the download request, then read by the locator listener and
     * by openEBookByPath, which asserts it is non-null.
     */
    var bookId: String? = null
    /**
     * Built once on first use. Each reported locator is saved as read history keyed by bookId. On
     * close, tempFile is converted back with epub2cxg.
     */
    private val folioReader: FolioReader by lazy {
        FolioReader.get()
            .setOnHighlightListener { _, _ -> }
            .setReadLocatorListener { readLocator ->
                Log.e(TAG, ":read " + readLocator.toJson())
                // A locator whose JSON is null, or one reported while bookId is null, is dropped
                // rather than saved.
                readLocator.toJson()?.let {
                    bookId?.let { id ->
                        vm.saveReadHistory(EbookReadHistory(id, it))
                    }
                }
            }
            .setOnClosedListener {
                //将临时文件转换成cxg，修改文件内容
                Log.e(TAG, "onFolioReaderClosed: ")
                // At close time tempFile holds the working copy assigned in openEBookByPath, so
                // the conversion rewrites that file.
                tempFile?.let {
                    val fromFile = Uri.fromFile(it)
                    if (FileKTUtils.epub2cxg(currentContext, fromFile)) {
                        Log.e(TAG, "修改成功 ")
                    }
                }
            }
    }
    /**
     * First set in checkFileExists to the target in the app's downloads directory, then replaced
     * in openEBookByPath by the converted file's path.
     */
    var tempFile: File? = null
    private val config: Config by lazy {
        val config = Config()
        config.setAllowedDirection(Config.AllowedDirection.VERTICAL_AND_HORIZONTAL)
        config
    }

    /**
     * Shown in checkFileExists before a download starts, fed percentages while it runs, and
     * dismissed on either success or error.
     */
    private val progressDialog: DownloadFileDialog by lazy {
        DownloadFileDialog(currentContext)
    }
    /**
     * Scoped to the host activity, so its LiveData is shared with anything else in that activity
     * using the same view model.
     */
    private val vm: PurchasedResourcesViewModel by activityViewModels()
    /**
     * Next page to request. It is reset to 1 on pull-to-refresh and after a cancel, and advanced
     * only after a successful ebookData response.
     */
    private var page = 1

    override fun initView() {
        val emptyBinding = EmptyEbookBinding.inflate(layoutInflater)
        emptyBinding.btnFindBook.setOnClickListener {
            startActivity(Intent(currentContext, EpubBookIndexActivity::class.java))
        }
        binding.rvBook.adapter = bookAdapter
        bookAdapter.setEmptyView(emptyBinding.root)
        // Refresh restarts at page 1. Load-more reuses whatever page the last success left.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        loadData()
    }

    override fun startObserve() {
        // With page 1 the list is replaced and page becomes 2. For example, if last_page is 1,
        // then 2 > 1 ends the refresh with no more data; if last_page is 3, the refresh ends
        // normally.
        vm.ebookData.observe(this, {
            it.success?.let {
                if (page == 1) {
                    page++
                    bookAdapter.setNewInstance(it.data as MutableList<EbookOrderBean>)
                    // Only a pull-triggered refresh is finished here, so the first load from
                    // initView leaves the layout state alone.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        if (page <= it.last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                } else {
                    // Later pages are appended. For example, page 2 with last_page 2 moves page to
                    // 3, which exceeds 2, so load-more is closed off.
                    ++page
                    bookAdapter.addData(it.data)
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= it.last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }
            // On failure, both refresh and load-more end as failed and page is not advanced, so
            // the next attempt asks for the same page.
            if (it.success == null) {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
            it.tipErrorMsg?.let { msg -> toast(msg) }
            it.errorWithCode?.let { error -> toast(error.msg) }
        })
        vm.ebookDownloadUrlData.observe(this, {
            it.success?.let { urlBean ->
                parsingDownloadUrl(urlBean.rsaKey, urlBean.aesKey)
            }
            it.tipErrorMsg?.let { msg -> toast(msg) }
            it.errorWithCode?.let { error -> toast(error.msg) }
        })

        vm.downloadStatus.observe(this) {
            when (it) {
                is DownloadStatus.DownloadError -> {
                    progressDialog.dismiss()
                    Log.e(vm.TAG, "downloadFile下载错误 ${it.t.message}")
                    toast("加载电子书出错,请稍后重试")
                }
                is DownloadStatus.DownloadSuccess -> {
                    progressDialog.dismiss()
                    val path = it.uri
                    Log.e(vm.TAG, "downloadFile: 下载成功" + FileUtils.getPath(currentContext, path))
                    openEBookByPath(path)
                }
                is DownloadStatus.DownloadProcess -> {
                    // Fraction is scaled to a whole percent by truncation, e.g. 0.425 becomes 42.
                    progressDialog.upProgress((it.process * 100).toInt())
                    Log.e(vm.TAG, "downloadFile: ${it.process}")
                }
            }
        }
        // After a successful cancel the list reloads from page 1 so the order's new status is
        // shown.
        vm.cancelBookOrderData.observe(this) {
            it.success?.let {
                page = 1
                loadData()
            }
            it.tipErrorMsg?.let { msg -> toast(msg) }
            it.errorWithCode?.let { msg -> toast(msg.msg) }
        }
    }


    //初始化adapter
    private inner class EbookAdapter :
        BaseQuickAdapter<EbookOrderBean, BaseDataBindingHolder<ItemBuyEbookBinding>>(R.layout.item_buy_ebook) {
        /**
         * Binds the row, then status picks the second button: 1 (unpaid) labels it for cancelling,
         * 2 (paid) labels it for details, and any other status removes it from the layout.
         */
        override fun convert(
            holder: BaseDataBindingHolder<ItemBuyEbookBinding>,
            item: EbookOrderBean
        ) {
            holder.dataBinding?.let {
                it.item = item
                // Forces the binding to apply now, so a recycled holder does not briefly show the
                // previous row's values.
                it.executePendingBindings()
            }
            when (item.status) {
                1 -> { //未支付
                    holder.setVisible(R.id.tv2BookDetails, true)
                    holder.setText(R.id.tv2BookDetails, "取消订单")
                }
                2 -> {//已支付
                    holder.setVisible(R.id.tv2BookDetails, true)
                    holder.setText(R.id.tv2BookDetails, "详情")
                }
                else -> {
                    holder.setGone(R.id.tv2BookDetails, true)
                }
            }
        }

    }

    /**
     * The same tv2BookDetails view cancels an unpaid order or opens details for a paid one. tv2Pay
     * opens payment for the item's goodsId.
     */
    private val bookAdapter = EbookAdapter().apply {
        addChildClickViewIds(R.id.tv2BookDetails, R.id.tv2Pay)
        setOnItemChildClickListener { adapter, view, position ->
            val item = getItem(position)
            when {
                view.id == R.id.tv2BookDetails -> {
                    when (item.status) {
                        1 -> {
                            // A non-positive lastOrderId makes the tap do nothing.
                            if (item.lastOrderId > 0)
                                cancelOrder(item.lastOrderId)
                        }
                        2 -> EpubBookDetailsActivity.start(currentContext, item.id)
                        else -> {
                            toast("请联系管理员")
                        }
                    }
                }
                view.id == R.id.tv2Pay -> {
                    CxPayActivity.startWithGoodsId(adapter.context, item.goodsId)
                }
            }
        }
        // A paid row starts the download flow, and any other row opens the details screen.
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            if (item.status == 2) {//支付成功
                // Must be assigned before the request, because openEBookByPath and the locator
                // listener both read bookId later.
                bookId = item.id
                vm.getDownloadEbookUlr(item.id)
            } else {
                //跳转详情界面
                EpubBookDetailsActivity.start(currentContext, item.id)
            }
        }
    }

    // aes解密下载链接,rsa解密key
    private fun parsingDownloadUrl(rsaKey: String, aesKey: String) {
        // rsaKey is Base64-decoded and RSA-decrypted with the app's private key to get the AES
        // key. aesKey is Base64-decoded and AES-decrypted with that key to get the URL bytes,
        // which are read as UTF-8. A null at either step stops silently, and any exception is
        // logged and toasted.
        try {
            val privateKey = RSAUtil.loadPrivateKey(Settings.RSAPrivateKey)
            val decodeBase64 = Base64Utils.decode(rsaKey)
            val rsaDecodeKey = RSAUtil.decrypt(privateKey, decodeBase64)
            rsaDecodeKey?.apply {
                //aes解密文件地址
                val decodeBase = Base64Utils.decode(aesKey)
                val aesDecodeUrl = AESUtils.decrypt(decodeBase, this)
                aesDecodeUrl?.let {
                    Log.e(TAG, "AES:" + it.toString(Charsets.UTF_8))
                    checkFileExists(it.toString(Charsets.UTF_8))
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "parsingDownloadUrl: ${e.message}")
            toast("加载电子书失败,请稍后")
        }
    }

    private fun checkFileExists(fileDownloadUrl: String) {

        var newDownloadUrl = fileDownloadUrl

        if (newDownloadUrl.endsWith('\u0001')) {
            newDownloadUrl = newDownloadUrl.substring(0, newDownloadUrl.length - 1)
        }

        //02下载文件
        val fileNames: List<String> = newDownloadUrl.split("/")
        // The last path segment becomes the local name, with every "epub" in it replaced. For
        // example, "guide.epub" becomes "guide.cxg", and "epubs.epub" becomes "cxgs.cxg".
        var fileName = fileNames.last()
        if (fileName.contains("epub")) {
            fileName = fileName.replace("epub", "cxg")
        }
        //文件路径
        tempFile =
            File(
                currentContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                fileName
            )
        // An existing local file is opened directly, with no network request.
        if (tempFile!!.exists()) {
            //File to URI
            val fromFile = Uri.fromFile(tempFile!!)
            openEBookByPath(fromFile)
        } else {
            //下载
            progressDialog.show()
            progressDialog.upProgress(0)
            // The download is saved under fileName, and its progress and result arrive through the
            // downloadStatus observer.
            vm.downloadFile(newDownloadUrl, fileName)
        }
    }


    private fun openEBookByPath(path: Uri) {

        launch {
            // History lookup, locator restore, conversion and openBook all run on the IO
            // dispatcher inside the fragment's MainScope.
            withContext(Dispatchers.IO) {
                val readHistoryDao =
                    AppDataBase.getInstance(currentContext).ebookReadHistoryDao
                val queryHistory = readHistoryDao.queryHistory(bookId!!)
                val readLocator = ReadLocator.fromJson(queryHistory?.readHistory)

                // The saved locator is set before the book opens, so the reader can resume from
                // the stored position.
                folioReader.setReadLocator(readLocator)

                val cxg2epub = FileKTUtils.cxg2epub(currentContext, path)
                // If conversion returns null, no book opens and no message is shown.
                cxg2epub?.let {
                    //这里阅读器中生成文件需要保持,关闭时修该回去。
                    tempFile = File(FileUtils.getPath(currentContext, it))
                    folioReader.setConfig(config, true)
                        .openBook(FileUtils.getPath(currentContext, it))
                }
            }
        }
    }

    private fun loadData() {

        // Requests the current page. It does not change page, which the ebookData observer
        // advances.
        vm.loadEbook(page, 3)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the reader and cancels the MainScope, stopping any unfinished openEBookByPath
        // job.
        FolioReader.clear()
        cancel()
    }

    private fun cancelOrder(orderId: Int) {
        // Asks for confirmation first. The left button dismisses and sends the cancel with userId
        // and roleType read from KVManager (defaults 0 and 1). The right button only dismisses.
        MultipleChoiceDialog(currentContext)
            .setLeftColor(ContextCompat.getColor(currentContext, com.folioreader.R.color.red))
            .setRightColor(ContextCompat.getColor(currentContext, R.color.app_color_main_theme))
            .setLeftText("取消订单").setRightText("再想想")
            .setTitleText("是否取消当前订单").setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    vm.cancelBookOrder(
                        KVManager.getInt("userId", 0),
                        KVManager.getInt("roleType", 1),
                        orderId
                    )
                }

                override fun onRightClick(dialog: Dialog?) {
                    dialog?.dismiss()
                }

            }).show()
    }
}
