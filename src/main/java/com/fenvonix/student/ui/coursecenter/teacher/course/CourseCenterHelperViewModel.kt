/*
 * Exposes course-center requests to the UI. Each field is a MutableLiveData paired with a method
 * that runs a CxApiRepository call inside requestIO and hands the returned ResultModel to that
 * field through postV. Observers watch the fields rather than the method return values. Each field
 * keeps only the latest posted result, so a repeated call replaces the previous one. Fields are
 * not shared between methods, so one request never overwrites another request's result.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.bean.ActivateDigitalBookBean
import com.drarero.model.ActivateDigitalBookStep1Bean
import com.drarero.model.ActivateDigitalBookStep2Bean
import com.drarero.model.ClassItemBean
import com.fenvonix.student.data.bean.CourseCenterIndexBean
import com.fenvonix.student.data.bean.CourseDetailBean
import com.fenvonix.student.data.bean.DigitalBookBaseInfoBean
import com.fenvonix.student.data.bean.DigitalBookChapterItemBean
import com.fenvonix.student.data.bean.DigitalBookItemBean
import com.drarero.model.DigitalBookPlatformTokenBean
import com.fenvonix.student.data.bean.LearnProgressByChapterItemBean
import com.fenvonix.student.data.bean.LearnProgressByStudentListItemBean
import com.drarero.model.SchoolMajorItemBean
import com.fenvonix.teacher.data.bean.SystemCourseClassBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.TempList
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject

/**
 * The repository is the only collaborator and comes in through javax.inject constructor injection.
 * Apart from the LiveData fields, the view model holds no other state.
 */
class CourseCenterHelperViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {

    val classList = MutableLiveData<ResultModel<TempList<ClassItemBean>>>()
    /**
     * The caller's map is forwarded unchanged as the request parameters. Its values may be null
     * here, unlike the write calls below, which take Map<String, Any>.
     */
    fun loadClassList(map: Map<String, Any?>) {
        requestIO {
            classList.postV(repository.getClassList(map))
        }
    }

    val majorList = MutableLiveData<ResultModel<TempList<SchoolMajorItemBean>>>()
    fun loadMajorList() {
        requestIO {
            // Unlike the other loaders, this one builds its parameters from KtSettings instead of
            // taking them from the caller. The request therefore depends only on what KtSettings
            // returns at call time.
            val map = KtSettings.getDigitalBookPlatformParamMap()
            majorList.postV(repository.getSchoolMajorList(map))
        }
    }

    val systemCourseClass = MutableLiveData<ResultModel<SystemCourseClassBean>>()
    fun loadSystemCourseClassList(map: Map<String, Any?>) {
        requestIO {
            systemCourseClass.postV(repository.getSystemCourseClassList(map))
        }
    }

    val submitCourseInfo = MutableLiveData<ResultModel<Any>>()
    /**
     * submitModel is forwarded unchanged next to the map. Whatever its value, the outcome lands in
     * the single submitCourseInfo field, so an observer cannot tell which kind of submit produced
     * a result from the field alone.
     */
    fun courseCenterAddOrEditCourseInfo(submitModel: Int, map: Map<String, Any>) {
        requestIO {
            submitCourseInfo.postV(repository.courseCenterAddOrEditCourseInfo(submitModel, map))
        }
    }

    val distributeClass = MutableLiveData<ResultModel<Any>>()
    fun distributeDigitalBook2Class(map: Map<String, Any>) {
        requestIO {
            distributeClass.postV(repository.distributeDigitalBook2Class(map))
        }
    }

    val courseDetailsInfo = MutableLiveData<ResultModel<CourseDetailBean>>()
    fun loadCourseDetailInfo(map: Map<String, Any?>) {
        requestIO {
            courseDetailsInfo.postV(repository.getCourseDetailsInfo(map))
        }
    }

    val digitalBookList = MutableLiveData<ResultModel<TempList<DigitalBookItemBean>>>()
    fun getDigitalBookList(map: Map<String, Any?>) {
        requestIO {
        }
    }

