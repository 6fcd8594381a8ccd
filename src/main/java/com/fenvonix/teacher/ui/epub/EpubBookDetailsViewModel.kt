/*
 * Runs the e-book detail screen's work in background coroutines and hands results to the UI
 * through LiveData: book details, the collection call, the download URL, the file download and
 * saving read history. Each method launches on viewModelScope with Dispatchers.IO, so it must use
 * postValue, and exceptions that escape are only printed. Download statuses go from
 * DownloadRepository's flow into downloadStatus. The two network calls go through doNet into their
 * ResultModel LiveData.
 */
package com.fenvonix.teacher.ui.epub

import android.content.Context
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.teacher.TeacherApplication
import com.fenvonix.teacher.data.api.DownloadStatus
import com.fenvonix.teacher.data.api.IDownloadBuild
import com.fenvonix.teacher.data.bean.CollectionStakeBean
import com.fenvonix.teacher.data.bean.EBookDetailsBean
import com.fenvonix.teacher.data.bean.EbookDownloadUrlBean
import com.fenvonix.teacher.data.database.AppDataBase
import com.fenvonix.teacher.data.database.ebook.EbookReadHistory
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.data.repository.DownloadRepository
import com.drarero.model.ResultModel
import com.cyronia.base.BaseViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EpubBookDetailsViewModel @Inject constructor(
    private val repository: DownloadRepository,
    private val cxRepository: CxApiRepository
) : BaseViewModel() {

    /**
     * Concurrent downloads all post here, so their statuses interleave.
     */
    val downloadStatus = MutableLiveData<DownloadStatus>()
    val bookDetailsData = MutableLiveData<EBookDetailsBean>()
    val collectionData = MutableLiveData<ResultModel<CollectionStakeBean>>()
    val ebookDownloadUrlData = MutableLiveData<ResultModel<EbookDownloadUrlBean>>()

    fun downloadFile(fileUrl: String, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Saves the file into the app's external Downloads directory
                val name = fileName
                val downloadFile = object : IDownloadBuild() {
                    override val context: Context
                        get() = TeacherApplication.context!!

                    override val downloadFile: File
                        get() = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name)

                    override val fileName: String
                        get() = name
                }

                // collect suspends until the flow completes, so this coroutine lives as long as
                // the download. postValue keeps only the latest pending value, so observers can
                // miss quick intermediate statuses.
                repository.downloadFile(fileUrl, downloadFile).let {
                    it.collect { status ->
                        downloadStatus.postValue(status)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getBookDetails(bookId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val detailsBean = cxRepository.getEBookDetails(bookId).data
                // When data is null nothing is posted, and observers keep the previous details.
                detailsBean?.let {
                    bookDetailsData.postValue(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun collectionEbook(bookId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // collectionData is passed to doNet from BaseViewModel as the LiveData that goes
                // with this request.
                doNet(collectionData){
                    cxRepository.collectionEbook(bookId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getDownloadEbookUlr(bookId: String){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                doNet(ebookDownloadUrlData){
                    cxRepository.getEbookDownloadUrl(bookId)
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    fun saveReadHistory(readHistory: EbookReadHistory){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // With a null application context the insert is skipped and nothing is logged.
                TeacherApplication.context?.let {
                    AppDataBase.getInstance(it).ebookReadHistoryDao.insertHistory(readHistory)
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
}
