/*
 * Loads and mutates a student's purchased e-books, course orders, gift packs and textbook orders,
 * and handles payment and file download. Each public method starts a coroutine in viewModelScope
 * on Dispatchers.IO, calls one repository method and posts the result to its own LiveData field
 * for the screen to observe. No call order is enforced, and overlapping calls to one method reach
 * its LiveData in whatever order they finish.
 */
package com.fenvonix.student.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.api.DownloadStatus
import com.fenvonix.student.data.api.IDownloadBuild
import com.fenvonix.student.data.bean.BookOrderDetails
import com.fenvonix.student.data.bean.BookOrderItemBean
import com.fenvonix.student.data.bean.CheckOrderPayStateBean
import com.fenvonix.student.data.bean.CourseOrderBean
import com.fenvonix.student.data.bean.EbookDownloadUrlBean
import com.fenvonix.student.data.bean.EbookOrderBean
import com.fenvonix.student.data.bean.HuaTuGiftPacksMyOrderDetailsBean
import com.fenvonix.student.data.bean.MyGiftPacksItem
import com.drarero.model.PayBean
import com.fenvonix.student.data.bean.base.CxListBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.database.ebook.EbookReadHistory
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.data.repository.DownloadRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Both repositories arrive by constructor injection; downloadRepository serves only downloadFile,
 * and every other remote call goes through cxApiRepository.
 */
class PurchasedResourcesViewModel @Inject constructor(
    private val cxApiRepository: CxApiRepository,
    private val downloadRepository: DownloadRepository
): BaseViewModel() {
    //电子书列表
    val ebookData = MutableLiveData<ResultModel<CxListBean<EbookOrderBean>>>()

    //获取电子书下载地址
    val ebookDownloadUrlData = MutableLiveData<ResultModel<EbookDownloadUrlBean>>()
    /**
     * Receives every status emitted by the download flow in downloadFile, not a ResultModel like
     * the other fields.
     */
    val downloadStatus = MutableLiveData<DownloadStatus>()

    //加载课程列表信息
    val courseData = MutableLiveData<ResultModel<CxListBean<CourseOrderBean>>>()

    //取消课程订单回调
    val cancelOrderData = MutableLiveData<ResultModel<String>>()

    //加载礼包列表信息
    val otherData = MutableLiveData<ResultModel<CxListBean<MyGiftPacksItem>>>()

    //确认收货操作的回调
    val confirmData = MutableLiveData<ResultModel<Any>>()
    val orderDetails = MutableLiveData<ResultModel<HuaTuGiftPacksMyOrderDetailsBean>>() //订单详情信息

    //我的教材
    private val _bookOrderList = MutableLiveData<ResultModel<CxListBean<BookOrderItemBean>>>()
    /**
     * The public property is the same MutableLiveData instance as the private field, so callers
     * can still post to it.
     */
    val bookOrderList: MutableLiveData<ResultModel<CxListBean<BookOrderItemBean>>> = _bookOrderList

    //教材详情
    private val _bookOrderDetails = MutableLiveData<ResultModel<BookOrderDetails>>()
    val bookOrderDetails: MutableLiveData<ResultModel<BookOrderDetails>> = _bookOrderDetails

    //获取支付信息
    val payInfo = MutableLiveData<ResultModel<PayBean>>()

    //查询订单是否支付成功
    val orderPayStakeData = MutableLiveData<ResultModel<CheckOrderPayStateBean>>()

    //取消教材订单
    private val _cancelBookOrderData = MutableLiveData<ResultModel<Any>>()
    val cancelBookOrderData: MutableLiveData<ResultModel<Any>> = _cancelBookOrderData


    /**
     * 加载电子书信息
     */
    fun loadEbook(page: Int, type: Int) {
        // The coroutine is cancelled when the ViewModel is cleared, so a response that arrives
        // later is never posted.
        viewModelScope.launch(Dispatchers.IO) {
            ebookData.postV(cxApiRepository.loadBuyEbookList(page, type))
        }
    }
    /**
     * 加载电子书下载地址
     */
    fun getDownloadEbookUlr(bookId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            ebookDownloadUrlData.postV(cxApiRepository.getEbookDownloadUrl(bookId))
        }
    }

    /**
     * Collection runs until the repository's flow completes or viewModelScope is cancelled.
     * Statuses are posted with postValue from the IO thread, so quick successive updates can be
     * merged and only the latest may reach observers.
     */
    fun downloadFile(fileUrl: String, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            downloadRepository.downloadFile(fileUrl, object : IDownloadBuild() {
                // Only the file name is overridden; the rest of the download settings come from
                // IDownloadBuild itself.
                override fun getFileName(): String = fileName
            }).collect { downloadStatus.postValue(it) }
        }
    }

    /**
     * Unlike the loaders, this posts nothing, so observers get no signal that the save finished.
     */
    fun saveReadHistory(readHistory: EbookReadHistory) {
        viewModelScope.launch(Dispatchers.IO) {
            saveReadHistoryBlock(readHistory)
        }
    }

    /**
     * 加载课程列表信息
     */
    fun loadCourseOrder(page: Int, mobileType: String, orderStatus: String) {
        viewModelScope.launch(Dispatchers.IO) {
            courseData.postV(cxApiRepository.getAllCourseOrder(page, mobileType, orderStatus))
        }
    }

    /**
     * 取消课程订单
     */
    fun cancelOrderById(orderId: Int, mobileType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            cancelOrderData.postV(cxApiRepository.cancelOrderById(orderId, mobileType))
        }
    }

    /**
     * 加载礼包信息
     */
    fun getMyGiftPacksList(page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            otherData.postV(cxApiRepository.getMyGiftPacksList(page))
        }
    }

    /**
     * 确认收货
     */
    fun confirmMyGiftPacksList(dataId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            confirmData.postV(cxApiRepository.confirmMyGiftPacks(dataId))
        }
    }

    fun getOrderDetails(dataId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            orderDetails.postV(cxApiRepository.getMyOrderDetailsByHuaTuGiftPacks(dataId))
        }
    }

    // 获取教材列表
    fun getBookOrderList(userId: Int, roleType: Int, page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Posts through the public alias, which reaches the same LiveData as _bookOrderList.
            bookOrderList.postV(cxApiRepository.getBookOrderList(userId, roleType, page))
        }
    }

    // 获取订单详情
    fun getBookOrderDetails(userId: Int, roleType: Int, orderId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            bookOrderDetails.postV(cxApiRepository.getBookOrderDetails(userId, roleType, orderId))
        }
    }

    /**
     * isGiftBagPay defaults to false and is passed straight to the repository, so the gift-bag
     * path is used only when a caller asks for it.
     */
    fun getPayInfo(orderId: Int, payType: Int, deviceType: Int, isGiftBagPay: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            payInfo.postV(cxApiRepository.getPayInfo(orderId, payType, deviceType,isGiftBagPay))
        }
    }

    fun checkOrderPayStake(orderId: Int,isGiftBagPay: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            // The second argument is fixed at 2 here rather than taken from the caller. The result
            // goes to orderPayStakeData, so a screen can poll this after the payInfo flow
            // completes.
            orderPayStakeData.postV(cxApiRepository.checkPayState(orderId, 2,isGiftBagPay))
        }
    }

    fun cancelBookOrder(userId: Int, roleType: Int, orderId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Posts to the private field, which is the same object observers see as
            // cancelBookOrderData.
            _cancelBookOrderData.postV(cxApiRepository.cancelBookOrder(userId, roleType, orderId))
        }
    }


}
