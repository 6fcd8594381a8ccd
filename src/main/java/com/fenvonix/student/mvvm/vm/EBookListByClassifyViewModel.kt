/*
 * Loads e-books for a filter map and exposes the repository's wrapped list result through data.
 * Each call starts a new request inside requestIO and hands the result to postV.
 */
package com.fenvonix.student.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.fenvonix.student.mvvm.data.bean.EbookListItemBean
import com.fenvonix.student.mvvm.data.bean.base.CxListBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import javax.inject.Inject

class EBookListByClassifyViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {

    var data = MutableLiveData<ResultModel<CxListBean<EbookListItemBean>>>()

    /**
     * The map is forwarded unchanged, so its keys and values must be the ones getEBookList
     * expects.
     */
    fun loadData(map: Map<String,Any>){
        requestIO {
            data.postV(
                repository.getEBookList(
                    map
                )
            )
        }
    }

}
