/*
 * Exposes the network results of the teacher's booklist screens as three LiveData fields. Each
 * public method passes a repository call to the base class's doNet, along with the field meant to
 * receive that call's ResultModel. Screens observe the field that matches the call they make.
 */
package com.fenvonix.teacher.ui.booklist

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.InterfaceDataResultOnlyIntBean
import com.drarero.model.ResultModel
import com.fenvonix.teacher.data.bean.UserAllBooklistData
import com.drarero.network.repository.teacher.CxglBooklistApiRepository
import javax.inject.Inject

class TeacherBookListViewModel @Inject constructor(private val cxglBooklistApiRepository: CxglBooklistApiRepository) :
    BaseViewModel() {
    /**
     * Receives the user's full booklist data. The host activity reads its created and collected
     * lists to label the tabs.
     */
    val data = MutableLiveData<ResultModel<UserAllBooklistData>>()
    /**
     * Receives the result of del, one field per request type, so deletes never land in the
     * list-loading field.
     */
    val del = MutableLiveData<ResultModel<Any>>()
    val unCollect = MutableLiveData<ResultModel<InterfaceDataResultOnlyIntBean>>()
    fun getUserAllBooklist(map: Map<String, Any>) {
        doNet(data) {
            cxglBooklistApiRepository.getUserAllBooklist(map)
        }
    }

    fun del(map: Map<String, Any>) {
        doNet(del) {
            cxglBooklistApiRepository.delMyBookList(map)
        }
    }

    /**
     * Uses the repository's status-change endpoint, so whether the call removes a collection
     * depends on the keys in the map passed in.
     */
    fun unCollectBookList(map: Map<String, Any>) {
        doNet(unCollect) {
            cxglBooklistApiRepository.changeCollectBooklistStatus(map)
        }
    }
}
