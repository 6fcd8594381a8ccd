/*
 * Fetches user info and ad data. Each method hands one public LiveData and one repository call to
 * the doNet helper inherited from BaseViewModel, so observers read each result from the matching
 * field.
 */
package com.fenvonix.teacher.ui

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.fenvonix.teacher.bean.LoadAdBean
import com.drarero.model.ResultModel
import com.drarero.model.UserInfoBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class LaunchViewModel @Inject constructor(
    private val teacherAppApiRepository: TeacherAppApiRepository,
) : BaseViewModel() {
    val userInfo = MutableLiveData<ResultModel<UserInfoBean>>()
    /**
     * The map goes to getUserInfoMap as given; no keys are added or checked here.
     */
    fun getUserInfo(map:Map<String,Any>) {
        doNet(userInfo){
            teacherAppApiRepository.getUserInfoMap(map)
        }
    }

    val adData = MutableLiveData<ResultModel<LoadAdBean>>()


    fun loadAd() {
        doNet(adData){
            teacherAppApiRepository.loadAd()
        }
    }
}
