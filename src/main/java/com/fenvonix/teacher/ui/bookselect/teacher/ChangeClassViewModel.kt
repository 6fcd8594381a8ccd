/*
 * Exposes three student-related requests for a course class: load the student list, save an
 * entered student count, and save selection status. Each one forwards the caller's map unchanged
 * to one TeacherAppApiRepository method through the inherited doNet helper, and gives doNet its
 * own LiveData field. No other state is kept, and the methods need no call order.
 */
package com.fenvonix.teacher.ui.bookselect.teacher

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.PhpInterfaceTempEntity
import com.drarero.model.ResultModel
import com.drarero.model.TextBookSelectCourseClassStudentItemBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class ChangeClassViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
) : BaseViewModel() {
    /**
     * This is the only target of the three that carries a typed payload, and
     * getBookSelectCourseClassAllStudentData is its only writer.
     */
    val studentListData: MutableLiveData<ResultModel<PhpInterfaceTempEntity<TextBookSelectCourseClassStudentItemBean>>> = MutableLiveData()

    /**
     * Both save targets are typed ResultModel<Any>, so observers get no typed payload from them.
     */
    val saveInputStudentCountResultData: MutableLiveData<ResultModel<Any>> = MutableLiveData()

    val saveSelectStudentResultData: MutableLiveData<ResultModel<Any>> = MutableLiveData()


    fun getBookSelectCourseClassAllStudentData(map: Map<String,Any>){
        doNet(
            studentListData
        ) {
            repository.getBookSelectCourseClassAllStudentData(map)
        }
    }
    fun saveSelectCourseClassStudentNum(map: Map<String, Any>) {
        doNet(
            saveInputStudentCountResultData
        ){
            repository.saveSelectCourseClassStudentNum(map)
        }
    }


    fun saveBookSelectCourseSelectStatusData(map: Map<String, Any>) {
        doNet(
            saveSelectStudentResultData
        ){
            repository.saveBookSelectCourseSelectStatusData(map)
        }
    }

}
