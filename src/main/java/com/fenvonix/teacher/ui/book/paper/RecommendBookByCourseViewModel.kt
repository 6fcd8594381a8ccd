/*
 * Supplies a recommendation screen with a teacher's course names and with paged books for a
 * course, each fetched through BaseViewModel's doNet into its own LiveData.
 */
package com.fenvonix.teacher.ui.book.paper

import androidx.lifecycle.MutableLiveData
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.BaseViewModel
import com.drarero.model.BookRecommendItemEntity
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.model.TempList
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class RecommendBookByCourseViewModel @Inject constructor(private val teacherAppApiRepository: TeacherAppApiRepository) :
        BaseViewModel() {
    val bookData = MutableLiveData<ResultModel<PagingBean<BookRecommendItemEntity>>>()
    val courseList = MutableLiveData<ResultModel<TempList<String>>>()
    fun loadBookData(map: Map<String, Any>) {
        doNet(bookData) { teacherAppApiRepository.getRecommendBookByCourseName(map) }
    }

    fun getTeacherCourseList() {
        // Unlike loadBookData, this takes no caller input, and the request sends
        // AppSettings.defaultParamMap as its whole parameter map.
        doNet(courseList) { teacherAppApiRepository.getTeacherCourseNameStringList(AppSettings.defaultParamMap) }
    }
}
