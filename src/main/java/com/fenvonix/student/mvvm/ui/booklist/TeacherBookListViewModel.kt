/*
 * Wraps three repository calls that each take a caller-built request map, giving each its own
 * LiveData so fetch, delete and uncollect results reach observers separately. The calls share no
 * state and need no set order.
 */
package com.fenvonix.student.mvvm.ui.booklist

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.fenvonix.student.mvvm.data.bean.UnCollectBookListBean
import com.fenvonix.teacher.data.bean.UserAllBooklistData
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject

class TeacherBookListViewModel @Inject constructor(
        private val repository: CxApiRepository
) : BaseViewModel() {
    val data = MutableLiveData<ResultModel<UserAllBooklistData>>()
    val del = MutableLiveData<ResultModel<Any>>()
    val unCollect = MutableLiveData<ResultModel<UnCollectBookListBean>>()

    fun getUserAllBooklist(map:Map<String,Any>){
        requestIO { data.postV(repository.getUserAllBooklist(map)) }
    }

    fun del(map:Map<String,Any>) {
        // The field and the method are both named del; del.postV resolves to the field, because a
        // bare name without parentheses never calls a function.
        requestIO { del.postV(repository.delMyBookList(map)) }
    }

    fun unCollectBookList(map:Map<String,Any>) {
        requestIO { unCollect.postV(repository.unCollectBookList(map)) }
    }
}
