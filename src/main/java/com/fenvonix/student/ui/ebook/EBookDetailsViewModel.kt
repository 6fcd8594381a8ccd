/*
 * Backs an e-book details screen: each public method launches a coroutine in viewModelScope on the
 * IO dispatcher, calls a repository or the local database, and hands results to a LiveData field
 * the UI observes. Any exception is caught and printed, so on failure observers get no new value.
 * Download progress arrives as a flow whose emissions are forwarded one by one to downloadStatus.
 */
package com.fenvonix.student.ui.ebook

import android.content.Context
import android.os.Environment
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fenvonix.teacher.TeacherApplication as CxApplication
import com.fenvonix.teacher.data.api.DownloadStatus
import com.fenvonix.teacher.data.api.IDownloadBuild
import com.fenvonix.teacher.data.bean.CollectionStakeBean
import com.fenvonix.teacher.data.bean.EBookDetailsBean
import com.fenvonix.teacher.data.bean.EbookDownloadUrlBean
import com.fenvonix.student.data.bean.base.ResultData
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.bean.base.toResultData
import com.fenvonix.teacher.data.database.AppDataBase
import com.fenvonix.teacher.data.database.ebook.EbookReadHistory
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.data.repository.DownloadRepository
import com.cyronia.base.BaseViewModel

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EBookDetailsViewModel @Inject constructor(
    private val repository: DownloadRepository,
    private val cxRepository: CxApiRepository) : BaseViewModel() {
    /**
     * Only set when the details request converts to ResultData.Success; any other outcome is just
     * logged.
     */
    val bookDetailsData = MutableLiveData<EBookDetailsBean>()
    val collectionData = MutableLiveData<ResultModel<CollectionStakeBean>>()
    /**
     * Written with postValue from the IO thread; LiveData may drop intermediate values if several
     * are posted before the main thread delivers them, so observers can miss some progress steps.
     */
    val downloadStatus = MutableLiveData<DownloadStatus>()

    val ebookDownloadUrlData = MutableLiveData<ResultModel<EbookDownloadUrlBean>>()


    /**
     * 下载文件
     * @param fileUrl 文件地址
     * @param fileName 文件名称
     */
    fun downloadFile(fileUrl: String, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Anonymous download configuration; the !! on the application context throws if it
                // is null, and the catch below swallows that, so no status is posted.
                val buid = object : IDownloadBuild() {
                    override val context: Context get() = CxApplication.context!!
                    // Target is the app-specific external Downloads directory plus the given name,
                    // recomputed on every access of the getter.
                    override val downloadFile: File get() = File(
                        context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                        fileName
                    )
                    override val fileName: String get() = fileName

                }
                // collect suspends until the download flow completes, posting each emitted status
                // in order.
                repository.downloadFile(fileUrl, buid).collect{
                    downloadStatus.postValue(it)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

fun getBookDetails(bookId:String){
    viewModelScope.launch(Dispatchers.IO) {
        try {
            val data = cxRepository.getEBookDetails(bookId).toResultData()
            if(data is ResultData.Success){
                bookDetailsData.postValue(data.data)
            }else{
                Log.e(TAG, "getBookDetails: ")
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}

    fun collectionEbook(bookId: String){
        viewModelScope.launch(Dispatchers.IO) {
            try {
               val data = cxRepository.collectionEbook(bookId)
                // The repository result goes to postV without checking its outcome, so
                // collectionData carries whatever the call returned.
                collectionData.postV(data)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取电子书下载文件地址
     */
    fun getDownloadEbookUlr(bookId: String){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val ebookDownloadUrl = cxRepository.getEbookDownloadUrl(bookId)
                ebookDownloadUrlData.postV(ebookDownloadUrl)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * 保存阅读记录
     * @param readHistory 阅读记录实体类
     */
    fun saveReadHistory(readHistory: EbookReadHistory){
        viewModelScope.launch(Dispatchers.IO) {
            try {
               // If the application context is null, nothing is saved and no error is reported.
               CxApplication.context?.let {
                   AppDataBase.getInstance(it).ebookReadHistoryDao.insertHistory(readHistory)
               }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
}
