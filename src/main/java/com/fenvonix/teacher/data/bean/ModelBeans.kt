package com.fenvonix.teacher.data.bean

// These beans stand in com.drarero.model; the older services of this package name them here.

typealias ActivateDigitalBookStep1Bean = com.drarero.model.ActivateDigitalBookStep1Bean

typealias ActivateDigitalBookStep2Bean = com.drarero.model.ActivateDigitalBookStep2Bean

typealias AddBook2BookListData = com.drarero.model.AddBook2BookListData

typealias AddTaskCoreItemBean = com.drarero.model.AddTaskCoreItemBean

typealias ClassDetailBean = com.drarero.model.ClassDetailBean

typealias ClassItemBean = com.drarero.model.ClassItemBean

typealias CommonClassifyItemBean = com.drarero.model.CommonClassifyItemBean

typealias CourseCenterIndexBean = com.drarero.model.CourseCenterIndexBean

typealias CourseDetailBean = com.drarero.model.CourseDetailBean

typealias CourseItemBean = com.drarero.model.CourseItemBean

typealias DigitalBookBaseInfoBean = com.drarero.model.DigitalBookBaseInfoBean

typealias IntegralGoodsForRecordItem = com.drarero.model.IntegralGoodsForRecordItem

typealias IntegralGoodsOrderDetailsBean = com.drarero.model.IntegralGoodsOrderDetailsBean

typealias LearnProgressByChapterItemBean = com.drarero.model.LearnProgressByChapterItemBean

typealias LearnProgressByStudentListItemBean = com.drarero.model.LearnProgressByStudentListItemBean

typealias MessagePushSetting = com.drarero.model.MessagePushSetting

typealias MessageReceiveSetting = com.drarero.model.MessageReceiveSetting

typealias MessageReceiveTag = com.drarero.model.MessageReceiveTag

typealias PayBean = com.drarero.model.PayBean

typealias RealityGoodsDetailsBean = com.drarero.model.RealityGoodsDetailsBean

typealias TaskBaseInfoBean = com.drarero.model.TaskBaseInfoBean

typealias TaskCenterBean = com.drarero.model.TaskCenterBean

typealias TaskDetailsBean = com.drarero.model.TaskDetailsBean

typealias TeacherHomePageBean = com.drarero.model.TeacherHomePageBean
