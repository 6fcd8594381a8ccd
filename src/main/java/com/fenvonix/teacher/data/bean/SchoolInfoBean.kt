package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 学校信息的实体类
 * @property schoolName String 学校名字
 * @property schoolId Int 学校id
 * @constructor
 */
data class SchoolInfoBean(  @SerializedName("school_name")
                            val schoolName:String ,
                            @SerializedName("school_id")
                                val schoolId:Int)
