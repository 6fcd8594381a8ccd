/*
 * Holds the state of the home search result screen: the current keyword and one LiveData for each
 * result category (combined, e-books, live streams, recorded or live courses). Each request method
 * passes the caller's query map to a repository call. It hands that call, with the target
 * LiveData, to doNet from BaseViewModel, and observers of that LiveData receive the ResultModel.
 * Recording an e-book view skips doNet and updates no LiveData.
 */
package com.fenvonix.teacher.ui.homepage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarero.base.BaseViewModel
import com.drarero.model.HomeSearchAllBaseBean
import com.drarero.model.LiveListItemBean
import com.drarero.model.OnlineCourseItemBean
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.model.SearchBookItemBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeSearchResultViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
) : BaseViewModel() {

    // 当前搜索关键词
    val searchKey = MutableLiveData("")

    // 首页全部搜索全部数据
    val homeSearchAllData = MutableLiveData<ResultModel<HomeSearchAllBaseBean>>()

    // 首页全部搜索 电子书数据
    val homePageBookSearchData = MutableLiveData<ResultModel<PagingBean<SearchBookItemBean>>>()

    // 首页全部搜索 直播数据
    val homePageLiveSearchData = MutableLiveData<ResultModel<PagingBean<LiveListItemBean>>>()

    // 首页全部搜索 录播|直播课数据
    val homePageOnlineCourseSearchData =
        MutableLiveData<ResultModel<PagingBean<OnlineCourseItemBean>>>()


    // 首页搜索  设置/取消 搜索关键词
    fun setCurrentSearchKey(key: String) {
        // Assigning value on LiveData must happen on the main thread; background callers would
        // need postValue instead.
        searchKey.value = key
    }

    // 首页搜索  请求首页全部搜索全部列表
    fun getHomeSearchAllData(map: Map<String, Any>) {
        // Each category has its own LiveData, so a combined search does not overwrite the paged
        // results.
        doNet(homeSearchAllData) {
            repository.getHomeTopSearchResult(map)
        }
    }

    // 首页搜索  请求首页全部搜索 电子书数据
    fun getHomePageBookSearchResult(map: Map<String, Any>) {
        doNet(homePageBookSearchData) {
            repository.getHomePageBookSearchResult(map)
        }
    }

    // 首页搜索 添加电子书查阅记录
    fun addPressBookView(map: Map<String, Any>) {
        // Runs on the IO dispatcher inside viewModelScope, so it stops when the ViewModel is
        // cleared; the repository result is discarded, so callers see no success or error.
        viewModelScope.launch(Dispatchers.IO) {
            repository.addPressBookView(map)
        }
    }

    // 首页搜索 请求首页全部搜索 直播数据
    fun getHomePageLiveSearchData(map: Map<String, Any>) {
        doNet(homePageLiveSearchData) {
            // Live-stream search reuses the general live-list endpoint with the same map.
            repository.getLiveList(map)
        }
    }

    // 首页搜索 请求首页全部搜索 录播|直播课数据数据
    fun getOnlineCourseSearchResult(map: Map<String, Any>) {
        doNet(homePageOnlineCourseSearchData) {
            repository.getOnlineCourseSearchResult(map)
        }
    }
}
