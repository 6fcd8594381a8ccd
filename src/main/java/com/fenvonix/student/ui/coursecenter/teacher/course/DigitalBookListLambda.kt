package com.fenvonix.student.ui.coursecenter.teacher.course

import kotlinx.coroutines.CoroutineScope

//获取数字教材列表
suspend fun CoroutineScope.getDigitalBookList(){
}
