package com.drarero.network.data

import com.drarero.model.UploadOrJoinCourseResItemBean

/** A file a teacher shares to a course: the services answer it with UploadOrJoinCourseResItemBean. */
typealias TeacherShareResItemBean = UploadOrJoinCourseResItemBean
