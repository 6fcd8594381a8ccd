/*
 * Requests order lists, order details, payment information, payment-state checks and cancellations
 * for several kinds of purchases through the injected repositories, and downloads purchased files.
 * Almost every operation pairs a public MutableLiveData with a method that starts a coroutine on
 * Dispatchers.IO in viewModelScope and gives that LiveData and a repository call to the inherited
 * doNet. The screen calls a method and observes the matching holder. Methods share no state beyond
 * these holders, so they can be called in any order.
 */
package com.fenvonix.teacher.ui.mine.purchased

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.teacher.data.api.DownloadStatus
import com.fenvonix.teacher.data.api.IDownloadBuild
import com.fenvonix.teacher.data.bean.BookOrderDetails
import com.fenvonix.teacher.data.bean.BookOrderItemBean
import com.fenvonix.teacher.data.bean.CheckOrderPayStateBean
import com.fenvonix.teacher.data.bean.CourseOrderBean
import com.fenvonix.teacher.data.bean.EbookDownloadUrlBean
import com.fenvonix.teacher.data.bean.EbookOrderBean
import com.drarero.model.PayBean
import com.fenvonix.teacher.data.bean.base.CxListBean
import com.fenvonix.teacher.data.database.ebook.EbookReadHistory
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.data.repository.DownloadRepository
import com.fenvonix.teacher.data.repository.NewApiRepository
import com.drarero.model.DigitalBookDetailsBean
import com.fenvonix.student.data.bean.HuaTuGiftPacksMyOrderDetailsBean
import com.fenvonix.student.data.bean.MyGiftPacksItem
import com.drarero.model.DigitalBookOrderItemBean
import com.drarero.model.DigitalBookPlatformTokenBean
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * cxApiRepository serves most requests, newApiRepository serves only the two digital book order
 * calls, and downloadRepository serves only downloadFile.
 */
