/*
 * Loads recommended books by course name and a teacher's course list from one repository, each
 * inside requestIO, and hands every repository result to its own LiveData through postV. The two
 * loads share no state, so they can be called in any order.
 */
package com.fenvonix.student.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.bean.textbook.CourseListBean
import com.fenvonix.student.bean.textbook.RecommendBookWithCourseNameBean
import com.fenvonix.student.ext.requestIO
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import javax.inject.Inject

class RecommendBookByCourseViewModel @Inject constructor(private val repository: CxApiRepository) :
    BaseViewModel() {

    val bookData = MutableLiveData<ResultModel<RecommendBookWithCourseNameBean>>()

    /**
     * The map is passed unchanged to the repository as the query parameters.
     */
    fun loadBookData(map: Map<String, Any>) {
        requestIO {
            bookData.postV(repository.getRecommendBookByCourseName(map))
        }
    }

    val courseList = MutableLiveData<ResultModel<CourseListBean>>()
    fun getTeacherCourseList(userId: Int, roleType: Int, schoolId: Int) {
        requestIO {
            courseList.postV(repository.getTeacherCourseNameList(userId, roleType, schoolId))
        }
    }


}
