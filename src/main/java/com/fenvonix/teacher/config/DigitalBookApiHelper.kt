/*
 * Builds the request strings for courseware, paper-redo and question-type calls. Each function
 * fills a map with the path under rq, an integer under model and the call's arguments under
 * params. It turns that map into JSON with toJson, logs the JSON with loge in all but one builder,
 * and returns encodeToString applied to it. The functions keep no state and do not depend on each
 * other, so they can be called in any order.
 */
package com.fenvonix.teacher.config

import com.drarero.base.ext.encodeToString
import com.drarero.base.ext.loge
import com.drarero.base.ext.toJson

object DigitalBookApiHelper {

    /**
     * /api/courseware/moveFolder 获取移动数智课件参数
     * */
    fun getMoveCoursewareParams(paramArray: Map<String, Any>): String{
        val map = mutableMapOf<String, Any>()
        map["rq"] = "/api/courseware/moveFolder"
        // The model value differs between builders (1, 2, 3 or 4 here) and is a literal in each
        // one, so a new endpoint needs its own value written in.
        map["model"] = 3
        // The caller's map is nested whole under params, so its keys and value types reach the
        // JSON as the caller built them; nothing here checks or adds keys.
        map["params"] = paramArray

        val jsonStr = map.toJson()
        loge("获取移动数智课件参数为:$jsonStr")

        return jsonStr.encodeToString()
    }

    /**
     * /api/courseware/myListByPage 获取课程中数智课件子文件夹参数
     * */
    fun getCourseCoursewareChildListParams(paramArray: Map<String, Any>): String{
        val map = mutableMapOf<String, Any>()
        map["rq"] = "/api/courseware/myListByPage"
        map["model"] = 1
        map["params"] = paramArray

        val jsonStr = map.toJson()
        loge("获取课程中数智课件子文件夹参数为:$jsonStr")

        return jsonStr.encodeToString()
    }

    /**
     * /api/courseware/folderTreeList 获取当前课程数智课件树形结构参数
     * */
    fun getCoursewareFolderTreeListDataCourseParams(paramArray: Map<String, Any>): String{
        val map = mutableMapOf<String, Any>()
        map["rq"] = "/api/courseware/folderTreeList"
        map["model"] = 1
        map["params"] = paramArray

        val jsonStr = map.toJson()
        loge("获取当前课程数智课件树形结构参数为:$jsonStr")

        return jsonStr.encodeToString()
    }

    /**
     * /api/courseware/remove 获取从课程删除数智课件参数
     * */
    fun getDelCourseware4CourseParams(paramArray: Map<String, Any>): String{
        val map = mutableMapOf<String, Any>()
        map["rq"] = "/api/courseware/remove"
        map["model"] = 4
        map["params"] = paramArray

        val jsonStr = map.toJson()
        loge("获取从课程删除数智课件参数为:$jsonStr")

        return jsonStr.encodeToString()
    }

    /**
     * /api/courseware/joinCourse 获取添加数智课件到课程参数
     * */
    fun getAddCourseware2CourseParams(paramArray: Map<String, Any>): String{
        val map = mutableMapOf<String, Any>()
        map["rq"] = "/api/courseware/joinCourse"
        map["model"] = 2
        map["params"] = paramArray

        val jsonStr = map.toJson()
        loge("获取添加数智课件到课程参数为:$jsonStr")

        return jsonStr.encodeToString()
    }

    /**
     * /api/courseware/originTypeList 获取数智课件来源类型参数
     * */
    fun getDigitalCoursewareFromTypeParams(): String{
        // Takes no arguments and, unlike the other builders, writes no params key, so the JSON
        // holds only rq and model.
        val map = mutableMapOf<String, Any>()
        map["rq"] = "/api/courseware/originTypeList"
        map["model"] = 1

        val jsonStr = map.toJson()
        loge("获取数智课件来源类型参数为:$jsonStr")

        return jsonStr.encodeToString()
    }

    /**
     * /api/courseware/centerDataListByPage 数智课件中心首页
     * */
    fun getDigitalCoursewareCenterListParams(paramArray: Map<String, Any>): String{
        val map = mutableMapOf<String, Any>()
        map["rq"] = "/api/courseware/centerDataListByPage"
        map["model"] = 1
        map["params"] = paramArray

        val jsonStr = map.toJson()
        loge("获取数智课件首页参数为:$jsonStr")

        return jsonStr.encodeToString()
    }

    /**
     * /api/paper/repealSubmit 学生考试作业重做参数
     * */
    fun getStudentReDoPaperParams(chapterCode: String, paperCode: String, linkType: Int, studentIds: String): String{
        val map = mutableMapOf<String, Any>()
        map["rq"] = "/api/paper/repealSubmit"
        map["model"] = 3

        // Both redo builders use the same path with model 3; this one fixes detailType at 1 and
        // lets the caller pick linkType, while getStudentReDoPaper2Params does the reverse.
        val paramData = mutableMapOf<String, Any>()
        paramData["detailType"] = 1
        paramData["detailCode"] = chapterCode
        paramData["paperCode"] = paperCode
        paramData["linkType"] = linkType
        // studentIds goes in as one string under schoolStudentId; any joining of several ids is
        // left to the caller.
        paramData["schoolStudentId"] = studentIds

        map["params"] = paramData
        // Returns without logging the JSON, unlike the other builders.
        return map.toJson().encodeToString()
    }

    /**
     * /api/paper/repealSubmit 学生考试作业重做参数
     * */
    fun getStudentReDoPaper2Params(detailType: Int, chapterCode: String, paperCode: String, studentIds: String): String{
        val map = mutableMapOf<String, Any>()
        map["rq"] = "/api/paper/repealSubmit"
        map["model"] = 3

        val paramData = mutableMapOf<String, Any>()
        paramData["detailType"] = detailType
        paramData["detailCode"] = chapterCode
        paramData["paperCode"] = paperCode
        // linkType is fixed at 1 here, so passing detailType 2 yields detailType 2 with linkType
        // 1.
        paramData["linkType"] = 1
        paramData["schoolStudentId"] = studentIds

        map["params"] = paramData

        val jsonStr = map.toJson()
        loge("获取设置学生考试或作业重做参数为:$jsonStr")

        return jsonStr.encodeToString()
    }


    /**
     * /question/item/typeList 获取题列表参数
     * */
    fun getQuestionTypeListParams(paramArray: Map<String, Any>): String{
        val map = mutableMapOf<String, Any>()
        map["rq"] = "/question/item/typeList"
        map["model"] = 1
        map["params"] = paramArray

        val jsonStr = map.toJson()
        loge("获取题列表参数为:$jsonStr")

        return jsonStr.encodeToString()
    }

}
