/*
 * Loads a course's catalog items through the repository on the IO dispatcher and exposes the
 * outcome as LiveData for observers.
 */
package com.fenvonix.teacher.ui.online

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.teacher.data.bean.OnlineCourseCatalogItemBean
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.drarero.model.ResultModel
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnlineCourseCatalogViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {

    /**
     * Handed to doNet as the target for catalog results; callers observe it, since getCatalog
     * returns nothing.
     */
    val data = MutableLiveData<ResultModel<List<OnlineCourseCatalogItemBean>>>()

    //获取章节目录
    fun getCatalog(courseId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                doNet(data) {
                    repository.getOnlineCatalog(courseId)
                }
            } catch (e: Exception) {
                // Exceptions that escape doNet are only printed, so data may get no update for
                // that request.
                e.printStackTrace()
            }
        }
    }

}
