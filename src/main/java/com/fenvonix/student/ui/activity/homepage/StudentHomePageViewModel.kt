/*
 * Keeps four LiveData fields, and each has its own load method: bannerData is set by loadBanner,
 * flashData by loadTop4Flash, indexData by loadIndexData and openData by checkOpenActivity. Each
 * load method calls the injected repository inside requestIO and hands the returned ResultModel to
 * postV on its field. Within this class, a field is written only by its own method. A separate
 * suspend helper fetches an image through Glide as a Drawable.
 */
package com.fenvonix.student.ui.activity.homepage

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.bean.SchoolOpenGiftBagActivityBean
import com.fenvonix.student.bean.homepage.HomeTrainLiveBean
import com.fenvonix.student.data.bean.FlashItemBean
import com.fenvonix.student.data.bean.HomepageBannerItemBean
import com.fenvonix.student.data.bean.base.CxListBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 校生首页
 */
class StudentHomePageViewModel
@Inject constructor(private val repository: CxApiRepository) : BaseViewModel() {
    /**
     * banner绑定
     */
    val bannerData: MutableLiveData<ResultModel<MutableList<HomepageBannerItemBean>>> =
        MutableLiveData()

    /**
     * 拉取banner
     */
    fun loadBanner() {
        requestIO {
            // The repository result is passed to postV on bannerData whole, still wrapped in
            // ResultModel, so callers inspect the model rather than a bare list.
            bannerData.postV(repository.getSutdentHomePageBanner())
        }
    }


    /**
     * 校生首页
     */
    val flashData: MutableLiveData<ResultModel<CxListBean<FlashItemBean>>> = MutableLiveData()

    // Each call issues a new request, and every call writes flashData again.
    fun loadTop4Flash() {
        requestIO {
            flashData.postV(repository.getTop4Flash())
        }
    }


    /**
     * 校生首页
     */
    val indexData: MutableLiveData<ResultModel<HomeTrainLiveBean>> = MutableLiveData()

    fun loadIndexData() {
        requestIO {
            indexData.postV(repository.getStudentIndexData())
        }
    }


    /**
     * 是否有礼包
     */
    val openData: MutableLiveData<ResultModel<SchoolOpenGiftBagActivityBean?>> = MutableLiveData()

    // flag is forwarded unchanged to checkOpenGiftPacks. The bean type is nullable, so a result
    // may carry no gift-bag activity.
    fun checkOpenActivity(flag: Int) {
        requestIO {
            openData.postV(repository.checkOpenGiftPacks(flag))
        }
    }

    /**
     * 下载图片到Drawable
     */
    suspend fun downloadDrawable(context: Context, coverUrl: String): Drawable {
        // submit().get() blocks until Glide finishes the load, so the wait runs on Dispatchers.IO.
        // If the load fails, get() throws and the exception propagates out of this suspend
        // function.
        return withContext(Dispatchers.IO) {
            Glide
                .with(context)
                .load(coverUrl)
                .submit()
                .get()
        }
    }


}
