package com.fenvonix.student.ui.student.evaluation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.HaveEvaluationSemesterBean
import com.fenvonix.student.data.bean.SemesterInfoBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.repository.EvaluationUserCase
import com.cyronia.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * @description : 已测评试卷
 */
class HaveEvaluationViewModel @Inject constructor(private val case: EvaluationUserCase) :BaseViewModel(){

    /**
     * Passed to the use case by getHaveEvaluationData; observers read evaluated-paper results
     * here.
     */
    val data = MutableLiveData<ResultModel<HaveEvaluationSemesterBean>>()

    /**
     * Filled through the use case by getSemesterList; it is a var, so reassigning it would detach
     * existing observers.
     */
    var semesterData = MutableLiveData<ResultModel<List<SemesterInfoBean>>>()

    fun getHaveEvaluationData(batch_id: Int){
        // The IO dispatcher keeps the request off the main thread, and viewModelScope cancels it
        // when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                case.getHaveList(batch_id,data)
            }catch (e:Exception){
                // Failures are only printed, and nothing is written to data here.
                e.printStackTrace()
            }
        }
    }

    fun getSemesterList(){
        viewModelScope.launch(Dispatchers.IO) {

            try {
                // As above, the LiveData is passed in instead of a result being returned.
                case.getSemester(semesterData)
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
    }
}
