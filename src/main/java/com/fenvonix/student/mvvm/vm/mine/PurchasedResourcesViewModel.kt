/*
 * Exposes purchase-related data to the screen: ebook, course, gift-pack and book orders, plus
 * payment and ebook download. Each public method starts one requestIO block, calls exactly one
 * repository method and hands the result to a dedicated MutableLiveData that observers read, so
 * results for different requests never share a field. Repeating a call overwrites that field's
 * previous value, and overlapping calls to the same method finish in whatever order the repository
 * returns. The ebook flow uses two steps, getDownloadEbookUlr then downloadFile, but the code does
 * not chain them, so the caller passes the URL from ebookDownloadUrlData into downloadFile itself.
 */
package com.fenvonix.student.mvvm.vm.mine

import android.content.Context
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.CxApplication
import com.fenvonix.student.database.AppDataBase
import com.fenvonix.student.database.ebook.EbookReadHistory
import com.fenvonix.student.ext.requestIO
import com.fenvonix.student.mvvm.data.api.DownloadStatus
import com.fenvonix.student.mvvm.data.api.IDownloadBuild
import com.fenvonix.student.mvvm.data.bean.BookOrderDetails
import com.fenvonix.student.mvvm.data.bean.BookOrderItemBean
import com.fenvonix.teacher.data.bean.CheckOrderPayStateBean
import com.fenvonix.student.mvvm.data.bean.CourseOrderBean
import com.fenvonix.student.mvvm.data.bean.EbookDownloadUrlBean
import com.fenvonix.student.mvvm.data.bean.EbookOrderBean
import com.fenvonix.student.mvvm.data.bean.HuaTuGiftPacksMyOrderDetailsBean
import com.fenvonix.student.mvvm.data.bean.MyGiftPacksItem
import com.drarero.model.PayBean
import com.fenvonix.student.mvvm.data.bean.base.CxListBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import com.fenvonix.student.mvvm.data.repository.DownloadRepository
import com.fenvonix.student.mvvm.vm.BaseViewModel
import java.io.File
import javax.inject.Inject

/**
 * 已购资源
 */
