/*
 * Fetches book details for a user, school and link by handing all six request arguments and the
 * data LiveData to the use case inside requestIO; observers of data see only what that call puts
 * there.
 */
package com.fenvonix.student.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.drarero.model.BookDetailsParentBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.repository.BookDetailsUserCase
import javax.inject.Inject

// 直接获取图书详情列表
class OnlyShowBookDetailsViewModel @Inject constructor(private val case: BookDetailsUserCase) : BaseViewModel() {


    /**
     * This class never assigns this value itself; it is only passed to the use case.
     */
    val data: MutableLiveData<ResultModel<BookDetailsParentBean>> = MutableLiveData()

    fun getBookDetails(
        userId: Int,
        roleType: Int,
        schoolId: Int,
        link_type: String,
        link_uuid: String,
        flash_id: String
    ) {
        requestIO {
            case.getBookDetails(
                userId,
                roleType,
                schoolId,
                link_type,
                link_uuid,
                flash_id,
                data
            )
        }

    }


}
