/*
 * Makes the homework and exam requests of a teacher course screen available to the UI as LiveData:
 * platform token, details, classes, saving, questions, papers, redo, question types and end time.
 * Each public method passes its parameter map unchanged to one TeacherAppApiRepository call. It
 * hands that call, with its own MutableLiveData field, to doNet from BaseViewModel. No method
 * reads another's result and nothing here enforces a call order, so the screen chooses the map
 * keys and the sequence.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import androidx.lifecycle.MutableLiveData

import com.drarero.base.BaseViewModel
import com.drarero.model.ClassItemBean
import com.drarero.model.CxResponseBean
import com.drarero.model.DigitalBookPlatformTokenBean
import com.drarero.model.ErrorQuestionTypeItemBean
import com.drarero.model.ExamPaperItemBean
import com.drarero.model.HomeworkOrExamDetailsBean
import com.drarero.model.PagingBean
import com.drarero.model.QuestionItemBean
import com.drarero.model.QuestionQuickToPaperBean
import com.drarero.model.ResultModel
import com.drarero.model.TempList
import com.drarero.network.repository.teacher.TeacherAppApiRepository

import javax.inject.Inject

class CourseHomeworkOrExamViewModel @Inject constructor(private val teacherAppApiRepository: TeacherAppApiRepository) : BaseViewModel() {
    /**
     * 获取token
     */
    var getTokenType = 1
    /**
     * Passed to doNet by getDigitalBookPlatformToken; that method does not read getTokenType.
     */
    val tokenData = MutableLiveData<ResultModel<DigitalBookPlatformTokenBean>>()

    /**
     * The map goes to the repository as is, so the caller must supply every key the token request
     * needs.
     */
    fun getDigitalBookPlatformToken(map: Map<String, Any>) {
        doNet(tokenData) {
            teacherAppApiRepository.getDigitalBookPlatformToken(map)
        }
    }

    /**获取作业或考试信息*/
    val homeworkOrExamDetailsData = MutableLiveData<ResultModel<HomeworkOrExamDetailsBean>>()

    fun getDetailsInfo(map: Map<String, Any>) {
        doNet(homeworkOrExamDetailsData) {
            teacherAppApiRepository.getHomeworkOrExamDetailsInfo(map)
        }
    }

    /**获取班级列表*/
     val classList = MutableLiveData<ResultModel<TempList<ClassItemBean>>>()
    /**
     * Classes arrive as a TempList of ClassItemBean, not paged, unlike questionList and
     * examPaperList, which use PagingBean.
     */
    fun loadClassList(map: Map<String, Any>) {
        doNet(classList) {
            teacherAppApiRepository.getClassList(map)
        }
    }

    /**保存作业或考试信息*/
     val saveData = MutableLiveData<ResultModel<Any>>()
    /**
     * The result body is typed Any, so observers get no typed data back from a save.
     */
    fun saveInfo(map: Map<String, Any>) {
        doNet(saveData) {
            teacherAppApiRepository.saveHomeworkOrExam(map)
        }
    }

    /**获取题目列表*/
     val questionList = MutableLiveData<ResultModel<PagingBean<QuestionItemBean>>>()
    /**
     * Any paging values come from the map; this class keeps no page counter, so the caller tracks
     * which page it requested.
     */
    fun getQuestionList(map: Map<String, Any>) {
        doNet(questionList) {
            teacherAppApiRepository.getQuestionList(map)
        }
    }


    /**由题目快速生成试卷*/
    val generateExamCodeData = MutableLiveData<ResultModel<QuestionQuickToPaperBean>>()
    /**
     * Calls questionQuickToPaper, which turns questions into a paper and yields a
     * QuestionQuickToPaperBean.
     */
    fun generateExamCodeByCode(map: Map<String, Any>) {
        doNet(generateExamCodeData) {
            teacherAppApiRepository.questionQuickToPaper(map)
        }
    }

    /**获取考试卷内容列表*/
    val examPaperList = MutableLiveData<ResultModel<PagingBean<ExamPaperItemBean>>>()
    fun getExamPaperList(map: Map<String, Any>) {
        doNet(examPaperList) {
            teacherAppApiRepository.getExamPaperList(map)
        }
    }

    /**获取考试信息及试卷题目内容*/
    val paperQuestionList = MutableLiveData<ResultModel<TempList<QuestionItemBean>>>()
    /**
     * Unlike getExamPaperList, this yields an unpaged TempList of questions.
     */
    fun getPaperQuestionList(map: Map<String, Any>) {
        doNet(paperQuestionList) {
            teacherAppApiRepository.getPaperQuestionList(map)
        }
    }

    /**重做答题*/
    val redoResultData = MutableLiveData<ResultModel<Any>>()
    /**
     * Calls the repository's setStudentRedoPaper2 and uses redoResultData, whose body is untyped.
     */
    fun studentRedoPaper(map: Map<String, Any>) {
        doNet(redoResultData) {
            teacherAppApiRepository.setStudentRedoPaper2(map)
        }
    }

    val redoResultData2 = MutableLiveData<ResultModel<CxResponseBean<Any>>>()
    /**
     * Calls the repository's studentRedoPaper, the reverse name pairing of studentRedoPaper above,
     * and its body is wrapped in CxResponseBean.
     */
    fun studentRedoPaper2(map: Map<String, Any>) {
        doNet(redoResultData2) {
            teacherAppApiRepository.studentRedoPaper(map)
        }
    }

    /**获取题型*/
    val questionTypeListData = MutableLiveData<ResultModel<List<ErrorQuestionTypeItemBean>>>()
    fun getQuestionTypeList(map: Map<String, Any>) {
        doNet(questionTypeListData) {
            teacherAppApiRepository.getQuestionTypeList(map)
        }
    }

    /**修改考试结束时间*/
    val changeEndTimeData = MutableLiveData<ResultModel<Any>>()
    /**
     * The result body is untyped Any, as in saveInfo.
     */
    fun changePaperEndTime(map: Map<String, Any>) {
        doNet(changeEndTimeData) {
            teacherAppApiRepository.changePaperEndTime(map)
        }
    }
}
