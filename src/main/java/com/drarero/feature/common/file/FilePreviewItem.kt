package com.drarero.feature.common.file

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One file to preview: its name, its address and how it shows (1 picture, 2 video, 3 any other file).
 */
@Parcelize
data class FilePreviewItem(val name: String, val url: String, val type: Int) : Parcelable
