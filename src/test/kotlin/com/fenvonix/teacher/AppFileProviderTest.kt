/*
 * Checks the content URI that the app's FileProvider authority gives for a file under the external
 * files directory. The file's path is expected to map onto the provider's external_files root,
 * with its relative path kept.
 */
package com.fenvonix.teacher

import androidx.core.content.FileProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppFileProviderTest {
    @Test
    fun aDownloadedFileIsSharedThroughTheAppsProvider() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.getExternalFilesDir(null), "TbsReaderTemp/book.pdf")

        // Only the path is used here; the file itself is never written.
        val uri = FileProvider.getUriForFile(app, AppFileProvider.APP_FILE_PROVIDER, file)

        assertEquals("content://com.fenvonix.student.AppFileProvider/external_files/TbsReaderTemp/book.pdf", uri.toString())
    }
}
