/*
 * Calls the repository's getStr with a URL and parameter map inside requestIO and posts the
 * returned string to data, where observers of the LiveData receive it.
 */
package com.fenvonix.student.ui.activity

import androidx.lifecycle.MutableLiveData
import com.cyronia.base.BaseViewModel
import com.fenvonix.student.mvvm.data.repository.HelperRepository
import javax.inject.Inject

class TestViewModel @Inject constructor(private val repository: HelperRepository) : BaseViewModel() {

    val data = MutableLiveData<String>()
    fun getStr(url: String, map: Map<String, Any>) {
        requestIO {
            data.postValue(repository.getStr(url, map))
        }
    }

}
