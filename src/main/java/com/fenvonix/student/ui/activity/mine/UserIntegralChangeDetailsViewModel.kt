/*
 * Loads one page of points-change records from the repository and hands the result to postV on the
 * LiveData that the screen observes.
 */
package com.fenvonix.student.ui.activity.mine

import androidx.lifecycle.MutableLiveData

import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.teacher.data.bean.UserIntegralChangeListItemBean
import com.fenvonix.student.data.bean.base.CxListBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO

import javax.inject.Inject

class UserIntegralChangeDetailsViewModel @Inject constructor(
    private val cxRepository: CxApiRepository,
) : BaseViewModel() {

    private val _changeList = MutableLiveData<ResultModel<CxListBean<UserIntegralChangeListItemBean>>>()
    val changeList: MutableLiveData<ResultModel<CxListBean<UserIntegralChangeListItemBean>>> get() = _changeList

    /**
     * page and model go to the repository unchanged. The public changeList getter returns the same
     * object as _changeList, so posting through it also updates the backing field.
     */
    fun getUserIntegralChangeList(page: Int, model: Int) {
        requestIO {
            changeList.postV(cxRepository.getUserIntegralChangeDetails(page, model))
        }
    }
}
