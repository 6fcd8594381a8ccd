/*
 * Runs three network operations on a course class's teacher team: fetching the team list, removing
 * a teacher and adding a teacher. Each public method passes its caller-built map unchanged to one
 * repository call inside doNet, paired with its own LiveData field, so observers tell the three
 * results apart by which field they watch.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.CourseTeacherTeamItemBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

/**
 *  课程班级教师团队 ViewModel

 */
class CourseClassAndTeacherTeamViewModel @Inject constructor(private val repository: TeacherAppApiRepository) :
  BaseViewModel() {
  // 课程 班级 教师团队列表
  val courseTeacherTeamList = MutableLiveData<ResultModel<List<CourseTeacherTeamItemBean>>>()

  //移除教师
  val delTeacher4TeacherTeam = MutableLiveData<ResultModel<Any>>()

  //添加教师到教师团队
  val addTeacher2TeacherTeamData = MutableLiveData<ResultModel<Any>>()


  //获取课程教师团队列表
  fun getCourseTeacherTeamList(map: Map<String, Any>) {
    doNet(courseTeacherTeamList) {
      repository.getCourseTeacherTeamList(map)
    }
  }

  //移除教师
  fun delTeacher(map: Map<String, Any>) {
    // No keys in the map are checked here, so the caller must supply whatever parameters the
    // repository call needs.
    doNet(delTeacher4TeacherTeam) {
      repository.delTeacher4Team(map)
    }
  }

  //添加教师到教师团队
  fun addTeacher2Team(map: Map<String, Any>) {
    doNet(addTeacher2TeacherTeamData) {
      repository.addTeacher2Team(map)
    }
  }
}
