/*
 * Fetches one online course's details and catalog, and sends a collect request for it, each on its
 * own IO coroutine in viewModelScope. Each repository result goes into a separate LiveData through
 * postV. The three calls share only the repository and need no set order. A thrown exception is
 * only printed, so that LiveData keeps its earlier value and observers get no update.
 */
package com.fenvonix.student.ui.online

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.CollectionStakeBean
import com.fenvonix.student.data.bean.OnlineCourseCatalogItemBean
import com.fenvonix.student.data.bean.OnlineCourseDetailsBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnlineCourseDetailsViewModel @Inject constructor(private val cxRepository: CxApiRepository) :
    BaseViewModel() {

    val detailsData: MutableLiveData<ResultModel<OnlineCourseDetailsBean>> = MutableLiveData()
    val catalogData: MutableLiveData<ResultModel<List<OnlineCourseCatalogItemBean>>> = MutableLiveData()

    /**
     * Collect results are written only through this private backing field; collectionData returns
     * this same instance.
     */
    private val _collectionData: MutableLiveData<ResultModel<CollectionStakeBean>> = MutableLiveData()
    val collectionData: MutableLiveData<ResultModel<CollectionStakeBean>>
        get() = _collectionData

    fun collectionCourse(courseId: Int) {
        // Dispatchers.IO keeps the repository call off the main thread, and the job is cancelled
        // with the ViewModel's scope.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _collectionData postV cxRepository.collectOnlineCourse(courseId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadDetailsData(courseId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                detailsData postV cxRepository.getOnlineDetails(courseId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getCatalog(courseId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                catalogData postV cxRepository.getOnlineCatalog(courseId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
