/*
 * Drives three of the older e-book screens under Robolectric and checks what their lists show.
 * Screens opened through their own start() methods are launched from a bare Activity. The test
 * then takes the intent that Robolectric recorded and builds the screen from it, so whatever
 * start() puts into the intent reaches the screen. The classify test first adds rows to the test
 * application's BackendServer by reflection. It then steps the list through its pages with
 * load-more.
 */
package com.fenvonix.student.ui

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.ui.ebook.EBookHomepageActivity
import com.fenvonix.student.ui.ebook.EBookListByClassifyActivity
import com.fenvonix.student.ui.ebook.EbookDirectoryActivity
import com.fenvonix.teacher.adapter.EBookStyle1Adapter
import com.fenvonix.teacher.data.bean.BookCatalogListBean
import com.fenvonix.teacher.TestTeacherApplication
import com.fenvonix.teacher.ui.Screens
import com.fenvonix.teacher.ui.StartPath
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.fenvonix.backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The older e-book screens, started with the program's component and filled from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OlderEbookTest {

    @Test
    fun directoryListsTheCatalogItHandsOn() {
        // A plain Activity only serves as the caller for start(); under Robolectric the started
        // intent is recorded, not launched.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Two catalog entries with ids 1 and 2, so the adapter should hold 2 items and the second
        // row should carry the second title.
        EbookDirectoryActivity.start(from, arrayListOf(BookCatalogListBean(1, "第一章 提问的目的"), BookCatalogListBean(2, "第二章 追问")))
        // nextStartedActivity removes and returns the intent recorded by start(), so start() must
        // run first and this read happens only once.
        val intent = shadowOf(from).nextStartedActivity
        // Building the screen with the recorded intent hands it the catalog list that start()
        // packed into the extras.
        val screen = Robolectric.buildActivity(EbookDirectoryActivity::class.java, intent).setup().get()
        // Runs the work posted to the main looper, so the rows are bound and laid out before
        // getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.findViewById<RecyclerView>(R.id.rvDirectory)
        assertEquals(2, list.adapter!!.itemCount)
        // Child index 1 is the second laid-out row; the check expects that row's first child to be
        // the title TextView.
        val row = list.getChildAt(1) as ViewGroup
        assertEquals("第二章 追问", (row.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun homepageListsTheNewEbooks() {
        val screen = Screens.open(EBookHomepageActivity::class.java)
        // Asks Screens.rows for the list with 2 rows expected before the adapter data is read.
        val list = Screens.rows(screen.findViewById(R.id.rvNewBookShelves), 2)
        // Compares bookName in adapter order, so both the set of books and their order must match.
        assertEquals(listOf("课堂提问的艺术", "唐诗里的四季"), (list.adapter as EBookStyle1Adapter).data.map { it.bookName })
    }

    @Test
    fun aClassifysListLoadsMoreUpToItsLastPage() {
        // 21 more books in 教育教学 make 23: pages of 10, 10 and 3
        val store = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get((RuntimeEnvironment.getApplication() as TestTeacherApplication).server)
        // The store's private insert(String, JsonObject) is looked up by that exact signature and
        // opened with isAccessible before it is invoked.
        val insert = store.javaClass.getDeclaredMethod("insert", String::class.java, JsonObject::class.java).apply { isAccessible = true }
        // n runs 0..20, so titles are numbered 1 to 21. classify_id 1 matches the id passed to
        // start() below, which puts all 21 rows in this classify.
        repeat(21) { n -> insert.invoke(store, "ebooks", JsonObject().apply { addProperty("title", "教育教学 第${n + 1}册"); addProperty("classify_id", 1); addProperty("price", "10.00") }) }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        EBookListByClassifyActivity.start(from, "教育教学", 1, false)
        // Same pattern as the directory test: the screen is built from the intent that start()
        // recorded.
        val screen = Robolectric.buildActivity(EBookListByClassifyActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // The first page is expected to show 10 of the 23 books.
        val list = Screens.rows(screen.findViewById(R.id.rvEbookList), 10)
        val more = screen.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Triggers the load of the second page, which should bring the count to 20.
        more.autoLoadMore()
        // Waits for RefreshState.None as well as 20 rows, so the second autoLoadMore does not
        // arrive while the first load is still finishing.
        StartPath.await { list.adapter!!.itemCount >= 20 && more.state == RefreshState.None }
        more.autoLoadMore()
        // The last page adds 3 rows: 10 + 10 + 3 = 23.
        StartPath.await { list.adapter!!.itemCount >= 23 }
        // The wait accepts 23 or more, so this exact check catches any extra page or duplicate
        // rows.
        assertEquals(23, list.adapter!!.itemCount)
    }
}
