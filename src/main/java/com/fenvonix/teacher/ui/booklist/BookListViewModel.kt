/*
 * Backs the book-list screen with three separate LiveData streams, one per request: the index
 * page, a new batch of combined book lists, and finishing a browse task. Each method only builds
 * parameters and hands its repository call to doNet with its own target LiveData, so observers of
 * each field react only to their own request.
 */
package com.fenvonix.teacher.ui.booklist

import androidx.lifecycle.MutableLiveData
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.BaseViewModel
import com.drarero.model.BookListIndexBean
import com.drarero.model.CommonBookListItemBean
import com.drarero.model.FinishTaskBean
import com.drarero.model.PhpInterfaceTempEntity
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.CxglBooklistApiRepository
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class BookListViewModel @Inject constructor(
    private val teacherAppApiRepository: TeacherAppApiRepository,
    private val cxglBooklistApiRepository: CxglBooklistApiRepository
) : BaseViewModel() {

    val data: MutableLiveData<ResultModel<BookListIndexBean>> = MutableLiveData()
    val synthesizeBookListData: MutableLiveData<ResultModel<PhpInterfaceTempEntity<CommonBookListItemBean>>> = MutableLiveData()
    val finishTaskData: MutableLiveData<ResultModel<FinishTaskBean>> = MutableLiveData()

    fun getMoreBookList(map: Map<String, Any>) {
        doNet(data) {
            cxglBooklistApiRepository.getBooklistIndexResult(map)
        }
    }

    fun getNewBatchSynthesizeBookList() {
        doNet(synthesizeBookListData) {
            cxglBooklistApiRepository.getNewBatchSynthesizeBookList(AppSettings.getDefaultParamMap())
        }
    }

    fun finishBrowseEbookTask(taskId: Int) {
        // Map plus keeps the right-hand value on duplicate keys, so a task_id in the default
        // parameters would replace the given one; otherwise taskId 5 is sent as task_id=5 with the
        // defaults.
        val map = mapOf("task_id" to taskId) + AppSettings.getDefaultParamMap()

        doNet(finishTaskData) {
            teacherAppApiRepository.finishIntegralTask(map)
        }
    }

}
