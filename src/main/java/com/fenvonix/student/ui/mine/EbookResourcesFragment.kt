/*
 * Shows the user's purchased ebook orders as a paged list and opens a paid book in FolioReader.
 * initView sets up the list and refresh controls, and startObserve handles the view-model results
 * that drive paging, downloading and order cancellation. Tapping a paid item stores its id in
 * bookId and asks for encrypted keys. parsingDownloadUrl decrypts those keys with RSA and then AES
 * to get a URL. checkFileExists reuses a cached file or downloads it, and openEBookByPath restores
 * the saved reading position before opening the book. bookId, tempFile and page are shared between
 * these steps and must be set before the callbacks that read them run.
 */
package com.fenvonix.student.ui.mine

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
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.config.Settings
import com.fenvonix.teacher.data.api.DownloadStatus
import com.fenvonix.teacher.data.bean.EbookOrderBean
import com.fenvonix.student.data.bean.PayType
import com.fenvonix.teacher.data.database.AppDataBase
import com.fenvonix.teacher.data.database.ebook.EbookReadHistory
import com.fenvonix.student.databinding.FragmentEbookResourcesBinding
import com.fenvonix.student.databinding.ItemBuyEbookBinding
import com.fenvonix.student.ui.ebook.EBookDetailsActivity
import com.fenvonix.student.ui.ebook.EBookHomepageActivity
import com.fenvonix.teacher.ui.mine.purchased.PurchasedResourcesViewModel
import com.fenvonix.teacher.ui.pay.CxPayActivity
import com.cyronia.base.utils.AESUtils
import com.drarero.base.utils.Base64Utils as Base64KTUtils
import com.fenvonix.teacher.util.FileKTUtils
import com.drarero.base.utils.FileUtils
import com.cyronia.base.utils.RSAUtil
import com.fenvonix.teacher.widget.dialog.DownloadFileDialog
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

/**
 * The coroutine scope is delegated to MainScope, so each launch starts on the main thread and all
 * of them are cancelled together in onDestroy.
 */
