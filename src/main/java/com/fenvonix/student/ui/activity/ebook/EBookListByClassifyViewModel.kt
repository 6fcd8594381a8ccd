/*
 * Loads one page of the category e-book list in an IO request and publishes the outcome through
 * data, which the list activity observes.
 */
package com.fenvonix.student.ui.activity.ebook

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.data.bean.EbookListItemBean
import com.fenvonix.student.data.bean.base.CxListBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 根据分类获取电子书列表
 */
@HiltViewModel
class EBookListByClassifyViewModel @Inject constructor(private val repository: CxApiRepository) : BaseViewModel() {
    /** 电子书列表 */
    var data = MutableLiveData<ResultModel<CxListBean<EbookListItemBean>>>()

    /**
     * 加载数据
     */
    fun loadData(map: Map<String, Any>) {
        requestIO {
            // The repository's ResultModel for the given map is handed to data with postV, so
            // observers receive it after the IO work completes.
            data.postV(repository.getEBookList(map))
        }
    }
}
