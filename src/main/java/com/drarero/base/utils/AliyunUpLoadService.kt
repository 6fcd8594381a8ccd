package com.drarero.base.utils

import android.content.Context
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.drarero.network.NetworkInitializer
import com.google.gson.JsonParser
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * 上传本地文件到阿里云 OSS：先向服务端取临时凭证（app/Oss/getToken），再上传。
 * 回调在后台线程执行，页面需自行切回主线程。
 */
object AliyunUpLoadService {

    enum class FileType(val dir: String) {
        IMAGE("image"),
        VIDEO("video")
    }

    interface UploadCallBack {
        fun onUpProgress(progress: Int)

        /** @param fileName 上传后文件的访问地址 */
        fun onSuccess(fileName: String)

        fun onFailure(msg: String)
    }

    private val client by lazy { OkHttpClient() }

    /** @param onPutTask 上传开始时收到上传任务，页面退出时可用它取消上传 */
    @JvmOverloads
    fun upLoadFile(context: Context, fileType: FileType, localPath: String, uploadCallBack: UploadCallBack,
                   onPutTask: (OSSAsyncTask<PutObjectResult>) -> Unit = {}) {
        val request = Request.Builder()
            .url(NetworkInitializer.baseUrl + "app/Oss/getToken")
            .post(FormBody.Builder().build())
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                uploadCallBack.onFailure("获取上传凭证失败,请稍后重试")
            }

            override fun onResponse(call: Call, response: Response) {
                val token = response.use { runCatching { JsonParser.parseString(it.body!!.string()).asJsonObject }.getOrNull() }
                val data = token?.takeIf { it.get("code")?.asInt == 200 }?.getAsJsonObject("data")
                if (data == null) {
                    uploadCallBack.onFailure("获取上传凭证失败,请稍后重试")
                    return
                }
                put(context, fileType, localPath, uploadCallBack, onPutTask,
                    endpoint = data.get("endpoint").asString,
                    bucket = data.get("bucketName").asString,
                    host = data.get("host").asString.trimEnd('/'),
                    credentials = OSSStsTokenCredentialProvider(
                        data.get("accessKeyId").asString,
                        data.get("accessKeySecret").asString,
                        data.get("securityToken").asString
                    )
                )
            }
        })
    }

    private fun put(
        context: Context,
        fileType: FileType,
        localPath: String,
        callBack: UploadCallBack,
        onPutTask: (OSSAsyncTask<PutObjectResult>) -> Unit,
        endpoint: String,
        bucket: String,
        host: String,
        credentials: OSSStsTokenCredentialProvider
    ) {
        val objectKey = fileType.dir + "/" + SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date()) + "/" +
                System.currentTimeMillis() + FileUtils.getExtensionName(localPath)
        val conf = ClientConfiguration().apply {
            connectionTimeout = 15 * 1000
            socketTimeout = 15 * 1000
            maxErrorRetry = 2
        }
        val oss = OSSClient(context.applicationContext, endpoint, credentials, conf)
        val put = PutObjectRequest(bucket, objectKey, localPath)
        put.setProgressCallback { _, current, total ->
            if (total > 0) callBack.onUpProgress((current * 100 / total).toInt())
        }
        onPutTask(oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                callBack.onSuccess("$host/$objectKey")
            }

            override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
                callBack.onFailure("上传失败,请稍后重试")
            }
        }))
    }
}
