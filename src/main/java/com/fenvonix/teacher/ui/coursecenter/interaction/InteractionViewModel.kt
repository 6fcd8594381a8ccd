/*
 * Gives a teacher's course-interaction screens one place to start network requests to the
 * course-center repository. These cover picking a random student, rush-answer lists, sign-in
 * details and status changes, interaction creation and the class list. Each public method passes
 * the caller's parameter map unchanged to one repository call and hands that call to the inherited
 * doNet helper, paired with the MutableLiveData that belongs to it. Screens observe the matching
 * field instead of getting a return value. The methods share no other state, so they can be called
 * in any order.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction

import androidx.lifecycle.MutableLiveData

import com.drarero.base.BaseViewModel
import com.drarero.model.ClassItemBean
import com.drarero.model.CourseRandomStudentItemBean
import com.drarero.model.CourseSignDetailBean
import com.drarero.model.InterfaceDataResultOnlyIntBean
import com.drarero.model.PhpInterfaceTempEntity
import com.drarero.model.RandomInteractionDetailsBean
import com.drarero.model.ResultModel
import com.drarero.model.RushAnswerStatus1ItemBean
import com.drarero.network.repository.teacher.CxglTeacherCourseCenterApiRepository

import javax.inject.Inject

/**
 * The repository comes in through javax.inject constructor injection, and every request in this
 * class goes through it.
 */
class InteractionViewModel @Inject constructor(private val apiRepository: CxglTeacherCourseCenterApiRepository) :
    BaseViewModel() {

    /**
     * Every field has exactly one writer method, and the ResultModel type argument matches what
     * that method's repository call is meant to produce.
     */
    val randomStudentData = MutableLiveData<ResultModel<CourseRandomStudentItemBean>>()
    val evaluateStudentData = MutableLiveData<ResultModel<Any>>()
    val finishedInteractionData = MutableLiveData<ResultModel<Any>>()

    val randomInteractionDetailsData = MutableLiveData<ResultModel<RandomInteractionDetailsBean>>()
    /**
     * The two rush-answer states have separate fields with different payloads: status 1 holds a
     * list of items, while status 2 reuses the random-interaction detail bean.
     */
    val rushInteractionStatus1Data = MutableLiveData<ResultModel<List<RushAnswerStatus1ItemBean>>>()
    val rushInteractionStatus2Data = MutableLiveData<ResultModel<RandomInteractionDetailsBean>>()

    /**
     * The create call's result is typed as a bean that carries only an integer.
     */
    val createInteractionData = MutableLiveData<ResultModel<InterfaceDataResultOnlyIntBean>>()
    val chooseStudentAnswerData = MutableLiveData<ResultModel<Any>>()

    val signDetailData = MutableLiveData<ResultModel<CourseSignDetailBean>>()
    val changeSignStatusData = MutableLiveData<ResultModel<Any>>()
    /**
     * The class list comes wrapped in PhpInterfaceTempEntity, unlike the sign-in fields beside it.
     */
    val classList = MutableLiveData<ResultModel<PhpInterfaceTempEntity<ClassItemBean>>>()
    val editSignTitleResult = MutableLiveData<ResultModel<Any>>()

    /**
     * The map's keys and values are built entirely by the caller; nothing here checks or adds to
     * them.
     */
    fun getRandomOneStudent(map: Map<String, Any>) {
        doNet(randomStudentData) {
            apiRepository.getRandomOneStudent(map)
        }
    }

    fun evaluateStudent(map: Map<String, Any>) {
        doNet(evaluateStudentData) {
            apiRepository.courseInteractionEvaluateStudent(map)
        }
    }

    fun finishedInteraction(map: Map<String, Any>) {
        doNet(finishedInteractionData) {
            apiRepository.finishedInteraction(map)
        }
    }

    fun loadRandomInteractionDetails(map: Map<String, Any>) {
        doNet(randomInteractionDetailsData) {
            apiRepository.getRandomInteractionDetails(map)
        }
    }

    fun getRushInteractionStatus1List(map: Map<String, Any>) {
        doNet(rushInteractionStatus1Data) {
            apiRepository.getRushInteractionStatus1List(map)
        }
    }

    fun getRushInteractionStatus2List(map: Map<String, Any>) {
        doNet(rushInteractionStatus2Data) {
            apiRepository.getRushInteractionStatus2List(map)
        }
    }

    fun createInteraction(map: Map<String, Any>) {
        doNet(createInteractionData) {
            apiRepository.createInteraction(map)
        }
    }

    /**
     * Observers of this request must watch chooseStudentAnswerData, because the method name and
     * the field name are spelled differently.
     */
    fun choseStudentAnswerByInteraction(map: Map<String, Any>) {
        doNet(chooseStudentAnswerData) {
            apiRepository.choseStudentAnswerByInteraction(map)
        }
    }

    fun getSignInteractionDetail(map: Map<String, Any>) {
        doNet(signDetailData) {
            apiRepository.getSignInteractionDetail(map)
        }
    }

    fun changeStudentsSignStatus(map: Map<String, Any>) {
        doNet(changeSignStatusData) {
            apiRepository.changeStudentsSignStatus(map)
        }
    }

    fun loadClassList(map: Map<String, Any>) {
        doNet(classList) {
            apiRepository.getClassList(map)
        }
    }

    /**
     * The outcome of a title edit lands in editSignTitleResult, separate from the sign-in detail
     * data.
     */
    fun editSignTitle(map: Map<String, Any>) {
        doNet(editSignTitleResult) {
            apiRepository.editSignInteractionTitle(map)
        }
    }
}
