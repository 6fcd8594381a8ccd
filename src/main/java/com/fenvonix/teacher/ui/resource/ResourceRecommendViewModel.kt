package com.fenvonix.teacher.ui.resource

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.BaseViewModel
import com.drarero.model.CompareBookParentBean
import com.drarero.model.PagingBean
import com.drarero.model.ResourceRecommendParentItemBean
import com.drarero.model.ResourceRecommendUnReadMsgCountBean
import com.drarero.model.ResultModel
import com.drarero.model.SupportResourceItemBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Each public method pairs one repository call with one LiveData field.
 */
class ResourceRecommendViewModel @Inject constructor(private val repository: TeacherAppApiRepository) :
    BaseViewModel() {
    val unReadMsgCountData = MutableLiveData<ResultModel<ResourceRecommendUnReadMsgCountBean>>()
    /**
     * These four lists all come from getPressResourceRecommendData, so the caller's map decides
     * which list is returned. Each list keeps its own LiveData so one list's pages never reach
     * another list's observers.
     */
    val sampleBookListData = MutableLiveData<ResultModel<PagingBean<ResourceRecommendParentItemBean>>>()
    val newBookListData = MutableLiveData<ResultModel<PagingBean<ResourceRecommendParentItemBean>>>()
    val supportResourceListData =
        MutableLiveData<ResultModel<PagingBean<ResourceRecommendParentItemBean>>>()
    val compareBookList =
        MutableLiveData<ResultModel<PagingBean<ResourceRecommendParentItemBean>>>()
    val compareBookDetailData = MutableLiveData<ResultModel<CompareBookParentBean>>()
    val supportResourceData =
        MutableLiveData<ResultModel<List<SupportResourceItemBean>>>()
    val sendResource2EmailData = MutableLiveData<ResultModel<Any>>()
    val setMsgReadData = MutableLiveData<ResultModel<Any>>()

    fun getUnReadMsgCount(map: Map<String, Any>) {
        doNet(unReadMsgCountData) {
            repository.getUnReadMsgForModel(map)
        }
    }

    fun getSampleBookList(map: Map<String, Any>) {
        doNet(sampleBookListData) {
            repository.getPressResourceRecommendData(map)
        }
    }

    fun getNewBookListData(map: Map<String, Any>) {
        doNet(newBookListData) {
            repository.getPressResourceRecommendData(map)
        }
    }

    fun getSupportResourceList(map: Map<String, Any>) {
        doNet(supportResourceListData) {
            repository.getPressResourceRecommendData(map)
        }
    }

    fun getCompareBookList(map: Map<String, Any>) {
        doNet(compareBookList) {
            repository.getPressResourceRecommendData(map)
        }
    }

    fun getCompareDetail(map: Map<String, Any>) {
        doNet(compareBookDetailData) {
            repository.getCompareBookDetails(map)
        }
    }

    fun getSupportResourceDetail(map: Map<String, Any>) {
        doNet(supportResourceData) {
            repository.getPressRecommendBookSupportResource(map)
        }
    }

    fun sendResource2Email(map: Map<String, Any>) {
        doNet(sendResource2EmailData) {
            repository.sendResource2Email(map)
        }
    }

    fun setMsgRead(map: Map<String, Any>) {
        doNet(setMsgReadData) {
            repository.setMsgRead(map)
        }
        // Refresh the unread count shortly after marking messages as read
        viewModelScope.launch {
            // This wait is not tied to the setMsgRead request finishing, because both coroutines
            // start together. If the read request takes longer than 2000 ms, the refreshed count
            // may still include those messages.
            delay(2000)
            // The refresh uses AppSettings.defaultParamMap, not the map passed to setMsgRead, and
            // its result lands in unReadMsgCountData.
            getUnReadMsgCount(AppSettings.defaultParamMap)
        }
    }
}