@AndroidEntryPoint
class EbookResourcesFragment : Hilt_EbookResourcesFragment<FragmentEbookResourcesBinding>(),
    CoroutineScope by MainScope() {

    companion object {
        @JvmStatic
        fun newInstance() = EbookResourcesFragment()
    }

    /**
     * Set by the item click just before the download keys are requested. openEBookByPath
     * dereferences it with !!, and the locator listener skips saving while it is null.
     */
    private var bookId: String? = null
    /**
     * First holds the download target chosen in checkFileExists, then is replaced with the path
     * returned by cxg2epub in openEBookByPath. The close listener hands whichever value is current
     * to epub2cxg.
     */
    private var tempFile: File? = null
    //解析电子书
    private val folioReader by lazy {
        // The listeners are attached once, on first use. Every location the reader reports is
        // saved as JSON under the current bookId through the shared view model.
        FolioReader.get()
            .setOnHighlightListener { highlight, readLocator -> }
            .setReadLocatorListener {
                Log.e(TAG, ":read ${it.toJson()}")
                val readStr = it.toJson()
                if (readStr != null && bookId != null) {
                    vm.saveReadHistory(EbookReadHistory(bookId!!, readStr))
                }
            }
            .setOnClosedListener {
                Log.e(TAG, "onFolioReaderClosed: ")
                if (tempFile != null) {
                    // Runs only when a book was opened from a file in this session; success is
                    // only logged.
                    if (FileKTUtils.epub2cxg(currentContext, tempFile!!.toUri())) {
                        Log.e(TAG, "修改成功 ")
                    }
                }
            }
    }

    //电子书样式配置
    private val config by lazy {
        Config().apply {
            // Lets the reader scroll both vertically and horizontally; openEBookByPath applies
            // this config each time it opens a book.
            allowedDirection = Config.AllowedDirection.VERTICAL_AND_HORIZONTAL
        }
    }

    //下载电子书进度提示
    private val progressDialog by lazy {
        DownloadFileDialog(currentContext)
    }

    /**
     * Scoped to the host activity, so sibling fragments of that activity share this view model and
     * its LiveData.
     */
    private val vm: PurchasedResourcesViewModel by activityViewModels()

    override fun initView() {
        // Inflated without a parent; the adapter shows it when the list is empty, and its button
        // leads to the ebook home screen.
        val emptyView = LayoutInflater.from(currentContext).inflate(R.layout.empty_ebook, null, false)
        val findBookBtn = emptyView.findViewById<Button>(R.id.btnFindBook)
        findBookBtn.setOnClickListener {
            startActivity(Intent(currentContext, EBookHomepageActivity::class.java))
        }
        bookAdapter.setEmptyView(emptyView)
        binding.rvBook.adapter = bookAdapter

        binding.refreshLayout.setRefreshHeader(ClassicsHeader(currentContext))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(currentContext))
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to 1 makes the observer replace the list instead of appending to it.
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        //第一次刷新
        loadData()
    }

    override fun startObserve() {
        // page is advanced here, not in loadData, so each response moves to the next page. For
        // example, if the first load returns last_page 1, page becomes 2, 2 <= 1 fails and the
        // refresh ends with no more data.
        vm.ebookData.observe(this) {
            if (it.success != null) {
                if (page == 1) {
                    page++
                    bookAdapter.setNewInstance(it.success.data as MutableList<EbookOrderBean>)
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        // The refresh state is checked first, so the first load in initView (not a
                        // pull) only fills the list without finishing any animation.
                        if (page <= it.success.last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                } else {
                    page++
                    bookAdapter.addData(it.success.data)
                    // Same rule for load-more: with last_page 3, a second-page response sets page
                    // to 3, which still allows one more load.
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= it.success.last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }
            if (it.tipErrorMsg != null) {
                toast(it.tipErrorMsg)
            }

            if (it.errorMsg != null) {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书列表出错" + it.errorMsg)
                // Both finishers are called because the failing request could have come from
                // either a pull or a load-more.
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
        }
        //获取电子书的下载地址
        vm.ebookDownloadUrlData.observe(this) {
            if (it.success != null) {
                // The success payload carries two Base64 strings that parsingDownloadUrl turns
                // into the download URL.
                parsingDownloadUrl(it.success.rsaKey, it.success.aesKey)
            }
            if (it.tipErrorMsg != null) {
                toast(it.tipErrorMsg)
            }

            if (it.errorMsg != null) {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "收藏或取消电子书失败" + it.errorMsg)
            }
        }
        //下载电子书
        vm.downloadStatus.observe(this) {
            when (it) {
                is DownloadStatus.DownloadError -> {
                    progressDialog.dismiss()
                    Log.e(vm.TAG, "downloadFile下载错误 ${it.t.message}")
                    toast("加载电子书出错,请稍后重试")
                }
                is DownloadStatus.DownloadSuccess -> {
                    progressDialog.dismiss()
                    Log.e(vm.TAG, "downloadFile: 下载成功" + FileUtils.getPath(currentContext, it.uri))
                    openEBookByPath(it.uri)
                }
                is DownloadStatus.DownloadProcess -> {
                    // process is a fraction, so 0.456 becomes 45 on the dialog.
                    progressDialog.upProgress((it.process * 100).toInt())
                    Log.e(vm.TAG, "downloadFile: ${it.process}")
                }
            }
        }
        //取消订单结果
        vm.cancelBookOrderData.observe(this) {
            if (it.success != null) {
                // After a successful cancel, the list reloads from the first page so the order's
                // new state shows.
                page = 1
                loadData()
            }
            if (it.tipErrorMsg != null) {
                toast(it.tipErrorMsg)
            }

            if (it.errorMsg != null) {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "取消订单出错" + it.errorMsg)
            }
        }
    }

    /**
     * Settings.RSAPrivateKey is loaded and used to decrypt the Base64-decoded rsaKey. The result
     * is the AES key for the Base64-decoded aesKey, whose UTF-8 text is the download URL. A null
     * at either step stops silently, and any exception ends in a toast.
     */
    private fun parsingDownloadUrl(rsaKey: String, aesKey: String) {
        try {
            val pk = RSAUtil.loadPrivateKey(Settings.RSAPrivateKey)
            val rsaDecrypt = RSAUtil.decrypt(pk, Base64KTUtils.decode(rsaKey))
            Log.e(TAG, "RSA: ${rsaDecrypt != null}")
            if (rsaDecrypt != null) {
                val aesDecrypt = AESUtils.decrypt(Base64KTUtils.decode(aesKey), rsaDecrypt)
                if (aesDecrypt != null) {
                    Log.e(
                        TAG,
                        "AES:${aesDecrypt.toString(charset = Charsets.UTF_8)}"
                    )
                    checkFileExists(aesDecrypt.toString(charset = Charsets.UTF_8))
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "parsingDownloadUrl: ${e.message}")
            toast("加载电子书失败,请稍后")
        }
    }

    //检查文件是否存在
    private fun checkFileExists(fileDownloadUrl: String) {
        val downloadUrl = if (fileDownloadUrl.endsWith("\u0001")) {
            fileDownloadUrl.substring(0, fileDownloadUrl.length - 1)
        } else fileDownloadUrl
        // Takes the last path segment and replaces every "epub" in it with "cxg", so "book.epub"
        // becomes "book.cxg". The local name therefore differs from the remote one.
        val fileName = downloadUrl.split("/").let {
            val file = it[it.size - 1]
            if (file.contains("epub")) {
                file.replace("epub", "cxg")
            } else {
                file
            }
        }
        // The app-specific external Downloads directory acts as a cache; an existing file with the
        // same name is opened without downloading.
        val file = File(currentContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)
        tempFile = file
        if (file.exists()) {
            openEBookByPath(file.toUri())
        } else {
            //打开进度条对话框
            progressDialog.show()
            progressDialog.upProgress(0)
            // Takes the original URL and the renamed local file; progress and the result return
            // through the downloadStatus observer.
            vm.downloadFile(downloadUrl, fileName)
        }
    }

    private fun openEBookByPath(path: Uri) {
        launch {
            // The history query, the conversion and the call that opens the reader all run on the
            // IO dispatcher.
            withContext(Dispatchers.IO) {
                //先设置记录
                val findHistory =
                    AppDataBase.getInstance(currentContext).ebookReadHistoryDao
                        .queryHistory(bookId!!)
                // The position saved by the locator listener for this bookId is set before
                // openBook, so the reader resumes where the user left off.
                folioReader.setReadLocator(ReadLocator.fromJson(findHistory?.readHistory))
                // If the conversion returns null, nothing opens and no message is shown.
                var newPath: Uri? = FileKTUtils.cxg2epub(currentContext, path)
                if (newPath != null) {
                    tempFile = File(FileUtils.getPath(currentContext, newPath))
                    folioReader.setConfig(config, true)
                        .openBook(FileUtils.getPath(currentContext, newPath))
                }
            }
        }
    }

    //起始页和页面数量
    private var page = 1
    /**
     * Requests three items per page; page is changed only by the refresh listener, the cancel
     * result and the ebookData observer.
     */
    private fun loadData() {
        vm.loadEbook(page, 3)
    }

    /**
     * Created lazily on first access in initView, where it gets its empty view and is attached to
     * the RecyclerView.
     */
    private val bookAdapter by lazy { EbookAdapter() }

    /**
     * 电子书
     */
    private inner class EbookAdapter :
        BaseQuickAdapter<EbookOrderBean, BaseDataBindingHolder<ItemBuyEbookBinding>>(R.layout.item_buy_ebook) {
        init {
            // Child clicks fire only for these two view ids; the rest of the row goes to the item
            // click listener.
            addChildClickViewIds(R.id.tv2BookDetails, R.id.tv2Pay)
            setOnItemChildClickListener { adapter, view, position ->
                val item = getItem(position)
                when (view.id) {
                    R.id.tv2BookDetails -> {
                        // The status codes match the labels set in convert: 1 shows the
                        // cancel-order label, 2 shows details, and any other status hides the
                        // view.
                        when (item.status) {
                            1 -> {
                                //取消订单
                                if (item.lastOrderId > 0) {
                                    this@EbookResourcesFragment.cancelOrder(item.lastOrderId)
                                }
                            }
                            2 -> {
                                EBookDetailsActivity.start(currentContext, item.id)
                            }
                            else -> {
                                toast("请联系管理员")
                            }
                        }
                    }
                    R.id.tv2Pay -> {
                        // Payment needs both a positive order id and the order info of the unpaid
                        // order, which the program's pay screen finds again from the goods.
                        if (item.lastOrderId > 0 && item.lastOrderInfoBean != null) {
                            CxPayActivity.startWithGoodsId(context, item.goodsId)
                        }
                    }
                }
            }
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                // Only status 2 starts the key, download and open chain; every other status opens
                // the detail screen.
                if (item.status == 2) {
                    //记住点击的是哪本书
                    bookId = item.id
                    //获取下载地址
                    vm.getDownloadEbookUlr(item.id)
                } else EBookDetailsActivity.start(currentContext, item.id)
            }
        }

        override fun convert(holder: BaseDataBindingHolder<ItemBuyEbookBinding>, item: EbookOrderBean) {
            // executePendingBindings applies the binding immediately, before the label text is
            // overridden below.
            holder.dataBinding?.item = item
            holder.dataBinding?.executePendingBindings()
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

    /**
     * 取消订单
     */
    private fun cancelOrder(orderId: Int) {
        // The left button confirms cancellation and the right button only closes the dialog.
        MultipleChoiceDialog(currentContext)
            .setLeftColor(ContextCompat.getColor(currentContext, R.color.red))
            .setRightColor(ContextCompat.getColor(currentContext, R.color.app_color_main_theme))
            .setLeftText("取消订单")
            .setRightText("再想想")
            .setTitleText("是否取消当前订单")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    // Reads the stored user id and role, falling back to 0 and 1 when they are
                    // missing.
                    vm.cancelBookOrder(KVManager.getInt("userId", 0), KVManager.getInt("roleType", 1), orderId)
                }
                override fun onRightClick(dialog: Dialog?) {
                    dialog?.dismiss()
                }
            })
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every coroutine launched from this fragment, including an openEBookByPath still
        // running, before FolioReader state is cleared.
        cancel()
        FolioReader.clear()
    }
}
