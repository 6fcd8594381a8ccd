/*
 * Holds the LiveData fields that a teacher's course-detail screen observes, and fills each one by
 * forwarding a map of parameters built by the caller to one of two injected repositories. Each
 * public method wraps one repository call in BaseViewModel's doNet and names one target field. A
 * screen starts a load or action by calling a method and reads the outcome by observing the
 * matching field. The methods share no state except these fields, and none of them needs another
 * method to have run first. Several methods reach the same repository call and differ only in
 * their target field, so the map decides what the call returns.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.ChangeCourseResVisibleBean
import com.fenvonix.student.data.bean.CourseDetailBean
import com.drarero.model.CourseDiscussListItemBean
import com.drarero.model.CourseHomeworkAndExamItemBean
import com.drarero.model.CourseInteractionListItemBean
import com.drarero.model.CxResponseBean
import com.drarero.model.DigitalBookPlatformTokenBean
import com.drarero.model.FolderNode
import com.drarero.model.InterfaceDataResultOnlyIntBean
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.TaskBaseInfoBean
import com.drarero.model.TempList
import com.drarero.model.UploadOrJoinCourseResItemBean
import com.drarero.network.repository.teacher.CxglTeacherCourseCenterApiRepository
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

/**
 * Both repositories come in through constructor injection. teacherAppApiRepository serves the
 * platform token, the homework and exam lists and the courseware files. courseCenterApiRepository
 * serves course details, tasks, deletions and interactions.
 */
