/*
 * Fetches one page of the user's uploaded videos from NewApiRepository and publishes it in
 * userUploadDynamicListData, which the activity observes. Each request hands the repository call
 * and target LiveData to BaseViewModel's doNet.
 */
package com.fenvonix.teacher.ui.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.teacher.data.repository.NewApiRepository
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.network.data.UserUploadDynamicItemBean
import com.cyronia.base.BaseViewModel
import javax.inject.Inject

class UserDynamicPageViewModel @Inject constructor(private val newApiRepository: NewApiRepository) :
        BaseViewModel() {
    val userUploadDynamicListData: MutableLiveData<ResultModel<PagingBean<UserUploadDynamicItemBean>>> =
            MutableLiveData()

    /**
     * The map carries the page number and default request parameters built by the caller.
     */
    fun getUserUploadDynamicListData(map: Map<String, Any>) {
        doNet(userUploadDynamicListData) {
            newApiRepository.getMyUploadVideoList(map)
        }
    }
}
