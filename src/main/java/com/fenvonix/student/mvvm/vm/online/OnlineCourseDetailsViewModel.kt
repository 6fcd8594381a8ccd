/*
 * Fetches one online course's details and outline, and sends join and collect requests for it.
 * Each request goes through CxApiRepository inside requestIO, and the returned ResultModel is
 * published to a LiveData that the screen observes. Every method forwards the same userId,
 * roleType and courseId unchanged, and the calls share no state, so they may be made in any order.
 */
package com.fenvonix.student.mvvm.vm.online

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.fenvonix.student.mvvm.data.bean.CollectionStakeBean
import com.fenvonix.student.mvvm.data.bean.OnlineCourseCatalogItemBean
import com.fenvonix.student.mvvm.data.bean.OnlineCourseDetailsBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject

/**
 * 在线课程详情viewModel
 */
class OnlineCourseDetailsViewModel @Inject constructor(private val cxRepository: CxApiRepository) : BaseViewModel() {
    val detailsData: MutableLiveData<ResultModel<OnlineCourseDetailsBean>> = MutableLiveData()
    val catalogData: MutableLiveData<ResultModel<List<OnlineCourseCatalogItemBean>>> = MutableLiveData()

    /**
     * Written only through this private field; collectionData exposes the same object to
     * observers.
     */
    private val _collectionData = MutableLiveData<ResultModel<CollectionStakeBean>>()
    val collectionData: MutableLiveData<ResultModel<CollectionStakeBean>> = _collectionData

    private val _joinCourseData = MutableLiveData<ResultModel<Any>>()
    val joinCourseData: MutableLiveData<ResultModel<Any>> = _joinCourseData


    /**
     * The result is typed ResultModel<Any>, so observers can read its outcome but get no typed
     * payload.
     */
    fun joinCourse(userId: Int, roleType: Int, courseId: Int) {
        requestIO {
            _joinCourseData.postV(cxRepository.joinOnlineCourse(userId, roleType, courseId))
        }
    }

    fun collectionCourse(userId: Int, roleType: Int, courseId: Int) {
        requestIO {
            _collectionData.postV(cxRepository.collectOnlineCourse(userId, roleType, courseId))
        }
    }

    /**
     * Details and outline come from separate repository calls into separate LiveData, so loading
     * one leaves the other untouched.
     */
    fun loadDetailsData(userId: Int, roleType: Int, courseId: Int) {
        requestIO {
            detailsData.postV(cxRepository.getOnlineDetails(userId, roleType, courseId))
        }
    }

    //获取课程大纲信息
    fun getCatalog(userId: Int, roleType: Int, courseId: Int) {
        requestIO {
            catalogData.postV(cxRepository.getOnlineCatalog(userId, roleType, courseId))
        }
    }


}
