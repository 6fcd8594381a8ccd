/*
 * Holds three LiveData results for press screens and fills each one from the repository. Every
 * load method runs its repository call inside requestIO and posts the returned ResultModel to its
 * own LiveData. Observers therefore receive each result separately, in whatever order the calls
 * finish.
 */
package com.fenvonix.student.mvvm.ui.press

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.fenvonix.teacher.data.bean.PressBookData
import com.drarero.model.PressClassifyItem
import com.fenvonix.teacher.data.bean.PressHomePageData
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.TempList
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject

class PressHomepageViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {

    val indexData = MutableLiveData<ResultModel<PressHomePageData>>()
    val bookData = MutableLiveData<ResultModel<PressBookData>>()
    /**
     * The whole category tree arrives in one result. The fragment reads each item's childList for
     * the second level.
     */
    val allClassifyData = MutableLiveData<ResultModel<TempList<PressClassifyItem>>>()

    fun loadIndexData(map: Map<String, Any>) {
        requestIO {
            indexData.postV(repository.getPressHomepageData(map))
        }
    }

    fun loadPressBookData(map: Map<String, Any>) {
        requestIO {
            bookData.postV(repository.getPressBookData(map))
        }
    }

    /**
     * The map goes to the repository unchanged. The category fragment passes only "press_id".
     */
    fun loadPressAllClassify(map: Map<String, Any>) {
        requestIO {
            allClassifyData.postV(repository.getPressAllClassify(map))
        }
    }

}
