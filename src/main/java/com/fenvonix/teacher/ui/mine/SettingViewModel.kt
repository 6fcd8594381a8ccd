/*
 * Exposes three settings requests (the app version check, reading personal settings and changing
 * them), each passed to doNet together with the LiveData that a screen observes for its
 * ResultModel. The maps from the caller go to the repository unchanged.
 */
package com.fenvonix.teacher.ui.mine

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.ResultModel
import com.drarero.model.UserPersonaliseBean
import com.drarero.model.VersionInfoBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class SettingViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
) : BaseViewModel(){

    val appUpDate: MutableLiveData<ResultModel<VersionInfoBean>> = MutableLiveData() //检查版本更新

    val userPersonaliseDate: MutableLiveData<ResultModel<UserPersonaliseBean>> = MutableLiveData() //个性化设置
    val setUserPersonaliseData: MutableLiveData<ResultModel<Any>> = MutableLiveData() //修改个性化设置

    fun checkAppVersion(){
        doNet(appUpDate){
            repository.checkUpgrade()
        }
    }

    fun getUserPersonalise(map: Map<String, Any?>){
        doNet(userPersonaliseDate){
            repository.getUserPersonalise(map)
        }
    }

    /**
     * The result is typed as Any, so an observer of setUserPersonaliseData can tell success from
     * failure but gets no typed payload.
     */
    fun setUserPersonaliseSetting(map: Map<String, Any?>){
        doNet(setUserPersonaliseData){
            repository.switchUserPersonalise(map)
        }
    }

}
