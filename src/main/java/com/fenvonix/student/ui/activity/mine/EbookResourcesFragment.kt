/*
 * Lists the user's purchased ebooks in a paged, pull-to-refresh list and lets each row open the
 * book, show details, pay, or cancel its order. Tapping a book with status 2 asks the shared view
 * model for an encrypted download descriptor. parsingDownloadUrl decrypts it into a URL,
 * checkFileExists reuses a local cxg file or downloads one, and openEBookByPath converts that file
 * to epub and hands it to FolioReader. The reader's listeners save the reading position under
 * bookId and, on close, convert tempFile back to cxg, so bookId and tempFile must be set along
 * that path before the reader opens.
 */
package com.fenvonix.student.ui.activity.mine

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.config.Settings
import com.fenvonix.student.data.api.DownloadStatus
import com.fenvonix.student.data.bean.EbookOrderBean
import com.fenvonix.student.data.bean.PayType
import com.fenvonix.student.data.database.AppDataBase
import com.fenvonix.student.data.database.ebook.EbookReadHistory
import com.fenvonix.student.databinding.ItemBuyEbookBinding
import com.fenvonix.student.ui.activity.ebook.EBookDetailsActivity
import com.fenvonix.student.ui.activity.ebook.EBookHomepageActivity
import com.fenvonix.student.ui.activity.pay.CxPayActivity
import com.fenvonix.student.util.AESUtils
import com.drarero.base.utils.Base64Utils as Base64KTUtils
import com.fenvonix.student.util.FileKTUtils
import com.fenvonix.student.util.FileUtils
import com.fenvonix.student.util.RSAUtil
import com.fenvonix.student.widget.dialog.DownloadFileDialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.folioreader.Config
import com.folioreader.FolioReader
import com.folioreader.model.locators.ReadLocator
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class EbookResourcesFragment :
    Hilt_EbookResourcesFragment(),
    CoroutineScope by MainScope() {

    /**
     * First holds the expected cxg file in the Downloads directory, then is replaced in
     * openEBookByPath by the converted epub path, which the close listener converts back.
     */
    internal var tempFile: File? = null
    /**
     * Set on row click before the download URL is requested and used as the key for both saving
     * and querying read history.
     */
    internal var bookId: String? = null

    /**
     *  @describe :阅读器，保存阅读进度，关闭时将文件转回cxg格式
     */
    internal val folioReader: FolioReader by lazy {
        // Each location change is serialized to JSON and stored with the current bookId; if the
        // JSON or bookId is null, nothing is saved.
        FolioReader.get()
            .setOnHighlightListener { _, _ -> }
            .setReadLocatorListener { readLocator ->
                Log.e(TAG, ":read " + readLocator.toJson())
                readLocator.toJson()?.let { readHistory ->
                    bookId?.let { vm.saveReadHistory(EbookReadHistory(it, readHistory)) }
                }
            }
            .setOnClosedListener {
                Log.e(TAG, "onFolioReaderClosed: ")
                // Conversion back to cxg runs only when a file was opened; epub2cxg returns a
                // Boolean and only success is logged.
                if (tempFile != null) {
                    if (FileKTUtils.epub2cxg(
                            currentContext,
                            tempFile!!.toUri()
                        )
                    ) {
                        Log.e(TAG, "修改成功 ")
                    }
                }
            }

    }

    /**
     * Allows both vertical and horizontal paging; openEBookByPath applies it with the override
     * flag set to true.
     */
    internal val config by lazy { Config().apply { setAllowedDirection(Config.AllowedDirection.VERTICAL_AND_HORIZONTAL) } }

    /**
     * Next page to request, starting at 1; only the list observer advances it, so a value of 1
     * means the next response replaces the list.
     */
    private var page = 1
    private val progressDialog by lazy { DownloadFileDialog(currentContext) }
    private val vm by activityViewModels<PurchasedResourcesViewModel>()

    /**
     * The two child labels mean different things by status, matching the texts set in convert:
     * status 1 is cancel order, status 2 is details.
     */
    private val bookAdapter = EbookAdapter().apply {
        addChildClickViewIds(R.id.tv2BookDetails, R.id.tv2Pay)
        setOnItemChildClickListener { _, view, position ->
            val item = getItem(position)
            when (view.id) {
                R.id.tv2BookDetails -> {
                    when (item.status) {
                        1 -> {
                            // Cancelling needs a positive order id; otherwise the tap does
                            // nothing.
                            if (item.lastOrderId > 0)
                                cancelOrder(item.lastOrderId)
                        }
                        2 -> {//详情
                            EBookDetailsActivity.start(currentContext, item.id)
                        }
                        else -> {
                            toast("请联系管理员")
                        }
                    }
                }
                R.id.tv2Pay -> {
                    // Payment opens only for an existing order that also carries its order info.
                    if (item.lastOrderId > 0 && item.lastOrderInfoBean != null) {
                        // A discount of exactly "0.00" falls back to the full price, e.g. price
                        // "39.00" with discount "0.00" passes "39.00".
                        val discountPrice =
                            if (item.discountPrice == "0.00") item.price else item.discountPrice
                        CxPayActivity.startWithOderId(
                            context,
                            item.lastOrderId,
                            PayType.EBOOK,
                            item.title,
                            item.cover,
                            discountPrice,
                            item.lastOrderInfoBean.couponName,
                            item.lastOrderInfoBean.discountPrice
                        )
                    }
                }
            }
        }
        // A row tap on status 2 starts the reading flow; any other status opens the details page.
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            if (item.status == 2) {
                //开始阅读图书
                bookId = item.id
                // bookId is assigned first so the history later saved and queried belongs to this
                // book.
                vm.getDownloadEbookUlr(item.id)
            } else {
                EBookDetailsActivity.start(currentContext, item.id)
            }
        }
    }

    /**
     * Refresh resets page to 1 and reloads, load-more keeps the current page, and the first load
     * runs immediately.
     */
    override fun initView() {
        val emptyView =
            LayoutInflater.from(currentContext).inflate(R.layout.empty_ebook, null, false)
        emptyView.findViewById<Button>(R.id.btnFindBook).setOnClickListener {
            startActivity(Intent(currentContext, EBookHomepageActivity::class.java))
        }
        bookAdapter.setEmptyView(emptyView)
        binding.rvBook.adapter = bookAdapter
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(currentContext))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(currentContext))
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

        vm.ebookData.observe(this) {
            // With page 1 the response replaces the list and page becomes 2; more data remains
            // while the new page is at most last_page, e.g. last_page 1 gives 2 > 1 and ends with
            // no more data.
            it.success.safeLet { data ->
                if (page == 1) {
                    page++
                    bookAdapter.setNewInstance(data.data as MutableList<EbookOrderBean>)
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        if (page <= data.last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                } else {
                    // Appends the page; e.g. loading page 3 with last_page 3 makes page 4, so
                    // loading finishes with no more data.
                    page++
                    bookAdapter.addData(data.data)
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= data.last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }
            it.tipErrorMsg.safeLet {
                toast(it)
            }
            // Both refresh and load-more are finished as failed so whichever indicator is active
            // stops.
            it.errorMsg.safeLet {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书列表出错$it")
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
        }

        //阅读电子书
        vm.ebookDownloadUrlData.observe(this) {
            // The response holds two Base64 strings that parsingDownloadUrl decrypts in sequence.
            it.success.safeLet { data ->
                parsingDownloadUrl(data.rsaKey, data.aesKey)
            }
            it.tipErrorMsg.safeLet { msg ->
                toast(msg)
            }
            it.errorMsg.safeLet { msg ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "收藏或取消电子书失败$msg")
            }
        }
        //下载状态
        vm.downloadStatus.observe(this) {
            // The dialog is dismissed on error or success; progress is a fraction scaled to
            // percent, e.g. 0.42 shows 42.
            when (it) {
                is DownloadStatus.DownloadError -> {
                    progressDialog.dismiss()
                    Log.e(vm.TAG, "downloadFile下载错误 ${it.t?.message}")
                    toast("加载电子书出错,请稍后重试")
                }
                is DownloadStatus.DownloadSuccess -> {
                    progressDialog.dismiss()
                    Log.e(vm.TAG, "downloadFile: 下载成功${FileUtils.getPath(context, it.uri)}")
                    openEBookByPath(it.uri)
                }
                is DownloadStatus.DownloadProcess -> {
                    progressDialog.upProgress((it.process * 100).toInt())
                    Log.e(vm.TAG, "downloadFile: ${it.process}")
                }
            }
        }

        vm.cancelBookOrderData.observe(this) {
            // After a cancellation the list reloads from page 1 so the changed order status
            // appears.
            it.success.safeLet {
                page = 1
                loadData()
            }
            it.tipErrorMsg.safeLet { msg ->
                toast(msg)
            }
            it.errorMsg.safeLet { msg ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "取消订单出错$msg")
            }
        }

    }

    /**
     *  @describe :解析阅读电子书的URl
     */
    private fun parsingDownloadUrl(rsaKey: String, aesKey: String) {
        // rsaKey is decrypted with the locally stored RSA private key, and the result is the key
        // used to AES-decrypt aesKey into the URL. Any exception is caught and shown as a toast.
        try {
            val privateKey = Settings.getInstance().rsaPrivateKey
            val importPrivateKeyStr = RSAUtil.loadPrivateKey(privateKey)
            val importRsApContent =
                RSAUtil.decrypt(importPrivateKeyStr, Base64KTUtils.decode(rsaKey))
            val importAesContent =
                importRsApContent?.let { AESUtils.decrypt(Base64KTUtils.decode(aesKey), it) }
            // The decrypted bytes are turned into a String with the default charset and used as
            // the download URL.
            importAesContent.safeLet {
                Log.e(TAG, "AES:${String(it)}")
                checkFileExists(String(it))
            }
        } catch (e: Exception) {
            Log.e(TAG, "parsingDownloadUrl: ${e.message}")
            toast("加载电子书失败,请稍后")
        }
    }

    private fun checkFileExists(fileDownloadUrl: String) {
        //下载路径后多了一个/u0001
        var url = fileDownloadUrl
        // Strips a single trailing U+0001 character before the URL is split or downloaded.
        if (url.endsWith("\u0001")) {
            url = url.substring(0, url.length - 1)
        }
        // The file name is the last path segment, with every "epub" replaced by "cxg", e.g.
        // ".../book.epub" becomes "book.cxg".
        val temps: List<String> = url.split("/")
        var fileName = temps[temps.size - 1]
        if (fileName.contains("epub")) {
            fileName = fileName.replace("epub", "cxg")
        }
        tempFile = File(
            currentContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            fileName
        )
        // An existing cxg file with that name in the app's external Downloads directory opens
        // directly. Otherwise the progress dialog starts at 0 and the download begins, and the
        // downloadStatus observer opens the file on success.
        if (tempFile!!.exists()) {
            openEBookByPath(tempFile!!.toUri())
        } else {
            progressDialog.show()
            progressDialog.upProgress(0)
            //本地文件不存在 去下载
            vm.downloadFile(url, fileName)
        }
    }

    /**
     *  @describe :根据地址打开电子书
     */
    private fun openEBookByPath(path: Uri) {
        // Launched in the fragment's MainScope, but the database query, conversion and openBook
        // run in the IO context.
        launch {
            withContext(Dispatchers.IO) {
                val queryHistory =
                    AppDataBase.getInstance(currentContext).ebookReadHistoryDao.queryHistory(bookId!!)
                // The saved locator is set before openBook so the reader resumes there; with no
                // history, fromJson receives null.
                folioReader.setReadLocator(ReadLocator.fromJson(queryHistory?.readHistory))
                val epubFilePath = FileKTUtils.cxg2epub(currentContext, path)
                // If cxg2epub returns null, no book is opened.
                epubFilePath?.let {
                    // tempFile now points at the epub so the close listener converts this file
                    // back to cxg.
                    tempFile = File(FileUtils.getPath(currentContext, it))
                    folioReader
                        .setConfig(config, true)
                        .openBook(FileUtils.getPath(currentContext, it))
                }
            }
        }
    }

    private fun loadData() {
        // Requests three items per page.
        vm.loadEbook(page, 3)
    }

    companion object {
        @JvmStatic
        fun newInstance() = EbookResourcesFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the fragment's coroutines and clears the FolioReader instance together with the
        // fragment.
        cancel()
        FolioReader.clear()
    }

    /**
     * Binds each order to the item layout and labels tv2BookDetails by status; statuses other than
     * 1 and 2 hide it.
     */
    private inner class EbookAdapter :
        BaseQuickAdapter<EbookOrderBean, BaseDataBindingHolder<ItemBuyEbookBinding>>(R.layout.item_buy_ebook) {
        override fun convert(
            holder: BaseDataBindingHolder<ItemBuyEbookBinding>,
            item: EbookOrderBean
        ) {
            val binding = holder.dataBinding
            binding?.item = item
            binding?.executePendingBindings()
            when (item.status) {
                1 -> {
                    holder.setVisible(R.id.tv2BookDetails, true)
                    holder.setText(R.id.tv2BookDetails, "取消订单")
                }
                2 -> {
                    holder.setVisible(R.id.tv2BookDetails, true)
                    holder.setText(R.id.tv2BookDetails, "详情")
                }
                else -> {
                    holder.setGone(R.id.tv2BookDetails, true)
                }
            }
        }
    }

    private fun cancelOrder(orderId: Int) {
        // A confirmation dialog where the left button sends the cancel request with userId and
        // roleType; the result arrives through the cancelBookOrderData observer.
        MultipleChoiceDialog(currentContext)
            .setLeftColor(ContextCompat.getColor(currentContext, R.color.red))
            .setRightColor(
                ContextCompat.getColor(
                    currentContext,
                    R.color.app_color_main_theme
                )
            )
            .setLeftText("取消订单")
            .setRightText("再想想")
            .setTitleText("是否取消当前订单")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    vm.cancelBookOrder(userId, roleType, orderId)
                }

                override fun onRightClick(dialog: Dialog?) {
                    dialog?.dismiss()
                }
            })
            .show()
    }

}
