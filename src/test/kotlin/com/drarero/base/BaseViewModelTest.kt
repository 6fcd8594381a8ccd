/*
 * Runs BaseViewModel.doNet under Robolectric and checks how each server reply or thrown error is
 * turned into a ResultModel. Success, a server code with a message, and a tip message each land in
 * a different field.
 */
package com.drarero.base

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.drarero.model.CxResponseBean
import com.drarero.model.ErrorWithCode
import com.drarero.model.ResultModel
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    private val vm = BaseViewModel()

    /**
     * Joins the job and then idles the main looper, so any work doNet queued there has run before
     * value is read.
     */
    private fun <T> deliver(request: suspend () -> CxResponseBean<T>): ResultModel<T> {
        val data = MutableLiveData<ResultModel<T>>()
        runBlocking { vm.doNet(data, request).join() }
        shadowOf(Looper.getMainLooper()).idle()
        return data.value!!
    }

    @Test
    fun code200WithDataIsSuccess() {
        val result = deliver { CxResponseBean(200, "ok", listOf(1, 2)) }
        assertEquals(listOf(1, 2), result.success)
        assertNull(result.errorWithCode)
    }

    @Test
    fun refusedOrEmptyRepliesCarryTheServerCode() {
        // A non-200 code keeps both the server's code and its message.
        assertEquals(ErrorWithCode(405, "需确认"), deliver { CxResponseBean<Any>(405, "需确认", null) }.errorWithCode)
        // Code 200 with null data is not treated as success; it comes back as an error carrying
        // code 200.
        val empty = deliver { CxResponseBean<Any>(200, "操作成功", null) }
        assertNull(empty.success)
        assertEquals(200, empty.errorWithCode?.code)
    }

    @Test
    fun failedRequestIsATip() {
        // A thrown exception becomes a tip with its message, not a coded error.
        val result = deliver<Any> { throw IOException("timeout") }
        assertEquals("timeout", result.tipErrorMsg)
        assertNull(result.errorWithCode)
    }
}