class PurchasedResourcesViewModel @Inject constructor(
    private val cxApiRepository: CxApiRepository,
    private val downloadRepository: DownloadRepository
) : BaseViewModel() {
    val ebookData = MutableLiveData<ResultModel<CxListBean<EbookOrderBean>>>()//电子书订单列表

    val ebookDownloadUrlData = MutableLiveData<ResultModel<EbookDownloadUrlBean>>()

    val downloadStatus = MutableLiveData<DownloadStatus>()//下载电子书状态

    val courseData = MutableLiveData<ResultModel<CxListBean<CourseOrderBean>>>()

    val cancelOrderData = MutableLiveData<ResultModel<String>>()

    val otherData = MutableLiveData<ResultModel<CxListBean<MyGiftPacksItem>>>()

    val confirmData = MutableLiveData<ResultModel<Any>>()

    val orderDetails =
        MutableLiveData<ResultModel<HuaTuGiftPacksMyOrderDetailsBean>>()

    /**
     * Backing field written only by getBookOrderList; bookOrderList below refers to this same
     * object, so observers of either see identical values.
     */
    private val _bookOrderList = MutableLiveData<ResultModel<CxListBean<BookOrderItemBean>>>()
    val bookOrderList: MutableLiveData<ResultModel<CxListBean<BookOrderItemBean>>> = _bookOrderList
    private val _bookOrderDetails = MutableLiveData<ResultModel<BookOrderDetails>>()
    val bookOrderDetails : MutableLiveData<ResultModel<BookOrderDetails>> = _bookOrderDetails
    val payInfo = MutableLiveData<ResultModel<PayBean>>()

    //是否已完成支持状态轮询请求
    val orderPayStakeData = MutableLiveData<ResultModel<CheckOrderPayStateBean>>()
    /**
     * Written only by cancelBookOrder, kept apart from cancelOrderData so book-order cancellations
     * and course-order cancellations reach different observers.
     */
    private val _cancelBookOrderData = MutableLiveData<ResultModel<Any>>()
    val cancelBookOrderData: MutableLiveData<ResultModel<Any>> = _cancelBookOrderData

    fun loadEbook(userId: Int, roleType: Int, page: Int, type: Int) {
        requestIO {
            ebookData.postV(cxApiRepository.loadBuyEbookList(userId, roleType, page, type))
        }
    }

    /**
     * Only fetches the download URL into ebookDownloadUrlData; no file is written until
     * downloadFile is called with that URL.
     */
    fun getDownloadEbookUlr(userId: Int, roleType: Int, bookId: String) {
        requestIO {
            ebookDownloadUrlData.postV(
                cxApiRepository.getEbookDownloadUrl(
                    userId,
                    roleType,
                    bookId
                )
            )
        }
    }

    /**
     * Streams the file through the repository's flow, giving it an anonymous IDownloadBuild that
     * supplies the context, destination file and name; collect suspends until the flow completes,
     * so the requestIO block lives for the whole download.
     */
    fun downloadFile(fileUrl: String, fileName: String) {
        requestIO {
            downloadRepository.downloadFile(
                fileUrl,
                object : IDownloadBuild() {
                    override fun getContext(): Context {
                        // The not-null assertion throws NullPointerException if the application
                        // context is unavailable, ending the download before it starts.
                        return CxApplication.getContext()!!
                    }

                    // Targets the app-specific external Downloads directory; if
                    // getExternalFilesDir returns null because storage is unavailable, File(null,
                    // fileName) resolves fileName as a relative path instead.
                    override fun getDownloadFile(): File {
                        return File(
                            getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                            fileName
                        )
                    }

                    override fun getFileName(): String {
                        return fileName;
                    }
                }
            ).collect { result ->
                downloadStatus.postValue(result)
            }
        }
    }

    /**
     * If the application context is null, the let block is skipped and the history is silently not
     * saved.
     */
    fun saveReadHistory(readHistory: EbookReadHistory) {
        requestIO {
            CxApplication.getContext()?.let {
                AppDataBase.getInstance(it).getEbookReadHistoryDao().insertHistory(readHistory)
            }
        }
    }

    fun loadCourseOrder(
        userId: Int, roleType: Int,
        page: Int, mobileType: String,
        orderStatus: String
    ) {
        // All five filters are forwarded unchanged; paging state is not kept here, so the caller
        // supplies page each time.
        requestIO {
            courseData.postV(
                cxApiRepository.getAllCourseOrder(
                    userId,
                    roleType,
                    page,
                    mobileType,
                    orderStatus
                )
            )
        }
    }

    /**
     * 取消订单
     * @param userId Int
     * @param roleType Int
     * @param orderId Int
     * @param mobileType String
     */
    fun cancelOrderById(userId: Int, roleType: Int, orderId: Int, mobileType: String) {
        // Posts into cancelOrderData, which is separate from the book-order cancellation result in
        // cancelBookOrderData.
        requestIO {
            cancelOrderData.postV(
                cxApiRepository.cancelOrderById(
                    userId,
                    roleType,
                    orderId,
                    mobileType
                )
            )
        }
    }

    fun getMyGiftPacksList(userId: Int, roleType: Int, schoolId: Int, page: Int) {
        requestIO {
            otherData.postV(
                cxApiRepository.getMyGiftPacksList(
                    userId,
                    roleType,
                    schoolId,
                    page
                )
            )
        }
    }

    /**
     * Result goes to confirmData, typed as Any, so observers must not rely on a specific payload
     * type.
     */
    fun confirmMyGiftPacksList(userId: Int, roleType: Int, schoolId: Int, dataId: Int) {
        requestIO {
            confirmData.postV(
                cxApiRepository.confirmMyGiftPacks(
                    userId,
                    roleType,
                    schoolId,
                    dataId
                )
            )
        }
    }

    /**
     * Fills orderDetails, which is distinct from bookOrderDetails used for book orders.
     */
    fun getOrderDetails(userId: Int, roleType: Int, schoolId: Int, dataId: Int) {
        requestIO {
            orderDetails.postV(
                cxApiRepository.getMyOrderDetailsByHuaTuGiftPacks(userId, roleType, schoolId, dataId)
            )
        }
    }

    fun getBookOrderList(userId: Int , roleType: Int ,  page: Int){
        requestIO {
            _bookOrderList.postV(cxApiRepository.getBookOrderList(userId ,roleType , page ))
        }
    }


    fun getBookOrderDetails(userId: Int , roleType: Int , orderId: Int){
        requestIO {
            _bookOrderDetails.postV(cxApiRepository.getBookOrderDetails(userId , roleType , orderId))
        }
    }

    /**
     * isGiftBagPay defaults to false and is forwarded as-is, so callers paying for a gift bag must
     * pass true explicitly.
     */
    fun getPayInfo(userId: Int, roleType: Int, orderId: Int, payType: Int, deviceType: Int, isGiftBagPay: Boolean = false) {
        requestIO {
            payInfo.postV(cxApiRepository.getPayInfo(userId, roleType, orderId, payType, deviceType, isGiftBagPay))
        }
    }

    /**
     * Performs a single status check per call; any repeated polling must come from the caller
     * invoking this again and watching orderPayStakeData.
     */
    fun checkOrderPayStake(userId: Int, roleType: Int, orderId: Int,isGiftBagPay: Boolean = false) {
        requestIO {
            // A fixed 2 is passed where getPayInfo forwards the caller's payType, so the check
            // ignores which payment type was used.
            orderPayStakeData.postV(cxApiRepository.checkPayState(userId, roleType, orderId, 2,isGiftBagPay))
        }
    }

    /**
     * No local order state changes here; observers update only after the repository result arrives
     * in cancelBookOrderData.
     */
    fun cancelBookOrder(userId: Int , roleType: Int , orderId: Int){
        requestIO {
            _cancelBookOrderData.postV(cxApiRepository.cancelBookOrder(userId , roleType , orderId))
        }
    }
}
