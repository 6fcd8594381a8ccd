/*
 * Exposes resource-comment operations to the UI: listing comments, changing likes, deleting,
 * listing and posting replies, and adding comments. Each public method passes its caller-built
 * parameter map unchanged to one repository call, handing that call to the inherited doNet along
 * with a LiveData field used by no other method. No state is shared between the operations, and
 * the code requires no order of calls.
 */
package com.fenvonix.teacher.ui.common

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.fenvonix.teacher.bean.CxgResourceCommentParentItemBean
import com.drarero.model.CxgResourceCommentReplyItemBean
import com.drarero.model.FinishTaskBean
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.CxglResCommentApiRepository
import javax.inject.Inject

class CxgResourceCommentViewModel @Inject constructor(
    private val cxglResCommentApiRepository: CxglResCommentApiRepository,
) : BaseViewModel() {
    /**
     * Parent comments arrive paged; the map's keys are not checked here.
     */
    val resourceCommentListData = MutableLiveData<ResultModel<PagingBean<CxgResourceCommentParentItemBean>>>()
    fun getCurrentResourceCommentList(map: Map<String, Any?>) {
        doNet(resourceCommentListData) {
            cxglResCommentApiRepository.getCxgResourceCommentList(map)
        }
    }

    /**
     * Like, delete and reply results are typed as Any, so observers can rely only on the
     * ResultModel wrapper.
     */
    val changeCommentLikeStatusData = MutableLiveData<ResultModel<Any>>()
    fun changeCxgResourceCommentLike(map: Map<String, Any?>) {
        doNet(changeCommentLikeStatusData) {
            cxglResCommentApiRepository.changeCxgResourceCommentLike(map)
        }
    }

    val delCommentData = MutableLiveData<ResultModel<Any>>()
    fun delComment(map: Map<String, Any?>) {
        doNet(delCommentData) {
            cxglResCommentApiRepository.delCxgResourceComment(map)
        }
    }

    /**
     * Replies use their own paged item type, separate from parent comments.
     */
    val replyListBean = MutableLiveData<ResultModel<PagingBean<CxgResourceCommentReplyItemBean>>>()
    fun getReplyList(map: Map<String, Any?>) {
        doNet(replyListBean) {
            cxglResCommentApiRepository.getCommentReplyList(map)
        }
    }

    val replyCommentData = MutableLiveData<ResultModel<Any>>()
    fun replyComment(map: Map<String, Any?>) {
        doNet(replyCommentData) {
            cxglResCommentApiRepository.replyComment(map)
        }
    }

    /**
     * Unlike the other write calls, adding a comment returns a typed FinishTaskBean.
     */
    val addCommentData = MutableLiveData<ResultModel<FinishTaskBean>>()
    fun addComment(map: Map<String, Any?>) {
        doNet(addCommentData) {
            cxglResCommentApiRepository.addComment(map)
        }
    }
}
