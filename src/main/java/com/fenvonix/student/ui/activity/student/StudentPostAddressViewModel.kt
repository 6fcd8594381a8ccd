/*
 * Exposes three mailing-address requests to the screen: each method runs its repository call
 * inside requestIO and hands the ResultModel to postV on the LiveData of the same name, which
 * screens observe. The calls share only the repository, so they can run in any order.
 */
package com.fenvonix.student.ui.activity.student

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.data.bean.CurrentAddressBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO
import javax.inject.Inject

class StudentPostAddressViewModel @Inject constructor(
    private val repository: CxApiRepository
): BaseViewModel() {

    /**
     * This property shares its name with the getPostAddress function, which Kotlin allows;
     * observers read the fetched address from here.
     */
    val getPostAddress = MutableLiveData<ResultModel<CurrentAddressBean>>()
    val savePostAddress = MutableLiveData<ResultModel<Any>>()
    val deletePostAddress = MutableLiveData<ResultModel<Any>>()

    //获取当前邮寄地址
    fun getPostAddress(url: String){
        requestIO { getPostAddress.postV(repository.studentGetPostAddress(url)) }
    }

    //保存邮寄地址
    fun savePostAddress(url: String, addressId: Int){
        requestIO { savePostAddress.postV(repository.studentSavePostAddress(url, addressId)) }
    }

    //删除邮寄地址
    fun deletePostAddress(url: String, addressId: Int){
        requestIO { deletePostAddress.postV(repository.studentDeletePostAddress(url, addressId)) }
    }


}
