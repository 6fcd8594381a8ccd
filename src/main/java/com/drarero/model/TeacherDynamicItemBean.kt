package com.drarero.model

data class TeacherDynamicItemBean(
    val flash_cover: String,
    val flash_duration: Int,
    val flash_title: String,
    val id: Int,
    val storage_uri: String,
    val teacher_logo: String,
    val teacher_name: String,
    val create_time:String
)
