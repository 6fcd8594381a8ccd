package com.fenvonix.student.ui.student

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.CurrentAddressBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each method launches a coroutine in viewModelScope on the IO dispatcher, so the call returns at
 * once and the work is cancelled when the view model is cleared; results reach observers only
 * through the three LiveData fields.
 */
class StudentPostAddressViewModel@Inject constructor(
    private val repository: CxApiRepository
):BaseViewModel() {
    /**
     * This property shares its name with the fetch method below, which Kotlin allows because one
     * is a property and the other a function.
     */
    val getPostAddress = MutableLiveData<ResultModel<CurrentAddressBean>>()
    val savePostAddress = MutableLiveData<ResultModel<Any>>()
    val deletePostAddress = MutableLiveData<ResultModel<Any>>()

    fun getPostAddress(url:String){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If the repository call throws, nothing is posted, so observers get no update for
                // that request; the exception is only printed.
                getPostAddress.postV(repository.studentGetPostAddress(url))
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun savePostAddress(url:String,addressId:Int){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Posts to savePostAddress only, so observers of the other two fields do not see
                // save results.
                savePostAddress.postV(repository.studentSavePostAddress(url,addressId))
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun deletePostAddress(url:String,addressId:Int){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                deletePostAddress.postV(repository.studentDeletePostAddress(url,addressId))
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
}
