/*
 * Loads a course's details, its catalog and the result of collecting it, and publishes each
 * through its own LiveData. Each load runs on the IO dispatcher in viewModelScope and hands a
 * repository call to doNet along with the target LiveData. Any exception that escapes is printed
 * instead of being rethrown. The fragments read detailsData and catalogData through
 * activityViewModels, so one load serves every fragment of the activity.
 */
package com.drarero.online.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.teacher.data.bean.CollectionStakeBean
import com.fenvonix.teacher.data.bean.OnlineCourseCatalogItemBean
import com.fenvonix.teacher.data.bean.OnlineCourseDetailsBean
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.drarero.model.ResultModel
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 在线课程的课程详情viewmodel类
 */
class OnlineDetailsViewModel @Inject constructor(
    private val cxRepository: CxApiRepository
) : BaseViewModel() {

    //课程详情
    val detailsData = MutableLiveData<ResultModel<OnlineCourseDetailsBean>>()

    /**
     * Catalog groups read by the catalog fragment.
     */
    val catalogData = MutableLiveData<ResultModel<List<OnlineCourseCatalogItemBean>>>()

    private val _collectionData = MutableLiveData<ResultModel<CollectionStakeBean>>()

    /**
     * Points at the same mutable object as the private field, so callers can also post to it.
     */
    val collectionData = _collectionData

    /**
     * 收藏课程
     */
    fun collectionCourse(courseId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                doNet(collectionData) {
                    cxRepository.collectOnlineCourse(courseId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取课程详情
     */
    fun loadDetailsData(courseId: Int) {
        // The coroutine is cancelled along with viewModelScope when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                doNet(detailsData) {
                    cxRepository.getOnlineDetails(courseId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 获取课程目录
     */
    fun getCatalog(courseId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                doNet(catalogData) {
                    cxRepository.getOnlineCatalog(courseId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

}
