/*
 * Fetches one page of books of a given type for a user and role, and passes the repository result
 * to data through postV inside requestIO.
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

class EBookMoreViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {

    var data = MutableLiveData<ResultModel<CxListBean<EbookListItemBean>>>()

    /**
     * The arguments go to getMoreBookByType in the same order, so swapping type and page or userId
     * and roleType compiles but sends the wrong request.
     */
    fun loadBook(type:Int,page:Int,userId:Int,roleType:Int){
        requestIO {
            data.postV(repository.getMoreBookByType(type, page, userId, roleType))
        }
    }
}
