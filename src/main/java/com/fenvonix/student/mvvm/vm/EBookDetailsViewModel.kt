/*
 * Runs each e-book screen action (file download, detail fetch, collecting, download-URL lookup,
 * saving read history) inside a requestIO block and hands results to the UI through the
 * MutableLiveData fields below, using postValue or postV. The methods share no state beyond those
 * fields and need no particular call order.
 */
package com.fenvonix.student.mvvm.vm

import android.content.Context
import android.os.Environment
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.fenvonix.student.CxApplication
import com.fenvonix.student.database.AppDataBase
import com.fenvonix.student.database.ebook.EbookReadHistory
import com.fenvonix.student.ext.requestIO
import com.fenvonix.student.mvvm.data.api.DownloadStatus
import com.fenvonix.student.mvvm.data.api.IDownloadBuild
import com.fenvonix.student.mvvm.data.bean.CollectionStakeBean
import com.fenvonix.student.mvvm.data.bean.EBookDetailsBean
import com.fenvonix.student.mvvm.data.bean.EbookDownloadUrlBean
import com.fenvonix.student.mvvm.data.bean.base.ResultData
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import com.fenvonix.student.mvvm.data.repository.DownloadRepository

import java.io.File

import javax.inject.Inject

class EBookDetailsViewModel @Inject
constructor(private val repository: DownloadRepository, private val cxRepository: CxApiRepository) :
    BaseViewModel() {

    val downloadStatus = MutableLiveData<DownloadStatus>()
    val bookDetailsData = MutableLiveData<EBookDetailsBean>()
    val collectionData = MutableLiveData<ResultModel<CollectionStakeBean>>()
    val ebookDownloadUrlData = MutableLiveData<ResultModel<EbookDownloadUrlBean>>()

    //下载文件
    fun downloadFile(fileUrl: String, fileName: String) {
        requestIO {
            val downloadBuild = object : IDownloadBuild() {
                // The !! throws a NullPointerException when the application context is unset.
                override val context: Context
                    get() = CxApplication.context!!
                // A getter, so the path is rebuilt on each access; it sits in the app-specific
                // external Downloads folder under the given name.
                override val downloadFile: File
                    get() = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)
                override val fileName: String
                    get() = fileName
            }
            repository.downloadFile(
                fileUrl,
                downloadBuild
            ).collect {
                // postValue may merge statuses posted before the main thread runs, so observers
                // can miss intermediate ones but still receive the latest.
                downloadStatus.postValue(it)
            }
        }
    }


    //读取电子书详情
    fun getBookDetails(bookId: String, userId: Int, roleType: Int) {
        requestIO {
            val resultData = cxRepository.getEBookDetails(bookId, userId, roleType)
            // Only Success updates bookDetailsData; other results are just logged, so observers
            // keep the previous value.
            when (resultData) {
                is ResultData.Success -> {
                    bookDetailsData.postValue(resultData.data)
                }
                else -> {
                    Log.e(TAG, "getBookDetails: ")

                }
            }
        }
    }

    //收藏电子书
    fun collectionEbook(bookId: String, userId: Int, roleType: Int) {
        requestIO {
            // The raw repository result goes through postV, so observers get failures as well as
            // successes.
            collectionData.postV(
                cxRepository.collectionEbook(bookId, userId, roleType)
            )
        }

    }

    //获取下载地址
    fun getDownloadEbookUlr(userId: Int, roleType: Int, bookId: String) {
        requestIO {
            ebookDownloadUrlData.postV(
                cxRepository.getEbookDownloadUrl(userId, roleType, bookId)
            )
        }

    }

    //保存阅读记录
    fun saveReadHistory(readHistory: EbookReadHistory) {
        requestIO {

            // With no application context, the history is silently not saved.
            CxApplication.context?.let { context ->
                AppDataBase.getInstance(context).ebookReadHistoryDao.insertHistory(
                    readHistory
                )
            }
        }
    }
}
