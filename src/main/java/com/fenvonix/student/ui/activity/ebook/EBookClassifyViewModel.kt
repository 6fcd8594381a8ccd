/*
 * Fetches all categories from the repository inside requestIO and posts the result to data, which
 * the activity observes.
 */
package com.fenvonix.student.ui.activity.ebook

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.drarero.model.CommonClassifyItemBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO
import javax.inject.Inject

class EBookClassifyViewModel @Inject constructor(private val repository: CxApiRepository) : BaseViewModel() {

    /**
     * Holds the whole result wrapper, so observers read success and error messages from one value.
     */
    val data = MutableLiveData<ResultModel<List<CommonClassifyItemBean>>>()

    fun loadData() {
        requestIO {
            data.postV(repository.getAllClassify())
        }
    }
}
