/*
 * Exposes five live-room requests to the UI. Each public method passes its query map to the
 * injected repository through doNet, giving it a private MutableLiveData as the target and a block
 * that makes the repository call. Each request has its own LiveData, so observers of one result
 * never see another request's data. The methods share no state and can be called in any order.
 */
package com.fenvonix.teacher.ui.liveroom

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.LiveCatalogBaseBean
import com.drarero.model.LiveDetailBean
import com.drarero.model.LiveListItemBean
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class LiveViewModel @Inject constructor(private val repository: TeacherAppApiRepository) :
    BaseViewModel() {

    private val _indexLiveListData: MutableLiveData<ResultModel<PagingBean<LiveListItemBean>>> = MutableLiveData()
    private val _todayLiveListData: MutableLiveData<ResultModel<List<LiveListItemBean>>> = MutableLiveData()
    private val _freeSignLiveData: MutableLiveData<ResultModel<Any>> = MutableLiveData()
    private val _liveDetailsData = MutableLiveData<ResultModel<LiveDetailBean>>()
    private val _liveCatalogBaseData = MutableLiveData<ResultModel<LiveCatalogBaseBean>>()

    /**
     * Each getter returns the backing MutableLiveData itself, not a read-only LiveData view.
     */
    val indexLiveListData: MutableLiveData<ResultModel<PagingBean<LiveListItemBean>>> get() = _indexLiveListData
    val todayLiveListData: MutableLiveData<ResultModel<List<LiveListItemBean>>> get() = _todayLiveListData
    val freeSignLiveData: MutableLiveData<ResultModel<Any>> get() = _freeSignLiveData
    val liveDetailsData: MutableLiveData<ResultModel<LiveDetailBean>> get() = _liveDetailsData
    val liveCatalogBaseData:MutableLiveData<ResultModel<LiveCatalogBaseBean>> get() = _liveCatalogBaseData

    /**
     * The map is forwarded unchanged. The result is a PagingBean, while getTodayLive yields a
     * plain list.
     */
    fun getLiveList(map: Map<String, Any>) {
        doNet(_indexLiveListData) {
             repository.getLiveList(map) }
    }

    fun getTodayLive(map: Map<String, Any>) {
        doNet(_todayLiveListData) { repository.getTodayLive(map) }
    }

    /**
     * The payload is typed Any, so observers can rely only on the ResultModel wrapper.
     */
    fun freeSignLive(map: Map<String, Any>) {
        doNet(_freeSignLiveData) { repository.freeSignLive(map) }
    }

    fun getLiveDetails(map: Map<String, Any>) {
        doNet(_liveDetailsData) { repository.getLiveDetails(map) }
    }

    /**
     * Forwards to the repository's getLiveCatalogInfo, which is named differently from this
     * method.
     */
    fun getLiveCatalogBaseData(map: Map<String, Any>) {
        doNet(_liveCatalogBaseData) { repository.getLiveCatalogInfo(map) }
    }
}
