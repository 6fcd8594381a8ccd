/*
 * Fetches press-shop data for the teacher app through TeacherAppApiRepository and exposes each
 * response type on its own MutableLiveData. Every public method hands one of these fields to doNet
 * from BaseViewModel along with a lambda making one repository call, so UI code calls a method and
 * observes the matching field. Most methods pass the caller's query map through unchanged; only
 * the recommend list and the e-book task build their own parameters.
 */
package com.fenvonix.teacher.ui.press

import androidx.lifecycle.MutableLiveData
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.BaseViewModel
import com.drarero.model.FinishTaskBean
import com.drarero.model.PagingBean
import com.drarero.model.PressAllBookBean
import com.fenvonix.teacher.data.bean.PressBookData
import com.drarero.model.PressBookItemBean
import com.drarero.model.PressClassifyItem
import com.fenvonix.teacher.bean.press.PressContactBean
import com.fenvonix.teacher.data.bean.PressHomePageData
import com.fenvonix.student.bean.press.PressListItem
import com.drarero.model.ResultModel
import com.drarero.model.TempList
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

/**
 * The repository comes in through javax.inject constructor injection rather than being created
 * here.
 */
class PressViewModel @Inject constructor(private val teacherAppApiRepository: TeacherAppApiRepository) : BaseViewModel(){
    val contactData = MutableLiveData<ResultModel<PressContactBean>>()

    val allBookData = MutableLiveData<ResultModel<PressAllBookBean>>()

    val indexData = MutableLiveData<ResultModel<PressHomePageData>>()

    val bookData = MutableLiveData<ResultModel<PressBookData>>()

    val allClassifyData = MutableLiveData<ResultModel<TempList<PressClassifyItem>>>()

    /**
     * Both paged lists arrive as PagingBean; page keys come only from the caller's map, since this
     * class adds none.
     */
    val pressBookListData = MutableLiveData<ResultModel<PagingBean<PressBookItemBean>>>()
    val pressIndexListData = MutableLiveData<ResultModel<PagingBean<PressListItem>>>()

    val pressIndexRecommendListData = MutableLiveData<ResultModel<List<PressListItem>>>()

    val finishTaskData = MutableLiveData<ResultModel<FinishTaskBean>>()
    /**
     * Sends an empty map, so neither caller parameters nor the default parameter map reach this
     * request.
     */
    fun getPressRecommendList(){
        doNet(pressIndexRecommendListData) {
            teacherAppApiRepository.getRecommendPressList(emptyMap())
        }
    }

    fun getPressList(map: Map<String, Any>){
        doNet(pressIndexListData) {
            teacherAppApiRepository.getPressList(map)
        }
    }

    fun loadIndexData(map: Map<String, Any>){
        doNet(indexData) {
            teacherAppApiRepository.getPressShopIndexData(map)
        }
    }

    fun loadPressBookData(map: Map<String, Any>){
        doNet(bookData) {
            teacherAppApiRepository.getPressShopBookData(map)
        }
    }

    fun loadPressAllClassify(map: Map<String, Any>){
        doNet(allClassifyData) {
            teacherAppApiRepository.getPressShopBookClassifyList(map)
        }
    }

    fun getPressContact(map: Map<String, Any>){
        doNet(contactData) {
            teacherAppApiRepository.getPressContact(map)
        }
    }

    fun getPressAllBook(map: Map<String, Any>){
        doNet(allBookData) {
            teacherAppApiRepository.getPressALlBook(map)
        }
    }

    fun getPressBookList(map: Map<String, Any>) {
        doNet(pressBookListData) {
            teacherAppApiRepository.getPressBookList(map)
        }
    }
    /**
     * Map plus lets right-hand entries win: for taskId 7 the map starts as task_id=7 plus every
     * default entry, and a task_id key in the defaults would replace 7.
     */
    fun finishBrowseEbookTask(taskId: Int){
        val param = mapOf(
            "task_id" to taskId
        ) + AppSettings.getDefaultParamMap()
        doNet(finishTaskData) {
            teacherAppApiRepository.finishIntegralTask(param)
        }
    }
}
