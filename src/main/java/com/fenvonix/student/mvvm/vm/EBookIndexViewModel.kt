/*
 * Turns six e-book screen requests into LiveData updates: each public method runs one
 * CxApiRepository call inside requestIO and posts the outcome to its own MutableLiveData field.
 * Every outcome is wrapped in a ResultModel, and the slot that is filled tells the observer what
 * happened. ResultData.Success fills the payload, ResultData.ErrorMessage fills message, and
 * ResultData.Error fills message or errorMsg depending on the method and exception type. The
 * methods share no state besides their fields, so they may be called in any order, and a repeated
 * call posts a newer result to the same field.
 */
package com.fenvonix.student.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.fenvonix.student.mvvm.data.bean.EBookIndexBean
import com.fenvonix.student.mvvm.data.bean.EBookIndexHotBookBean
import com.fenvonix.student.mvvm.data.bean.GetEquitiesBean
import com.fenvonix.student.mvvm.data.bean.IntegralFinishTaskBean
import com.fenvonix.student.mvvm.data.bean.InvitationCodeBean
import com.fenvonix.student.mvvm.data.bean.base.CxRequestException
import com.fenvonix.student.mvvm.data.bean.base.ResultData
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import javax.inject.Inject

/**
 * The injected repository is the only data source used here; the six fields are public
 * MutableLiveData, so observers read them directly.
 */
class EBookIndexViewModel @Inject constructor(
    private val repository: CxApiRepository,
) : BaseViewModel() {

    /**
     *  获取权益
     * */
    val equitiesData = MutableLiveData<ResultModel<GetEquitiesBean>>()

    /**
     *  请求电子书首页数据
     * */
    val data = MutableLiveData<ResultModel<EBookIndexBean>>()

    /**
     *  请求电子书续借热门书籍
     * */
    val hotData = MutableLiveData<ResultModel<EBookIndexHotBookBean>>()

    /**
     *  获取我的邀请码
     * */
    val invitationCodeData = MutableLiveData<ResultModel<InvitationCodeBean>>()

    /**
     *  完成浏览电子图书得续借次数任务
     * */
    val finishTaskData = MutableLiveData<ResultModel<IntegralFinishTaskBean>>()

    /**
     *  电子书活动批量领取优惠券
     * */
    val getEbookCouponsData = MutableLiveData<ResultModel<Any?>>()


    /**
     * 请求电子书首页数据
     * */
    fun loadIndexData(userId: Int, roleType: Int) {
        requestIO {
            val result = repository.getEBookIndex(userId, roleType)
            when (result) {
                is ResultData.Success -> {
                    // postValue can be called from any thread; if several posts arrive before the
                    // main thread dispatches them, observers receive only the last one.
                    data.postValue(ResultModel(result.data))
                }

                is ResultData.ErrorMessage -> {
                    data.postValue(ResultModel(message = result.message))
                }

                is ResultData.Error -> {
                    // Every exception, including CxRequestException, lands in errorMsg here;
                    // Throwable.message is nullable, so errorMsg may be null.
                    data.postValue(ResultModel(errorMsg = result.exception.message))
                }
            }
        }
    }


    /**
     * 请求电子书续借热门书籍
     * */
    fun loadNewHotBook(userId: Int, roleType: Int) {
        requestIO {
            val result = repository.getHotBook(userId, roleType)
            when (result) {
                is ResultData.Success -> {
                    hotData.postValue(ResultModel(result.data))
                }

                is ResultData.ErrorMessage -> {
                    hotData.postValue(ResultModel(message = result.message))
                }

                is ResultData.Error -> {
                    // As in loadIndexData, there is no CxRequestException split, so every
                    // exception goes to errorMsg.
                    hotData.postValue(ResultModel(errorMsg = result.exception.message))
                }
            }
        }
    }


    /**
     * 获取权益
     *
     * **/
    fun getEquities(userId: Int, roleType: Int) {
        requestIO {
            val result = repository.getEquities(userId, roleType)
            when (result) {
                is ResultData.Success -> {
                    equitiesData.postValue(ResultModel(result.data))
                }

                is ResultData.ErrorMessage -> {
                    equitiesData.postValue(ResultModel(message = result.message))
                }

                is ResultData.Error -> {
                    // A CxRequestException's text goes to message, the same slot a server
                    // ErrorMessage uses, so observers treat it like a server reply; any other
                    // exception goes to errorMsg.
                    if (result.exception is CxRequestException) {
                        equitiesData.postValue(ResultModel(message = result.exception.message))
                    } else {
                        equitiesData.postValue(ResultModel(errorMsg = result.exception.message))
                    }
                }
            }
        }
    }


    /**
     *  获取我的邀请码
     */
    fun getMyInvitationCode(userId: Int, roleType: Int) {
        requestIO {
            val result = repository.getMyInvitationCode(userId, roleType)
            when (result) {
                is ResultData.Success -> {
                    invitationCodeData.postValue(ResultModel(result.data))
                }

                is ResultData.ErrorMessage -> {
                    invitationCodeData.postValue(ResultModel(message = result.message))
                }

                is ResultData.Error -> {
                    // Same split as getEquities: request exceptions become message, all others
                    // errorMsg.
                    if (result.exception is CxRequestException) {
                        invitationCodeData.postValue(ResultModel(message = result.exception.message))
                    } else {
                        invitationCodeData.postValue(ResultModel(errorMsg = result.exception.message))
                    }
                }
            }
        }
    }

    /**
     *  完成浏览电子图书得续借次数任务
     * */
    fun finishBrowseEbookTask(userId: Int, roleType: Int, taskId: Int) {
        requestIO {
            // taskId is passed straight through to pick the integral task; the outcome is posted
            // only to finishTaskData.
            val result = repository.finishIntegralTask(userId, roleType, taskId)
            when (result) {
                is ResultData.Success -> {
                    finishTaskData.postValue(ResultModel(result.data))
                }

                is ResultData.ErrorMessage -> {
                    finishTaskData.postValue(ResultModel(message = result.message))
                }

                is ResultData.Error -> {
                    if (result.exception is CxRequestException) {
                        finishTaskData.postValue(ResultModel(message = result.exception.message))
                    } else {
                        finishTaskData.postValue(ResultModel(errorMsg = result.exception.message))
                    }
                }
            }
        }
    }


    /**
     *  电子书活动批量领取优惠券
     * */
    fun getEbookCoupons(userId: Int, roleType: Int, couponIds: String) {
        requestIO {
            // couponIds is forwarded as a single string with no check or splitting here, so an
            // empty string reaches the repository unchanged.
            val result = repository.getEbookActivityCoupons(userId, roleType, couponIds)
            when (result) {
                is ResultData.Success -> {
                    // getEbookCouponsData is typed ResultModel<Any?>, so the success payload
                    // carries no coupon-specific type for observers.
                    getEbookCouponsData.postValue(ResultModel(result.data))
                }

                is ResultData.ErrorMessage -> {
                    getEbookCouponsData.postValue(ResultModel(message = result.message))
                }

                is ResultData.Error -> {
                    if (result.exception is CxRequestException) {
                        // Same exception split as the other task and coupon calls.
                        getEbookCouponsData.postValue(ResultModel(message = result.exception.message))
                    } else {
                        getEbookCouponsData.postValue(ResultModel(errorMsg = result.exception.message))
                    }
                }
            }
        }
    }




}
