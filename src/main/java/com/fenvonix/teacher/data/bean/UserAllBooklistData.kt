/*
 * Splits a user's booklists into the ones they created and the ones they collected, read from
 * create_list and collect_list.
 */
package com.fenvonix.teacher.data.bean

import com.drarero.model.CommonBookListItemBean
import com.google.gson.annotations.SerializedName

data class UserAllBooklistData(
    @SerializedName("create_list") val createBooklist: List<CommonBookListItemBean>,
    @SerializedName("collect_list") val collectBooklist: List<CommonBookListItemBean>
)
