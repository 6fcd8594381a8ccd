/*
 * Fetches recommended books for a course-name query and the teacher's course list from the
 * repository on the IO dispatcher, handing each result to its LiveData through postV. The two
 * loads are independent, and an exception is only printed, leaving that LiveData untouched.
 */
package com.fenvonix.student.ui.book.paper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fenvonix.student.bean.textbook.CourseListBean
import com.fenvonix.student.bean.textbook.RecommendBookWithCourseNameBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecommendBookByCourseViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {
    val bookData = MutableLiveData<ResultModel<RecommendBookWithCourseNameBean>>()
    val courseList = MutableLiveData<ResultModel<CourseListBean>>()
    /**
     * The map goes to the repository unchanged, and each call starts its own coroutine, so
     * overlapping loads can finish in any order.
     */
    fun loadBookData(map:Map<String,Any?>){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                bookData.postV(repository.getRecommendBookByCourseName(map))
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
    /**
     * Takes no arguments, and its result goes to courseList rather than bookData.
     */
    fun getTeacherCourseList(){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                courseList.postV(repository.getTeacherCourseNameList())
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
}
