/*
 * Runs the network requests for adding a class to a book-selection course, along with the faculty,
 * major, grade, class-list and primitive-class lookups. Every public method takes a parameter map
 * built by the caller and passes it unchanged to one repository call. It hands that call to the
 * inherited doNet together with the matching LiveData. Apart from these fields, the class holds no
 * state of its own.
 */
package com.fenvonix.teacher.ui.bookselect.teacher

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.AddCustomBookResultBean
import com.drarero.model.PhpInterfaceTempEntity
import com.drarero.model.PrimitiveClassParentBean
import com.drarero.model.ResultModel
import com.drarero.model.SchoolFacultyItemBean
import com.drarero.model.SchoolMajorItemBean
import com.drarero.model.TextBookSelectClassItemBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class AddClass2BookSelectCourseViewModel @Inject constructor(private val repository: TeacherAppApiRepository) :
    BaseViewModel() {


    /**
     * Each LiveData is the target of exactly one method below, so results of different requests
     * never share a field.
     */
    val coursePrimitiveClassData = MutableLiveData<ResultModel<PrimitiveClassParentBean>>()
    val addClassResultData = MutableLiveData<ResultModel<AddCustomBookResultBean>>()
    val schoolFacultyData = MutableLiveData<ResultModel<List<SchoolFacultyItemBean>>>()
    val schoolFacultyMajorData = MutableLiveData<ResultModel<List<SchoolMajorItemBean>>>()
    val schoolGradData = MutableLiveData<ResultModel<PhpInterfaceTempEntity<String>>>()
    val classListData = MutableLiveData<ResultModel<PhpInterfaceTempEntity<TextBookSelectClassItemBean>>>()


    fun getCoursePrimitiveClassData(
        map: Map<String, Any>
    ) {
        // The map is neither copied nor checked here, so its keys and values reach the repository
        // exactly as the caller built them.
        doNet(coursePrimitiveClassData) {
            repository.getCoursePrimitiveClassData(map)
        }
    }



    fun addClass2BookSelectCourse(map: Map<String, Any>){
        doNet(addClassResultData) {
            repository.addClass2BookSelectCourse(map)
        }
    }

    /**
     *
     * 获取学校学院列表
     */
    fun getSchoolFacultyData(map: Map<String, Any>) {
        doNet(schoolFacultyData) {
            repository.getBookSelectSchoolFacultyData(map)
        }
    }


    /**
     * 获取学校学院下的专业列表
     */
    fun getBookSelectSchoolFacultyMajorData(map: Map<String, Any>) {
        doNet(schoolFacultyMajorData) {
            repository.getBookSelectSchoolFacultyMajorData(map)
        }
    }


    /**
     * 获取学校年级列表
     */
    fun getBookSelectSchoolGradList(map: Map<String, Any>) {
        doNet(schoolGradData) {
            repository.getBookSelectSchoolGradList(map)
        }
    }



    fun getClassListData(map: Map<String, Any>){
        doNet(classListData){
            // Results of getSearchClassList go into classListData.
            repository.getSearchClassList(map)
        }
    }


}
