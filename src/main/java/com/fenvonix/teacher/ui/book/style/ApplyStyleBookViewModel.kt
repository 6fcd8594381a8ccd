/*
 * Issues style-book network requests and hands each result to the UI through a LiveData field
 * paired with its request method. Most methods pass a repository call and their LiveData to the
 * inherited doNet helper. getPressRequiredData instead runs its call itself on the IO dispatcher.
 * The shown code enforces no call order, and repeated calls write to the same LiveData.
 */
package com.fenvonix.teacher.ui.book.style

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarero.base.BaseViewModel
import com.drarero.model.DigitalBookPlatformTokenBean
import com.drarero.model.InterfaceDataResultOnlyIntBean
import com.fenvonix.teacher.bean.quickbook.MyStyleBookListBean
import com.drarero.model.ResultModel
import com.fenvonix.teacher.bean.quickbook.StyleBookApplyDetailEntity
import com.fenvonix.teacher.bean.quickbook.StyleBookDetail
import com.drarero.network.repository.teacher.CxglStylebookApiRepository
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import javax.inject.Inject

/**
 * Both repositories are injected; only getDigitalBookPlatformToken uses teacherAppApiRepository,
 * and every other request goes through stylebookApiRepository.
 */
class ApplyStyleBookViewModel @Inject constructor(
    private val teacherAppApiRepository: TeacherAppApiRepository,
    private val stylebookApiRepository: CxglStylebookApiRepository
) : BaseViewModel() {

    /**
     * 获取风格本详情
     */
    val styleBookDetailData = MutableLiveData<ResultModel<StyleBookDetail?>>()

    fun getStyleBookDetail(map: Map<String, Any>) {
        doNet(styleBookDetailData) { stylebookApiRepository.getStyleBookDetail(map) }
    }

    /**
     * 申请风格本
     */
    val applyStyleBookData = MutableLiveData<ResultModel<InterfaceDataResultOnlyIntBean?>>()
    fun applyStyleBook(map: Map<String, Any>) {
        doNet(applyStyleBookData) { stylebookApiRepository.applyStyleBook(map) }
    }

    //出版社统计信息
    val pressRequiredData = MutableLiveData<JSONObject>()

    fun getPressRequiredData(pressId: Int) {
        // This coroutine runs on an IO thread, so the result has to be delivered with postValue
        // rather than set directly.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response: Any = stylebookApiRepository.getPressRequire(pressId)
                // If the response is not a JSONObject, the cast throws a ClassCastException, which
                // the catch below handles like a network error.
                val data = response as JSONObject//接口获取到的
                pressRequiredData.postValue(data)
            } catch (e: Exception) {
                // On any failure pressRequiredData keeps its previous value, so observers are not
                // notified, and the error reaches the user only as a toast; a null exception
                // message prints as "null".
                Toaster.show("获取出版社统计信息失败:${e.message}")
            }
        }
    }

    /**
     * 风格本申请详情
     */
    val applyStyleBookDetailData = MutableLiveData<ResultModel<List<StyleBookApplyDetailEntity>?>>()

    fun getApplyStyleBookDetail(map: Map<String, Any>) {
        doNet(applyStyleBookDetailData) { stylebookApiRepository.getApplyStyleBookDetail(map) }
    }

    /**
     * 撤回申请
     */
    val revokeMyStylebookData = MutableLiveData<ResultModel<Any>>()

    fun revokeMyStylebook(map: Map<String, Any>) {
        doNet(revokeMyStylebookData) { stylebookApiRepository.revokeMyStylebook(map) }
    }

    /**
     * 申请单列表
     */
    val myStyleBookListData = MutableLiveData<ResultModel<MyStyleBookListBean?>>()

    fun getMyApplyStyleBookList(map: Map<String, Any>) {
        doNet(myStyleBookListData) { stylebookApiRepository.getMyApplyStyleBookList(map) }
    }

    /**
     * 获取数字教材平台的token
     */
    val tokenData = MutableLiveData<ResultModel<DigitalBookPlatformTokenBean?>>()

    /**
     * This is the only request routed to teacherAppApiRepository rather than the style-book
     * repository.
     */
    fun getDigitalBookPlatformToken(map: Map<String, Any>) {
        doNet(tokenData) { teacherAppApiRepository.getDigitalBookPlatformToken(map) }
    }
}
