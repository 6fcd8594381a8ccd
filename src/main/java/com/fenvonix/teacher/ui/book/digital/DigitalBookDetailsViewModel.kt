/*
 * Exposes three LiveData holders, one per backend request, so a screen can observe book details, a
 * platform token and the result of a bookshelf operation. Each public method builds or forwards a
 * parameter map and passes its repository call to doNet with the matching holder. The methods
 * share no other state and need no call order.
 */
package com.fenvonix.teacher.ui.book.digital

import androidx.lifecycle.MutableLiveData

import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.BaseViewModel
import com.drarero.model.BookDetailsParentBean
import com.drarero.model.DigitalBookPlatformTokenBean
import com.drarero.model.InterfaceDataResultOnlyIntBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.CxglTeacherCourseCenterApiRepository
import com.drarero.network.repository.teacher.TeacherAppApiRepository

import javax.inject.Inject

class DigitalBookDetailsViewModel @Inject constructor(
    private val teacherAppApiRepository : TeacherAppApiRepository ,
    private val courseCenterApiRepository : CxglTeacherCourseCenterApiRepository
) : BaseViewModel() {

    val data : MutableLiveData<ResultModel<BookDetailsParentBean>> = MutableLiveData()

    val tokenData : MutableLiveData<ResultModel<DigitalBookPlatformTokenBean>> = MutableLiveData()

    val controlsDigitalBook2BookShelfData : MutableLiveData<ResultModel<InterfaceDataResultOnlyIntBean>> = MutableLiveData()

    fun getBookDetails(bookId : Int , isbn : String) {
        // The fixed keys are merged with the platform parameter map by Kotlin's map plus, which
        // returns a new map. If both define a key such as book_id, the value from
        // getDigitalBookPlatformParamMap wins.
        val map = mutableMapOf<String , Any>().apply {
            this["link_type"] = 3
            this["link_uuid"] = isbn
            this["book_id"] = bookId
        } + AppSettings.getDigitalBookPlatformParamMap()
        doNet(data) {
            teacherAppApiRepository.getBookDetails(map)
        }
    }

    /**
     * Callers supply the whole parameter map, and it is passed through unchanged.
     */
    fun getDigitalBookPlatformToken(map : Map<String , Any>) {
        doNet(tokenData){
            teacherAppApiRepository.getDigitalBookPlatformToken(map)
        }
    }

    /**
     * Unlike the other two requests, this one goes to the course-center repository.
     */
    fun controlsDigitalBook2BookShelf(map : Map<String , Any>) {
        doNet(controlsDigitalBook2BookShelfData){
            courseCenterApiRepository.operateDigital4BookShelf(map)
        }
    }
}
