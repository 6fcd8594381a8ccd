/*
 * Parses sample server replies with the app's shared Gson and checks that each wire name fills the
 * field the screens read. Each reply is wrapped in CxResponseBean<T>, where T is built from the
 * classes passed to reply. One test takes its type from CxApiService's own method signature
 * instead, so the parse matches what Retrofit would use. The last test checks that ResultModel
 * runs only the handler that fits its outcome.
 */
package com.drarero.model

import com.drarero.network.api.CxApiService
import com.fenvonix.student.data.bean.CourseCenterIndexBean
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/** Server replies as the screens read them: the wire names land in the fields the screens use. */
class BeanParseTest {
    /**
     * The same singleton Gson the converter uses, so its adapters apply here too.
     */
    private val gson = GsonFactory.getSingletonGson()

    /** payload: the data's class, then its type argument if it has one (PagingBean, item). */
    private fun <T> reply(json: String, vararg payload: Type): CxResponseBean<T> {
        // Folds the classes from the right into one type: (PagingBean, CommonBookListItemBean)
        // gives PagingBean<CommonBookListItemBean>, and a single class stays as it is. Passing no
        // class makes reduceRight throw.
        val data = payload.reduceRight { raw, arg -> TypeToken.getParameterized(raw, arg).type }
        return gson.fromJson(json, TypeToken.getParameterized(CxResponseBean::class.java, data).type)
    }

    @Test
    fun userInfoAndBookDetailReplies() {
        val user = reply<UserInfoBean>(
            """{"code":200,"msg":"ok","data":{"teacher_id":7,"teacher_name":"王老师","school_id":3,
            "school_name":"一中","headimg":"h.png","mobile":"138","user_points":12}}""", UserInfoBean::class.java
        )
        assertEquals(200, user.code)
        // The wire key "msg" fills message.
        assertEquals("ok", user.message)
        with(user.data!!) {
            assertEquals(listOf(7, 3, 12), listOf(userId, schoolId, userCanUserIntegralCount))
            assertEquals(listOf("王老师", "一中", "h.png"), listOf(userName, schoolName, userHeadImg))
        }

        val book = reply<BookDetailsParentBean>(
            """{"code":200,"message":"","data":{"list":{"book_id":5,"book_name":"高等数学","ISBN":"978-7",
            "press_name":"高教社","is_collect":1,"goods_id":9},"book_excellent_list":[]}}""", BookDetailsParentBean::class.java
        )
        with(book.data!!.list) {
            // is_collect fills collectFlag and goods_id fills goodsId.
            assertEquals(listOf(5, 1, 9), listOf(bookId, collectFlag, goodsId))
            assertEquals(listOf("高等数学", "978-7", "高教社"), listOf(bookName, isbn, pressName))
        }
    }

    @Test
    fun booklistPageAndCourseListReplies() {
        val page = reply<PagingBean<CommonBookListItemBean>>(
            """{"code":200,"data":{"total":11,"current_page":2,"per_page":10,"last_page":2,
            "data":[{"id":4,"title":"数学书单","book_nums":6,"teacher_name":"李","view_num":30}]}}""", PagingBean::class.java, CommonBookListItemBean::class.java
        )
        with(page.data!!) {
            // current_page 2, last_page 2 and per_page 10 fill currentPage, pageCount and
            // pageSize, and the inner "data" array fills records.
            assertEquals(listOf(2, 2, 10), listOf(currentPage, pageCount, pageSize))
            val item = records!!.single()
            assertEquals(listOf(4, 6, 30), listOf(item.id, item.bookNum, item.viewNum))
            assertEquals("数学书单", item.title)
        }

        val courses = reply<CourseCenterIndexBean>(
            """{"code":200,"data":{"batch_id":3,"batch_name":"2024秋","list":[{"id":1,"course_id":8,
            "course_name":"线性代数","course_code":"LA01","class_names":"一班"}]}}""", CourseCenterIndexBean::class.java
        )
        with(courses.data!!) {
            assertEquals(3 to "2024秋", batchId to batchName)
            assertEquals(listOf("线性代数", "LA01", "一班"), list.single().run { listOf(courseName, courseCode, classNames) })
        }
    }

    /** The reply type Retrofit reads for a suspend service method: its continuation's type argument. */
    private fun serviceReplyType(name: String): Type {
        // A suspend function's last JVM parameter is its Continuation. single fails if the name is
        // overloaded or missing.
        val continuation = CxApiService::class.java.methods.single { it.name == name }.genericParameterTypes.last()
        // The Continuation is declared as Continuation<? super R>, so the reply type R is the
        // wildcard's lower bound.
        return ((continuation as ParameterizedType).actualTypeArguments[0] as WildcardType).lowerBounds[0]
    }

    @Test
    fun quickSearchGroupsHoldTheirItemsAsTheServiceDeclaresThem() {
        // Parses with the type the service declares, so each group's contents come out as that
        // declared item type.
        val groups: CxResponseBean<List<HomeSearchQuickBaseBean>> = gson.fromJson(
            """{"code":200,"data":[{"type":1,"name":"教材","contents":[{"name":"高等数学","ISBN":"978-7",
            "keyword":"数学","id":5,"book_id":5}]}]}""", serviceReplyType("getTopQuickSearch")
        )
        val item = groups.data!!.single().contents.single()
        assertEquals(listOf("978-7", "数学"), listOf(item.isbn, item.keyword))
        assertEquals(5, item.bookId)
    }

    @Test
    fun resultModelHandsEachOutcomeToItsOwnBranch() {
        val seen = mutableListOf<String>()
        // With only errorWithCode set, doSuccess is skipped and onApiError runs with the code and
        // message.
        ResultModel<String>(errorWithCode = ErrorWithCode(405, "需确认")).run {
            doSuccess { seen += "success" }
            onApiError { seen += "${errorWithCode.code} ${errorWithCode.msg}" }
        }
        // With success set, onSuccess runs with the value as this, and doTipFailed is skipped.
        ResultModel<String>(success = "ok").run {
            onSuccess { seen += this }
            doTipFailed { seen += "tip" }
        }
        assertEquals(listOf("405 需确认", "ok"), seen)
        // A model holding only a tip error has no success value.
        assertNull(ResultModel<Any>(tipErrorMsg = "断网").getSuccess())
    }
}