    /**
     * The property and the function share one name, which Kotlin allows. Inside the lambda,
     * addDigitalBook2Course followed by postV resolves to the property, because a call without
     * parentheses cannot name the function.
     */
    val addDigitalBook2Course = MutableLiveData<ResultModel<Any>>()
    fun addDigitalBook2Course(map: Map<String, Any>) {
        requestIO {
            addDigitalBook2Course.postV(repository.addDigitalBook2Course(map))
        }
    }

    val createClass = MutableLiveData<ResultModel<Any>>()
    fun createClass(map: Map<String, Any>) {
        requestIO {
            createClass.postV(repository.createClass(map))
        }
    }

    val digitalBookBaseInfo = MutableLiveData<ResultModel<DigitalBookBaseInfoBean>>()
    fun loadDigitalBookBaseInfo(map: Map<String, Any?>) {
        requestIO {
            digitalBookBaseInfo.postV(repository.getCourseCenterDigitalBookInfo(map))
        }
    }

    val learnProgressByChapter = MutableLiveData<ResultModel<TempList<LearnProgressByChapterItemBean>>>()
    fun loadLearnProgressByChapter(map: Map<String, Any?>) {
        requestIO {
            learnProgressByChapter.postV(repository.getLearnProgressByChapter(map))
        }
    }

    /**
     * The field type spans two lines, but it is an ordinary MutableLiveData like the others.
     */
    val learnProgressByStudentList =
        MutableLiveData<ResultModel<TempList<LearnProgressByStudentListItemBean>>>()
    fun loadLearnProgressByStudentList(map: Map<String, Any?>) {
        requestIO {
            learnProgressByStudentList.postV(repository.getLearnProgressByStudentList(map))
        }
    }

    val digitalBookChapterList =
        MutableLiveData<ResultModel<TempList<DigitalBookChapterItemBean>>>()
    fun loadDigitalBookChapterList(map: Map<String, Any?>) {
        requestIO {
            digitalBookChapterList.postV(repository.getDigitalBookChapterList(map))
        }
    }

    /**
     * The payload type is nullable, so observers must handle a ResultModel whose
     * DigitalBookPlatformTokenBean is null.
     */
    val tokenData = MutableLiveData<ResultModel<DigitalBookPlatformTokenBean?>>()
    fun getDigitalBookPlatformToken(map: Map<String, Any?>) {
        requestIO {
            tokenData.postV(repository.getDigitalBookPlatformToken(map))
        }
    }

    /**
     * This field also allows a null payload. Its result is kept apart from the step1 and step2
     * activation fields.
     */
    val activateDigitalBook = MutableLiveData<ResultModel<ActivateDigitalBookBean?>>()
    fun activateDigitalBook(map: Map<String, Any>) {
        requestIO {
            activateDigitalBook.postV(repository.activeDigitalBookByCdKey(map))
        }
    }

    /**
     * The step1 and step2 activation results go to separate fields. A screen that runs both calls
     * has to observe both fields.
     */
    val activateDigitalBookStep1Data = MutableLiveData<ResultModel<ActivateDigitalBookStep1Bean>>()
    fun activateDigitalBookStep1(map: Map<String, Any>) {
        requestIO {
            activateDigitalBookStep1Data.postV(repository.activeDigitalBookByCdKeyStep1(map))
        }
    }

    val delDigitalBookData = MutableLiveData<ResultModel<Any>>()
    fun delDigitalBook4CourseDetails(map: Map<String, Any>) {
        requestIO {
            delDigitalBookData.postV(repository.delDigitalBook4CourseDetails(map))
        }
    }

    /**
     * Unlike the other list loaders, this one carries a single CourseCenterIndexBean rather than a
     * TempList.
     */
    val courseList = MutableLiveData<ResultModel<CourseCenterIndexBean>>()
    fun loadCourseList(map: Map<String, Any>) {
        requestIO {
            courseList.postV(repository.getCourseCenterCourseList(map))
        }
    }

    val activateDigitalBookStep2Data = MutableLiveData<ResultModel<ActivateDigitalBookStep2Bean>>()
    /**
     * Like step1, this call takes a non-null map and posts its typed ActivateDigitalBookStep2Bean
     * result to its own field.
     */
    fun activateDigitalBookStep2(map: Map<String, Any>) {
        requestIO {
            activateDigitalBookStep2Data.postV(repository.activeDigitalBookByCdKeyStep2(map))
        }
    }
}
