/*
 * Wraps four teacher-app requests about custom books, the current book and school book settings,
 * each sent through TeacherAppApiRepository. Every request method hands the inherited doNet helper
 * a repository call and its own MutableLiveData, whose ResultModel type matches that call's
 * result. The screen observes these holders, and no state is shared between the four requests.
 */
package com.fenvonix.teacher.ui.bookselect.teacher

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.AddCustomBookResultBean
import com.drarero.model.InterfaceDataResultOnlyIntBean
import com.drarero.model.ResultModel
import com.drarero.model.SelectCurrentBookResultBean
import com.drarero.model.UserSchoolAddBookSettingBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class AddCustomBookViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository,
) : BaseViewModel() {

    /**
     * Public and observed directly, unlike the three other result holders, which are private and
     * reached through getter functions.
     */
    val addCustomBookData = MutableLiveData<ResultModel<AddCustomBookResultBean?>>()

    /**
     * The map goes to the repository unchanged, with no key checks here.
     */
    fun addCustomBook(map: Map<String, Any?>) {
        doNet(addCustomBookData) {
            repository.addCustomBook(map)
        }
    }

    private val selectCurrentBookData = MutableLiveData<ResultModel<SelectCurrentBookResultBean>>()

    fun getSelectCurrentBookData(): MutableLiveData<ResultModel<SelectCurrentBookResultBean>> =
        selectCurrentBookData

    /**
     * As an expression body, this returns whatever doNet returns, unlike addCustomBook, which
     * returns Unit.
     */
    fun selectCurrentBook(map: Map<String, Any?>) =
        doNet(selectCurrentBookData) {
            repository.selectCurrentBook(map)
        }


    private val schoolAddBookSettingData =
        MutableLiveData<ResultModel<UserSchoolAddBookSettingBean?>>()

    fun getSchoolAddBookSettingData(): MutableLiveData<ResultModel<UserSchoolAddBookSettingBean?>> =
        schoolAddBookSettingData

    fun getSchoolAddBookSetting(map: Map<String, Any?>) =
        doNet(schoolAddBookSettingData) {
            repository.getSchoolAddBookSetting(map)
        }


    private val userSchoolOnlyStudentUseBookData =
        MutableLiveData<ResultModel<InterfaceDataResultOnlyIntBean?>>()

    fun getUserSchoolOnlyStudentUseBookData(): MutableLiveData<ResultModel<InterfaceDataResultOnlyIntBean?>> =
        userSchoolOnlyStudentUseBookData

    fun getSchoolOnlyStudentUseBook(map: Map<String, Any?>) =
        doNet(userSchoolOnlyStudentUseBookData) {
            repository.getSchoolOnlyStudentUseBook(map)
        }
}