class CourseCenterCourseDetailViewModel @Inject constructor(
    private val teacherAppApiRepository: TeacherAppApiRepository,
    private val courseCenterApiRepository:CxglTeacherCourseCenterApiRepository
) : BaseViewModel() {

    //课程详情
    val detailsInfo = MutableLiveData<ResultModel<CourseDetailBean>>()
    /**
     * Target of getDigitalBookPlatformToken. The token comes from teacherAppApiRepository, not
     * from the course-center repository.
     */
    val tokenData = MutableLiveData<ResultModel<DigitalBookPlatformTokenBean>>()

    /**
     * Paged task items, filled by getTeacherTaskList.
     */
    val taskList = MutableLiveData<ResultModel<PagingBean<TaskBaseInfoBean>>>()

    val delCourseData = MutableLiveData<ResultModel<Any>>()

    val delDigitalBookData = MutableLiveData<ResultModel<Any>>()

    //课程互动列表
    val courseInteractionListData = MutableLiveData<ResultModel<PagingBean<CourseInteractionListItemBean>>>()

    //课程主题讨论列表
    val courseDiscussListData = MutableLiveData<ResultModel<PagingBean<CourseDiscussListItemBean>>>()

    //删除课程中的某项互动
    val delInteractionResult = MutableLiveData<ResultModel<Any>>()

    //判断是否有正在进行的互动
    val hasUnderwayInteractionData = MutableLiveData<ResultModel<InterfaceDataResultOnlyIntBean>>()

    //结束某项互动
    val finishedInteractionData = MutableLiveData<ResultModel<Any>>()

    //课程中的作业列表
    val courseHomeworkList = MutableLiveData<ResultModel<PagingBean<CourseHomeworkAndExamItemBean>>>()

    //课程中的考试列表
    val courseExamList = MutableLiveData<ResultModel<PagingBean<CourseHomeworkAndExamItemBean>>>()

    //课程上传资源列表
    val currentCourseUploadResData = MutableLiveData<ResultModel<TempList<UploadOrJoinCourseResItemBean>>>()

    //课程关联资源列表
    val currentCourseJoinResData = MutableLiveData<ResultModel<TempList<UploadOrJoinCourseResItemBean>>>()
    /**
     * Has the same element type as the upload and join lists above, because all three are filled
     * from the same getShareResList repository call.
     */
    val shareResListData = MutableLiveData<ResultModel<TempList<UploadOrJoinCourseResItemBean>>>()

    //删除文件
    val delCoursewareResultData = MutableLiveData<ResultModel<CxResponseBean<Any>>>()

    //移动文件
    val moveCoursewareResultData = MutableLiveData<ResultModel<CxResponseBean<Any>>>()

    /**
     * Filled by getCoursewareFolderTreeList. It holds a plain list of nodes rather than a paged or
     * TempList wrapper.
     */
    val folderTreeListData = MutableLiveData<ResultModel<List<FolderNode>>>()

    //修改上传资源的分享范围
    val currentCourseUploadResChangeVisibleResultData = MutableLiveData<ResultModel<ChangeCourseResVisibleBean>>()

    //修改关联资源的分享范围
    val currentCourseJoinResChangeVisibleResultData = MutableLiveData<ResultModel<ChangeCourseResVisibleBean>>()

    //删除课程中的某项互动
    fun delInteraction(map: Map<String, Any>){
        doNet(delInteractionResult){
            courseCenterApiRepository.delInteraction(map)
        }
    }

    fun loadCourseDetailInfo(map: Map<String, Any>){
        doNet(detailsInfo){
            courseCenterApiRepository.getCourseDetailsInfo(map)
        }
    }

    fun getDigitalBookPlatformToken(map: Map<String, Any>){
        doNet(tokenData){
            teacherAppApiRepository.getDigitalBookPlatformToken(map)
        }
    }

    fun getTeacherTaskList(map: Map<String, Any>){
        doNet(taskList){
            courseCenterApiRepository.getTeacherTaskList(map)
        }
    }

    fun delCourse(map: Map<String, Any>){
        doNet(delCourseData){
            // Calls the course-detail variant of course deletion on the course-center repository
            // and passes the map through unchanged.
            courseCenterApiRepository.delCourse4CourseDetails(map)
        }
    }

    fun delDigitalBook4CourseDetails(map: Map<String, Any>){
        doNet(delDigitalBookData){
            courseCenterApiRepository.delDigitalBook4CourseDetails(map)
        }
    }

    fun loadCourseInteractionList(map: Map<String, Any>){
        doNet(courseInteractionListData){
            courseCenterApiRepository.loadCourseInteractionList(map)
        }
    }

    fun loadCourseDiscussList(map: Map<String, Any>){
        doNet(courseDiscussListData){
            courseCenterApiRepository.loadCourseDiscussList(map)
        }
    }

    fun hasUnderwayInteraction(map: Map<String, Any>){
        doNet(hasUnderwayInteractionData){
            courseCenterApiRepository.hasUnderwayInteraction(map)
        }
    }

    fun finishedInteraction(map: Map<String, Any>){
        doNet(finishedInteractionData){
            courseCenterApiRepository.finishedInteraction(map)
        }
    }

    /**
     * Calls the same repository method as getCourseExamList. Only the target field differs, so the
     * map must ask for homework rather than exam items, or this field will receive exam data.
     */
    fun getCourseHomeworkList(map: Map<String, Any>){
        doNet(courseHomeworkList){
            teacherAppApiRepository.getCourseHomeworkAndExamList(map)
        }
    }

    /**
     * Mirror of getCourseHomeworkList. Here the map must select exam items for courseExamList to
     * hold them.
     */
    fun getCourseExamList(map: Map<String, Any>){
        doNet(courseExamList){
            teacherAppApiRepository.getCourseHomeworkAndExamList(map)
        }
    }

    /**
     * Upload, join and shared lists all come from one repository call. The map decides which set
     * comes back, and the method decides which field receives it.
     */
    fun getCourseUploadResList(map: Map<String, Any>){
        doNet(currentCourseUploadResData){
            teacherAppApiRepository.getShareResList(map)
        }
    }

    fun getCourseJoinResList(map: Map<String, Any>){
        doNet(currentCourseJoinResData){
            teacherAppApiRepository.getShareResList(map)
        }
    }

    /** One folder of the resources shared with the course. */
    fun getShareResList(map: Map<String, Any?>) {
        // Unlike every other method here, this one accepts null map values and forwards them
        // unchanged.
        doNet(shareResListData) {
            teacherAppApiRepository.getShareResList(map)
        }
    }

    //删除文件
    fun delCourseware(map: Map<String, Any>){
        // Uses the course-scoped courseware delete. The result type is wrapped in CxResponseBean,
        // as it is for moveCourseware.
        doNet(delCoursewareResultData){
            teacherAppApiRepository.delCourseware4Course(map)
        }
    }

    //移动文件
    fun moveCourseware(map: Map<String, Any>){
        doNet(moveCoursewareResultData){
            teacherAppApiRepository.moveCourseware(map)
        }
    }

    fun getCoursewareFolderTreeList(map: Map<String, Any>){
        doNet(folderTreeListData){
            teacherAppApiRepository.getCoursewareFolderTreeList(map)
        }
    }

    /**
     * isUploadRes defaults to true, so a call without it targets the upload-resource result; pass
     * false for joined resources. Both branches send the same map to the same repository call, so
     * the map itself must identify the resource.
     */
    fun changeCourseResVisibleToStudent(map: Map<String, Any>,isUploadRes:Boolean = true){
        if(isUploadRes){
            doNet(currentCourseUploadResChangeVisibleResultData){
                teacherAppApiRepository.changeCourseResVisibleToStudent(map)
            }
        }else{
            doNet(currentCourseJoinResChangeVisibleResultData){
                teacherAppApiRepository.changeCourseResVisibleToStudent(map)
            }
        }
    }
}
