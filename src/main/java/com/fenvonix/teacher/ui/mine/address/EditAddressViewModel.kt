/*
 * Holds four LiveData streams for the address screens: the address list, delete results,
 * add-or-edit results and the area data. Each public method hands doNet the matching LiveData and
 * a repository call. The map each method receives goes to the repository unchanged, so the caller
 * builds the request fields.
 */
package com.fenvonix.teacher.ui.mine.address

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.ChinaCityBean
import com.drarero.model.ResultModel
import com.drarero.model.UserAddressBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class EditAddressViewModel
@Inject
constructor(
    private val repository: TeacherAppApiRepository
) : BaseViewModel() {

    private val _addressList = MutableLiveData<ResultModel<List<UserAddressBean>>>()
    // This is the same object as _addressList and is typed as MutableLiveData, so outside callers
    // can set values on it too; the other public fields below work the same way.
    val addressList: MutableLiveData<ResultModel<List<UserAddressBean>>> = _addressList

    private val _delAddress = MutableLiveData<ResultModel<Any>>()
    val delAddress: MutableLiveData<ResultModel<Any>> = _delAddress

    private val _addOrEditAddress = MutableLiveData<ResultModel<Any>>()
    val addOrEditAddress: MutableLiveData<ResultModel<Any>> = _addOrEditAddress

    private val _cxAreaDataList = MutableLiveData<ResultModel<List<ChinaCityBean>>>()
    val cxAreaDataList: MutableLiveData<ResultModel<List<ChinaCityBean>>> = _cxAreaDataList

    fun getMyAddress(map: Map<String, Any>) {
        doNet(addressList) { repository.getMyAddressByAddressId(map) }
    }

    fun delAddressByAddressId(map: Map<String, Any>) {
        doNet(delAddress) { repository.delAddress(map) }
    }

    // A positive id edits an existing address, otherwise a new one is added
    fun addOrEditAddress(addressId: Int = 0, map: Map<String, Any>) {
        // addressId only picks the branch and is never added to map, so an edit needs the id
        // inside map as well. With the default of 0 the call always adds. Both branches post to
        // the same LiveData, so an observer can't tell an add from an edit by the result alone.
        doNet(addOrEditAddress) {
            if (addressId > 0) {
                repository.editMyAddress(map)
            } else {
                repository.addMyAddress(map)
            }
        }

    }

    fun getCxAreaData() {
        doNet(cxAreaDataList) { repository.getCxAreaData() }
    }
}
