/*
 * Fetches, saves and deletes a student's postal address through CxApiRepository. Each method wraps
 * its repository call in requestIO and hands the ResultModel to postV on its own LiveData. Views
 * observe the property and call the method of the same name; Kotlin allows this because one is a
 * property and the other a function.
 */
package com.fenvonix.student.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.fenvonix.student.mvvm.data.bean.CurrentAddressBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import javax.inject.Inject

class StudentPostAddressViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {


    /**
     * Holds the fetched address, wrapped in ResultModel so observers can also see the outcome of
     * the request.
     */
    val getPostAddress: MutableLiveData<ResultModel<CurrentAddressBean>> = MutableLiveData()

    val savePostAddress: MutableLiveData<ResultModel<Any>> = MutableLiveData()

    val deletePostAddress: MutableLiveData<ResultModel<Any>> = MutableLiveData()


    /**
     * Repeated calls start separate requests, and each result is posted to the same LiveData.
     */
    fun getPostAddress(url: String, userId: Int, roleType: Int, schoolId: Int) {
        requestIO {
            getPostAddress.postV(repository.studentGetPostAddress(url, userId, roleType, schoolId))
        }
    }

    fun savePostAddress(
        url: String,
        userId: Int,
        roleType: Int,
        schoolId: Int,
        addressId: Int
    ) {
        // Save and delete take the same five arguments, and all of them go to the repository as
        // given; no value is checked here.
        requestIO {
            savePostAddress.postV(
                repository.studentSavePostAddress(
                    url,
                    userId,
                    roleType,
                    schoolId,
                    addressId
                )
            )
        }
    }

    fun deletePostAddress(
        url: String,
        userId: Int,
        roleType: Int,
        schoolId: Int,
        addressId: Int
    ) {
        requestIO {
            deletePostAddress.postV(
                repository.studentDeletePostAddress(
                    url,
                    userId,
                    roleType,
                    schoolId,
                    addressId
                )
            )
        }
    }

}
