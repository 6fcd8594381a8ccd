/*
 * Backs the feedback screens by pairing each request method with one LiveData field that observers
 * watch. Every method hands its target LiveData and a single repository call, given the caller's
 * parameter map, to the inherited doNet helper. Only searches keep the returned Job, so a new
 * search can cancel the previous one.
 */
package com.fenvonix.teacher.ui.mine.feedback

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.FeedbackBean
import com.drarero.model.FeedbackQuestionItemModel
import com.drarero.model.FeedbackResultItemBean
import com.drarero.model.QuestionAnswerBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject
import kotlinx.coroutines.Job

class FeedbackViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
) : BaseViewModel() {

    /**
     * Filled by getFeedbackIndexData.
     */
    val feedbackIndexData = MutableLiveData<ResultModel<FeedbackBean>>()

    // 问答Data
    val questionAnswerData = MutableLiveData<ResultModel<QuestionAnswerBean>>()

    // 分类提问Data
    val classifyQuestionData = MutableLiveData<ResultModel<List<FeedbackQuestionItemModel>>>()

    // 提交反馈Data
    val submitFeedbackData = MutableLiveData<ResultModel<Any>>()

    // 我的反馈Data
    val myFeedbackListData = MutableLiveData<ResultModel<List<FeedbackResultItemBean>>>()

    // 搜索问答Data
    val searchQuestionListData = MutableLiveData<ResultModel<List<FeedbackQuestionItemModel>>>()

    /**
     * The map goes to the repository unchanged; no keys are checked or added here.
     */
    fun getFeedbackIndexData(map: Map<String, Any>) {
        doNet(feedbackIndexData) { repository.getFeedbackIndex(map) }
    }

    // 问答请求
    fun getQuestionAnswer(map: Map<String, Any>) {
        doNet(questionAnswerData) { repository.getQuestionAnswer(map) }
    }

    // 分类问题类型请求
    fun getClassifyQuestion(map: Map<String, Any>) {
        doNet(classifyQuestionData){ repository.getClassifyQuestionList(map) }
    }

    /**
     * This request is not tracked, so calling it twice starts two separate submissions.
     */
    fun submitFeedback(map: Map<String, Any>) {
        doNet(submitFeedbackData){ repository.sendFeedback(map) }
    }

    fun getMyFeedbackData(map: Map<String, Any>) {
        doNet(myFeedbackListData){repository.getFeedbackMore(map)}
    }

    /**
     * Holds the Job from the latest search; it stays null until the first searchQuestion call.
     */
    private var searchJob: Job? = null

    fun searchQuestion(map: Map<String, Any>) {
        // A newer search cancels the one still running, so an old reply cannot replace the list.
        searchJob?.cancel()
        searchJob = doNet(searchQuestionListData){repository.searchQuestion(map)}
    }
}
