/*
 * Loads data for the e-book home screen. Each public method starts a coroutine in viewModelScope
 * on the IO dispatcher. It hands one repository call, together with the LiveData field for that
 * call, to the inherited doNet. Observers read the results from those fields. The methods share no
 * other state, so they can be called in any order, and calls can overlap.
 */
package com.fenvonix.teacher.ui.epub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.teacher.data.bean.EBookIndexBean
import com.fenvonix.teacher.data.bean.EBookIndexHotBookBean
import com.fenvonix.teacher.data.bean.GetEquitiesBean
import com.fenvonix.teacher.data.bean.IntegralFinishTaskBean
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.drarero.model.ResultModel
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The repository comes in through constructor injection and is the only source of data here.
 */
class EpubBookIndexViewModel @Inject constructor(private val repository: CxApiRepository) :
    BaseViewModel() {
    val equitiesData = MutableLiveData<ResultModel<GetEquitiesBean>>()
    val data = MutableLiveData<ResultModel<EBookIndexBean>>()
    val hotData = MutableLiveData<ResultModel<EBookIndexHotBookBean>>()
    val finishTaskData = MutableLiveData<ResultModel<IntegralFinishTaskBean>>()
    val getEbookCouponsData = MutableLiveData<ResultModel<Any?>>()

    /**
     * 电子书首页
     */
    fun loadIndexData() {
        // Dispatchers.IO keeps the network call off the main thread, and viewModelScope cancels
        // the call when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // An exception that escapes doNet is only printed, so the coroutine ends without
                // rethrowing it.
                doNet(data) {
                    repository.getEBookIndex()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadNewHotBook() {
        // This follows the same pattern as loadIndexData, but targets hotData.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                doNet(hotData) {
                    repository.getHotBook()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     *完成浏览资源
     */
    fun finishBrowseEbookTask(taskId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                doNet(finishTaskData) {
                    // The taskId is passed to the repository unchanged.
                    repository.finishIntegralTask(taskId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     *获取电子书活动优惠券
     */
    fun getEbookCoupons(couponIds: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                doNet(getEbookCouponsData) {
                    // The couponIds string is passed to the repository as a single argument, as
                    // given.
                    repository.getEbookActivityCoupons(couponIds)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