class PurchasedResourcesViewModel @Inject constructor(
    val cxApiRepository: CxApiRepository,
    private val downloadRepository: DownloadRepository,
    private val newApiRepository: NewApiRepository
) : BaseViewModel() {

    val ebookData = MutableLiveData<ResultModel<CxListBean<EbookOrderBean>>>()
    /**
     * page and type are passed unchanged to loadBuyEbookResponse, and doNet delivers the result to
     * ebookData.
     */
    fun loadEbook(page: Int, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            doNet(ebookData) { loadBuyEbookResponse(page, type) }
        }
    }

    val ebookDownloadUrlData = MutableLiveData<ResultModel<EbookDownloadUrlBean>>()
    fun getDownloadEbookUlr(bookId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            doNet(ebookDownloadUrlData) { cxApiRepository.getEbookDownloadUrl(bookId) }
        }
    }

    /**
     * Statuses arrive through postValue, so several statuses posted before the main thread runs
     * collapse into the last one, and an observer can miss intermediate progress.
     */
    val downloadStatus = MutableLiveData<DownloadStatus>()
    /**
     * The whole flow is collected inside one IO coroutine, so postValue is required because
     * setValue only works on the main thread. Overlapping calls feed the same downloadStatus, so
     * their statuses interleave.
     */
    fun downloadFile(fileUrl: String, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // the download target is named after the given file name
            downloadRepository.downloadFile(fileUrl, PurchasedDownloadBuild(fileName))
                .collect { downloadStatus.postValue(it) }
        }
    }

    fun saveReadHistory(readHistory: EbookReadHistory) {
        viewModelScope.launch(Dispatchers.IO) {
            // The call is fully qualified because the bare name saveReadHistory would resolve to
            // this member function, which would then call itself without end instead of calling
            // the package-level function.
            com.fenvonix.teacher.ui.mine.purchased.saveReadHistory(readHistory)
        }
    }

    /**
     * 精品课订单
     */
    val courseData = MutableLiveData<ResultModel<CxListBean<CourseOrderBean>>>()
    /**
     * mobileType and orderStatus are forwarded as plain strings without any check here.
     */
    fun loadCourseOrder(page: Int, mobileType: String, orderStatus: String) {
        viewModelScope.launch(Dispatchers.IO) {
            doNet(courseData) { getAllCourseOrderResponse(page, mobileType, orderStatus) }
        }
    }

    /**
     * 取消订单
     */
    val cancelOrderData = MutableLiveData<ResultModel<String>>()
    fun cancelOrderById(orderId: Int, mobileType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            doNet(cancelOrderData) { cxApiRepository.cancelOrderById(orderId, mobileType) }
        }
    }

    private val _bookOrderList = MutableLiveData<ResultModel<CxListBean<BookOrderItemBean>>>()
    /**
     * The getter returns the same object as the private field, so observers read exactly the
     * holder that doNet fills.
     */
    val bookOrderList get() = _bookOrderList

    /**
     * 获取纸质图书订单列表
     */
    fun getBookOrderList(userId: Int, roleType: Int, page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            doNet(_bookOrderList) { cxApiRepository.getBookOrderList(userId, roleType, page) }
        }
    }

    private val _bookOrderDetails = MutableLiveData<ResultModel<BookOrderDetails>>()
    val bookOrderDetails get() = _bookOrderDetails

    /**
     * 获取纸质图书订单详情
     */
    fun getBookOrderDetails(userId: Int, roleType: Int, orderId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            doNet(_bookOrderDetails) {
                cxApiRepository.getBookOrderDetails(userId, roleType, orderId)
            }
        }
    }

    val payInfo = MutableLiveData<ResultModel<PayBean>>()

    /**
     * 获取支付信息
     */
    fun getPayInfo(orderId: Int, payType: Int, deviceType: Int, isGiftBagPay: Boolean = false) {
        // isGiftBagPay defaults to false, so a gift pack payment needs true passed explicitly.
        // checkOrderPayStake takes the same flag.
        viewModelScope.launch(Dispatchers.IO) {
            doNet(payInfo) {
                cxApiRepository.getPayInfo(orderId, payType, deviceType, isGiftBagPay)
            }
        }
    }

    val orderPayStakeData = MutableLiveData<ResultModel<CheckOrderPayStateBean>>()

    /**
     * 检测订单支付状态 isGiftBagPay 是否礼包支付
     */
    fun checkOrderPayStake(orderId: Int, isGiftBagPay: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            // The second argument to checkPayState is always the fixed value 2. Only orderId and
            // isGiftBagPay come from the caller.
            doNet(orderPayStakeData) { cxApiRepository.checkPayState(orderId, 2, isGiftBagPay) }
        }
    }

    private val _cancelBookOrderData = MutableLiveData<ResultModel<Any>>()
    val cancelBookOrderData get() = _cancelBookOrderData

    /**
     * 取消图书订单
     */
    fun cancelBookOrder(userId: Int, roleType: Int, orderId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            doNet(_cancelBookOrderData) {
                cxApiRepository.cancelBookOrder(userId, roleType, orderId)
            }
        }
    }

    val tokenData = MutableLiveData<ResultModel<DigitalBookPlatformTokenBean>>()

    /**
     * 获取数字书平台 token
     */
    fun getDigitalBookPlatformToken(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            doNet(tokenData) {
                cxApiRepository.getDigitalBookPlatformToken(map)
            }
        }
    }

    val digitalBookOrderData =
        MutableLiveData<ResultModel<PagingBean<DigitalBookOrderItemBean>>>()

    /**
     * 数字书平台订单列表
     */
    fun loadDigitalBookOrderList(map: Map<String, Any>) {
        // Unlike the other loaders, this calls doNet directly without launching a coroutine, so
        // any thread switching is left to doNet. The map is passed through untouched.
        doNet(digitalBookOrderData) { newApiRepository.getDigitalBookOrderList(map) }
    }

    val digitalBookOrderDetailsData =
        MutableLiveData<ResultModel<DigitalBookDetailsBean>>()

    /**
     * 数字图书订单详情
     */
    fun loadDigitalBookOrderDetails(map: Map<String, Any>) {
        // This uses the same direct doNet call as the digital book order list and fills
        // digitalBookOrderDetailsData.
        doNet(digitalBookOrderDetailsData) { newApiRepository.getDigitalBookOrderDetails(map) }
    }

    //-------------------------------礼包-------------------------------

    val otherData = MutableLiveData<ResultModel<CxListBean<MyGiftPacksItem>>>()
    /**
     * The payload is typed Any, so observers can rely only on the ResultModel itself, not on a
     * specific body.
     */
    val confirmData = MutableLiveData<ResultModel<Any>>()
    val orderDetails = MutableLiveData<ResultModel<HuaTuGiftPacksMyOrderDetailsBean>>() //订单详情信息

    /**
     * 加载礼包信息
     */
    fun getMyGiftPacksList(page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            doNet(otherData) { cxApiRepository.getMyGiftPacksList(page) }
        }
    }

    /**
     * 确认收货
     */
    fun confirmMyGiftPacksList(dataId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            doNet(confirmData) { cxApiRepository.confirmMyGiftPacks(dataId) }
        }
    }

    /**
     * Fetches the details of one gift pack order by dataId into orderDetails.
     * confirmMyGiftPacksList takes the same kind of id.
     */
    fun getOrderDetails(dataId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            doNet(orderDetails) { cxApiRepository.getMyOrderDetailsByHuaTuGiftPacks(dataId) }
        }
    }
}
