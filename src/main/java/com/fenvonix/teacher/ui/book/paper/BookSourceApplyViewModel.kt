/*
 * Backs the book source application screen: applyBookSource hands the repository call to doNet,
 * which delivers the outcome into applyBookSourceData for the activity to observe.
 */
package com.fenvonix.teacher.ui.book.paper

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.InterfaceDataResultOnlyIntBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.CxglCourseResV1ApiRepository
import javax.inject.Inject

class BookSourceApplyViewModel @Inject constructor(
    private val repository: CxglCourseResV1ApiRepository
) : BaseViewModel() {

    val applyBookSourceData = MutableLiveData<ResultModel<InterfaceDataResultOnlyIntBean>>()

    /**
     * The parameter map is forwarded to applyResource unchanged.
     */
    fun applyBookSource(paramMap: Map<String, Any>) {
        doNet(applyBookSourceData) {
            repository.applyResource(paramMap)
        }
    }
}
