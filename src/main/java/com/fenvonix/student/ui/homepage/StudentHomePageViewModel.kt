/*
 * Fetches four sets of student homepage data from the repository and exposes each through its own
 * LiveData field. Every load method starts a new coroutine on Dispatchers.IO in viewModelScope, so
 * it is cancelled when the ViewModel is cleared. Each method passes its result to postV, and the
 * methods can be called in any order. downloadDrawable is separate: callers await it directly
 * instead of observing a field.
 */
package com.fenvonix.student.ui.homepage

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.fenvonix.student.bean.SchoolOpenGiftBagActivityBean
import com.fenvonix.student.bean.homepage.HomeTrainLiveBean
import com.fenvonix.student.data.bean.FlashItemBean
import com.drarero.model.HomepageBannerItemBean
import com.fenvonix.teacher.data.bean.base.CxListBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StudentHomePageViewModel @Inject constructor(
    private val repository: CxApiRepository
) :
    BaseViewModel() {

    /**
     * Each field is written only by its matching method below, so observers of one field never see
     * another call's result.
     */
    val bannerData = MutableLiveData<ResultModel<List<HomepageBannerItemBean>>>()
    val flashData = MutableLiveData<ResultModel<CxListBean<FlashItemBean>>>()
    val indexData = MutableLiveData<ResultModel<HomeTrainLiveBean>>()
    val openData = MutableLiveData<ResultModel<SchoolOpenGiftBagActivityBean>>()

    fun loadBanner() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If the repository throws, postV is skipped and the field keeps its previous
                // value; only a stack trace shows the failure.
                bannerData.postV(repository.getSutdentHomePageBanner())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadTop4Flash() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                flashData.postV(repository.getTop4Flash())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadIndexData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                indexData.postV(repository.getStudentIndexData())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun checkOpenActivity(flag: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // flag is forwarded unchanged to checkOpenGiftPacks.
                openData.postV(repository.checkOpenGiftPacks(flag))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun downloadDrawable(context: Context, coverUrl: String): Drawable?{
        return withContext(Dispatchers.IO) {
            // submit().get() blocks the thread until Glide finishes, hence the IO dispatcher; load
            // errors propagate to the caller because nothing catches them here.
            Glide.with(context).load(coverUrl).submit().get()
        }
    }
}
