/*
 * Sends a test request whose only parameter is "type" to NewApiRepository.doJsonTest on the IO
 * dispatcher. The outcome is handed to testResult through BaseViewModel's doNet, and
 * TestJsonActivity observes that LiveData.
 */
package com.fenvonix.teacher.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.teacher.data.repository.NewApiRepository
import com.drarero.model.ResultModel
import com.drarero.network.data.TestJson1Bean
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TestJsonViewModel @Inject constructor(private val newApiRepository: NewApiRepository) :
    BaseViewModel() {

    val testResult = MutableLiveData<ResultModel<TestJson1Bean>>()

    fun doJsonTest(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Exceptions that escape doNet are only printed, and nothing in this block posts them
            // to testResult.
            try {
                doNet(testResult) {
                    newApiRepository.doJsonTest(mapOf("type" to type))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
