/*
 * Subclasses FileProvider so the app has its own provider class, with its name string kept in the
 * companion object.
 */
package com.fenvonix.teacher

import androidx.core.content.FileProvider

class AppFileProvider : FileProvider() {
    companion object {
        val APP_FILE_PROVIDER = "com.fenvonix.student.AppFileProvider"
    }
}
