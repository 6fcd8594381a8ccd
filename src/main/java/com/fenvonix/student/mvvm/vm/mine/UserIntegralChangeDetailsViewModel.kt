/*
 * Loads one page of the user's integral change details and publishes it on changeList through
 * postV, for an observing screen.
 */
package com.fenvonix.student.mvvm.vm.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.fenvonix.teacher.data.bean.UserIntegralChangeListItemBean
import com.fenvonix.student.mvvm.data.bean.base.CxListBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject

class UserIntegralChangeDetailsViewModel @Inject constructor(
    private val cxRepository: CxApiRepository
): BaseViewModel() {

    private val _changeList = MutableLiveData<ResultModel<CxListBean<UserIntegralChangeListItemBean>>>()
    /**
     * The getter returns the private _changeList itself, so a post through either name reaches the
     * same observers.
     */
    val changeList: MutableLiveData<ResultModel<CxListBean<UserIntegralChangeListItemBean>>>
        get() = _changeList

    fun getUserIntegralChangeList(userId: Int, roleType: Int, page: Int, model: Int) {
        requestIO {
            // page and model go to getUserIntegralChangeDetails unchanged, and the view model
            // keeps no paging state, so the caller chooses which page to ask for.
            changeList.postV(cxRepository.getUserIntegralChangeDetails(userId, roleType, page, model))
        }
    }

}
