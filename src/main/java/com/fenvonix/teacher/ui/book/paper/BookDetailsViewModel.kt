/*
 * Exposes book-detail network actions to a screen, one pair per action: a public MutableLiveData
 * and a function that passes that LiveData to the inherited doNet along with a block calling one
 * repository method. Each function forwards its map of request parameters unchanged. Each action
 * has its own LiveData, so observers receive every response type separately.
 */
package com.fenvonix.teacher.ui.book.paper

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.BookDetailsParentBean
import com.drarero.model.BookRecommendItemEntity
import com.drarero.model.CommonBookListItemBean
import com.drarero.model.InterfaceDataResultOnlyIntBean
import com.drarero.model.PhpInterfaceTempEntity
import com.drarero.model.ResultModel
import com.drarero.model.SelectCurrentBookResultBean
import com.drarero.network.repository.teacher.CxglBooklistApiRepository
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

/**
 * Both repositories arrive by constructor injection. Only the book-list calls, adding to a list
 * and fetching the user's lists, go through cxglBooklistApiRepository; every other call uses the
 * teacher repository.
 */
class BookDetailsViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository,
    private val cxglBooklistApiRepository: CxglBooklistApiRepository

) : BaseViewModel() {

    /**
     * Three actions share this result type (the switch check, collecting and student-use books),
     * but each writes to its own LiveData.
     */
    val teacherSwitchData = MutableLiveData<ResultModel<InterfaceDataResultOnlyIntBean>>()
    fun checkTeacherSwitch(map: Map<String, Any>) = doNet(teacherSwitchData) {
        repository.getTeacherSchoolSelectSwitch(map)
    }

    //作品详情
    val bookDetailsData = MutableLiveData<ResultModel<BookDetailsParentBean>>()
    /**
     * This map's values may be null, whereas checkTeacherSwitch, collectBookData,
     * getStyleBookReason, getSimilarBook and getSchoolOnlyStudentUseBook require non-null values.
     */
    fun getBookDetails(map: Map<String, Any?>) = doNet(bookDetailsData) {
        repository.getBookDetails(map)
    }

    //教材切换
    val selectCurrentBookData = MutableLiveData<ResultModel<SelectCurrentBookResultBean>>()
    fun selectCurrentBook(map: Map<String, Any?>) = doNet(selectCurrentBookData) {
        repository.selectCurrentBook(map)
    }

    //加入书单
    val addBook2BookListData = MutableLiveData<ResultModel<Any>>()
    /**
     * The result is typed as ResultModel<Any>, so observers get no typed payload for this call.
     */
    fun addBook2BookList(map: Map<String, Any?>) = doNet(addBook2BookListData) {
        cxglBooklistApiRepository.addBookToList(map)
    }

    //加入收藏
    val collectResultData = MutableLiveData<ResultModel<InterfaceDataResultOnlyIntBean>>()
    fun collectBookData(map: Map<String, Any>) = doNet(collectResultData) {
        repository.collectCxgRes(map)
    }


    //教材故事及评论
    val pressReasonData = MutableLiveData<ResultModel<Any>>()
    fun getStyleBookReason(map: Map<String, Any>) = doNet(pressReasonData) {
        repository.getStyleBookReason(map)
    }

    //个人中心书单列表
    val userBookListData = MutableLiveData<ResultModel<PhpInterfaceTempEntity<CommonBookListItemBean>>>()
    /**
     * Reads the lists the user created, from the same repository that addBook2BookList writes to.
     */
    fun getUserBookList(map: Map<String, Any?>) = doNet(userBookListData) {
        cxglBooklistApiRepository.getMyCreateBooklist(map)
    }

    //相似课本
    val similarBookData = MutableLiveData<ResultModel<PhpInterfaceTempEntity<BookRecommendItemEntity>>>()
    fun getSimilarBook(map: Map<String, Any>) = doNet(similarBookData) {
        repository.getSimilarBook(map)
    }

    //私校学生用书
    val userSchoolOnlyStudentUseBookData = MutableLiveData<ResultModel<InterfaceDataResultOnlyIntBean>>()
    fun getSchoolOnlyStudentUseBook(map: Map<String, Any>) = doNet(userSchoolOnlyStudentUseBookData) {
        repository.getSchoolOnlyStudentUseBook(map)
    }
}
