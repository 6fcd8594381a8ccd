/*
 * Holds results for an online course by id in three LiveData fields, each filled by one method
 * that runs a single repository call inside requestIO and passes its ResultModel to postV. The
 * methods share no state, so they can be called in any order.
 */
package com.fenvonix.student.ui.activity.online

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.data.bean.CollectionStakeBean
import com.fenvonix.student.data.bean.OnlineCourseCatalogItemBean
import com.fenvonix.student.data.bean.OnlineCourseDetailsBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO
import javax.inject.Inject

class OnlineCourseDetailsViewModel @Inject constructor(
    private val cxRepository: CxApiRepository
) : BaseViewModel() {

    val detailsData = MutableLiveData<ResultModel<OnlineCourseDetailsBean>>()
    val catalogData = MutableLiveData<ResultModel<List<OnlineCourseCatalogItemBean>>>()

    private val _collectionData = MutableLiveData<ResultModel<CollectionStakeBean>>()
    /**
     * This is the same instance as _collectionData, exposed as MutableLiveData, so
     * collectionCourse posts through it and outside code can post to it too.
     */
    val collectionData = _collectionData


    fun collectionCourse(courseId: Int) {
        requestIO {
            collectionData.postV(cxRepository.collectOnlineCourse(courseId))
        }
    }

    fun loadDetailsData(courseId: Int) {
        requestIO {
            detailsData.postV(cxRepository.getOnlineDetails(courseId))
        }
    }

    fun getCatalog(courseId: Int) {
        requestIO {
            catalogData.postV(cxRepository.getOnlineCatalog(courseId))
        }
    }
}
