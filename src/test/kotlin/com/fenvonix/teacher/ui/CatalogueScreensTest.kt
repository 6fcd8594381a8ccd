/*
 * Drives the program's screens end to end under Robolectric. Each test logs in through Screens,
 * opens an activity and waits with Screens.waitFor until the backend's data reaches its lists or
 * views. It then taps views and checks rows, texts, icons or the next screen. Some tests use
 * reflection to add rows to the backend's store, to call a screen's private loadData or to read
 * LiveData's pending value. items reads rows from a quick adapter's data.
 */
package com.fenvonix.teacher.ui

import android.Manifest
import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drarero.model.CommonBookListItemBean
import com.drarero.model.JoinBooklistBookItemBean
import com.drarero.model.PressBookItemBean
import com.drarero.online.ui.OnlineClassifyListActivity
import com.drarero.online.ui.OnlineCourseDetailsCatalogFragment
import com.drarero.online.ui.OnlineDetailsViewModel
import com.drarero.online.ui.OnlineIndexActivity
import com.drarero.ui.widget.dialog.CompleteTaskDialog
import com.dueeeke.videoplayer.player.VideoView
import com.fenvonix.teacher.data.database.AppDataBase
import com.fenvonix.student.R
import com.fenvonix.teacher.ui.booklist.AddBook2BookListActivity
import com.fenvonix.teacher.ui.booklist.AddBookByCourseFragment
import com.fenvonix.teacher.ui.booklist.BookListIndexActivity
import com.fenvonix.teacher.ui.booklist.CollectBookListFragment
import com.fenvonix.teacher.ui.booklist.CreateTeacherBooklistActivity
import com.fenvonix.teacher.ui.booklist.CreatedBookListFragment
import com.fenvonix.teacher.ui.booklist.UserBookListActivity
import com.fenvonix.teacher.data.bean.EbookListItemBean
import com.fenvonix.teacher.ui.ebook.EbookIndexActivity
import com.fenvonix.teacher.ui.epub.EpubBookAllClassifyActivity
import com.fenvonix.teacher.ui.epub.EpubBookChildClassifyActivity
import com.fenvonix.teacher.ui.epub.EpubBookDetailsActivity
import com.fenvonix.teacher.ui.epub.EpubBookIndexActivity
import com.fenvonix.teacher.ui.epub.EpubBookSearchResultActivity
import com.fenvonix.teacher.ui.online.OnlineCourseDetailsActivity
import com.fenvonix.teacher.ui.online.PlayBilibiliVideoActivity
import com.fenvonix.teacher.ui.online.PlayMP4VideoActivity
import com.fenvonix.teacher.ui.press.PressActivity
import com.fenvonix.teacher.ui.press.PressBookActivity
import com.fenvonix.teacher.ui.press.PressBookClassifyFragment
import com.fenvonix.teacher.ui.press.PressHomepageFragment
import com.fenvonix.teacher.ui.press.PressListActivity
import com.fenvonix.teacher.widget.popupwindow.OnlineDocPopupWindow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL
import java.time.Duration
import java.util.zip.ZipFile

/**
 * The booklist, press, e-book, EPUB-book, online-course and video screens opened with the program's component and
 * filled from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogueScreensTest {

    @Test
    fun booklistIndexShowsTheRecommendedBooklists() {
        Screens.logIn()
        val screen = Screens.open(BookListIndexActivity::class.java)
        // Passes once the recommended booklist list holds any row; no content is checked.
        Screens.waitFor { items(screen.binding.rvSynthesizeBookListRecommend).isNotEmpty() }
    }

    @Test
    fun aCollectedBooklistIsUncollectedFromTheIconAtItsRowsEnd() {
        Screens.logIn()
        // OPEN_FLAG 1 is expected to open the collected-booklists tab, since the test then waits
        // for a CollectBookListFragment.
        val lists = Screens.open(UserBookListActivity::class.java) { putExtra("OPEN_FLAG", 1) }
        Screens.waitFor { lists.supportFragmentManager.fragments.any { it is CollectBookListFragment } }
        val rows = Screens.rows(StartPath.fragment<CollectBookListFragment>(lists).binding.rvList, 1)
        val icon = rows.getChildAt(0).findViewById<View>(R.id.ivOperation)
        // a tappable icon beside the booklist's name, not a zero-wide one over it
        assertTrue(icon.width > 0 && icon.left > rows.getChildAt(0).findViewById<View>(R.id.tvBookListName).right)
        icon.performClick()
        // tvLeft is the dialog button that confirms here: the row is expected to be gone
        // afterwards.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvLeft).performClick()
        Screens.waitFor { items(rows).isEmpty() }
    }

    @Test
    fun uncollectingTheLastBooklistDropsTheCountFromItsTabOnReturn() {
        Screens.logIn()
        val controller = Robolectric.buildActivity(UserBookListActivity::class.java).setup()
        val lists = controller.get()
        // While the user has collected booklists, the tab title carries their count in brackets;
        // it is one at the start.
        Screens.waitFor { lists.binding.tvMyCollect.text.toString() == "我收藏的书单(1)" }
        lists.binding.tvMyCollect.performClick()
        Screens.waitFor { lists.supportFragmentManager.fragments.any { it is CollectBookListFragment } }
        val rows = Screens.rows(StartPath.fragment<CollectBookListFragment>(lists).binding.rvList, 1)
        rows.getChildAt(0).findViewById<View>(R.id.ivOperation).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvLeft).performClick()
        Screens.waitFor { items(rows).isEmpty() }
        // Runs the activity through pause, stop, restart and resume, as leaving and coming back
        // does. The title is expected to be re-read then and to lose its count.
        controller.pause().stop().restart().start().resume()
        Screens.waitFor { lists.binding.tvMyCollect.text.toString() == "我收藏的书单" }
    }

    @Test
    fun aBooklistCreatedPrivateShowsThePrivacyIconInItsRow() {
        Screens.logIn()
        val create = Screens.open(CreateTeacherBooklistActivity::class.java)
        create.binding.edBooklistName.setText("自用书单")
        create.binding.edBooklistRecommendCase.setText("备课参考")
        // One click on tvSetPrivacy turns the private option on before submit.
        create.binding.tvSetPrivacy.performClick()
        create.binding.btnSubmit.performClick()
        // The create screen finishing is taken as the sign that the save went through.
        Screens.waitFor { create.isFinishing }
        val lists = Screens.open(UserBookListActivity::class.java)
        Screens.waitFor { lists.supportFragmentManager.fragments.any { it is CreatedBookListFragment } }
        val rows = Screens.rows(StartPath.fragment<CreatedBookListFragment>(lists).binding.rvList, 1)
        // The new booklist is the only created row, so the first child is the one checked.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById<View>(R.id.ivPrivacy).visibility)
    }

    @Test
    fun theAnonymousAndPrivateOptionsTurnedOffAgainShowTheUnselectedIcon() {
        Screens.logIn()
        val create = Screens.open(CreateTeacherBooklistActivity::class.java)
        for (option in listOf(create.binding.tvSetAnonymous, create.binding.tvSetPrivacy)) {
            // Two clicks turn the option on and then off again. The left compound drawable must
            // then come from the unselected icon's resource.
            option.performClick()
            option.performClick()
            assertEquals(R.mipmap.ic_item_unselect_1, shadowOf(option.compoundDrawables[0]).createdFromResId)
        }
    }

    @Test
    fun aBooklistSavedWithoutTagsOpensForEditingWithNoBlankTag() {
        Screens.logIn()
        val create = Screens.open(CreateTeacherBooklistActivity::class.java)
        create.binding.edBooklistName.setText("无标签书单")
        create.binding.edBooklistRecommendCase.setText("备课参考")
        create.binding.btnSubmit.performClick()
        Screens.waitFor { create.isFinishing }
        val lists = Screens.open(UserBookListActivity::class.java)
        Screens.waitFor { lists.supportFragmentManager.fragments.any { it is CreatedBookListFragment } }
        val rows = Screens.rows(StartPath.fragment<CreatedBookListFragment>(lists).binding.rvList, 1)
        // Opens the create screen again, for editing, by handing it the saved booklist's id under
        // keyOpenFlag.
        val edit = Screens.open(CreateTeacherBooklistActivity::class.java) { putExtra("keyOpenFlag", (items(rows)[0] as CommonBookListItemBean).id) }
        // A filled name shows that the booklist's details have loaded.
        Screens.waitFor { edit.binding.edBooklistName.text.isNotEmpty() }
        // only the trailing add-tag entry, no blank tag before it
        assertEquals(1, items(edit.binding.rvBookListTag).size)
    }

    @Test
    fun aBookAddedJustBeforeTheCourseTagChangesIsMarkedInItsOwnCourse() {
        Screens.logIn()
        val create = Screens.open(CreateTeacherBooklistActivity::class.java)
        create.binding.edBooklistName.setText("课程书单")
        create.binding.edBooklistRecommendCase.setText("备课参考")
        create.binding.btnSubmit.performClick()
        Screens.waitFor { create.isFinishing }
        val lists = Screens.open(UserBookListActivity::class.java)
        Screens.waitFor { lists.supportFragmentManager.fragments.any { it is CreatedBookListFragment } }
        val created = Screens.rows(StartPath.fragment<CreatedBookListFragment>(lists).binding.rvList, 1)
        val add = Screens.open(AddBook2BookListActivity::class.java) { putExtra("keyBookListId", (items(created)[0] as CommonBookListItemBean).id) }
        // The course fragment must have its view before its list can be read.
        Screens.waitFor { add.supportFragmentManager.fragments.any { it is AddBookByCourseFragment && it.view != null } }
        // 高等数学's two books, then 线性代数 (one book) picked before the add of the second one is answered
        val rows = Screens.rows(StartPath.fragment<AddBookByCourseFragment>(add).binding.rvList, 2)
        val books = rows.adapter as BaseQuickAdapter<*, *>
        val tags = books.headerLayout!!.findViewById<RecyclerView>(R.id.rvCourseTag).adapter as BaseQuickAdapter<*, *>
        // The second book's item object is taken before the clicks. Its joinStake is expected to
        // become 1 once the add reply arrives, even though the list has by then switched course.
        val second = books.data[1] as JoinBooklistBookItemBean
        // Taps the add button on the second book row. Adapter positions count the header, hence
        // the offset by headerLayoutCount.
        rows.findViewHolderForAdapterPosition(1 + books.headerLayoutCount)!!.itemView.findViewById<View>(R.id.tvOperation).performClick()
        // Picks the second course tag at once through the tag adapter's listener, before the add
        // reply is back; rows is passed as the clicked view.
        tags.getOnItemClickListener()!!.onItemClick(tags, rows, 1)
        Screens.waitFor { second.joinStake == 1 }
        // The list now holds the newly chosen course's single book, which is not marked as added.
        assertEquals(listOf(0), books.data.map { (it as JoinBooklistBookItemBean).joinStake })
    }

    @Test
    fun pressListListsThePresses() {
        Screens.logIn()
        val screen = Screens.open(PressListActivity::class.java)
        Screens.waitFor { items(screen.binding.pressListRecycler).isNotEmpty() }
        // the browse-press task counts down with its points and then gives them
        assertEquals("5", screen.binding.tvTaskPoints.text.toString())
        // Moves the main looper's clock 11 seconds ahead in one step, so the countdown's delayed
        // posts run without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // The points are given through a CompleteTaskDialog.
        Screens.waitFor { ShadowDialog.getLatestDialog() is CompleteTaskDialog }
    }

    @Test
    fun aCooperatingPressWithoutBooklistsShowsItsKeyBooks() {
        Screens.logIn()
        // 远山科技出版社 cooperates and has no booklist; 机械制图 is its key book
        val press = Screens.open(PressActivity::class.java) { putExtra("pressId", "2") }
        val home = StartPath.fragment<PressHomepageFragment>(press)
        Screens.waitFor { items(home.binding.rvEmphasisRecommend).isNotEmpty() }
        // The key-book list must hold that book alone.
        assertEquals(listOf("机械制图"), items(home.binding.rvEmphasisRecommend).map { (it as PressBookItemBean).bookName })
    }

    @Test
    fun aPressesClassListsItsBooks() {
        Screens.logIn()
        // 明川大学出版社: 文学 › 中国语言文学 (its other book is of 理学 › 统计学)
        val press = Screens.open(PressActivity::class.java) { putExtra("pressId", "3") }
        // llClassify switches the press screen to its class tab; the first class row on the right
        // is then tapped.
        press.binding.llClassify.performClick()
        Screens.rows(StartPath.fragment<PressBookClassifyFragment>(press).binding.rvRightType, 1).getChildAt(0).performClick()
        // The tap is expected to start PressBookActivity, whose list is read.
        val books = StartPath.next(PressBookActivity::class.java).binding.rvBookList
        Screens.waitFor { items(books).isNotEmpty() }
        // Only the book of the tapped class is listed, not the press's other one.
        assertEquals(listOf("大学语文"), items(books).map { (it as PressBookItemBean).bookName })
    }

    @Test
    fun anEbookWithoutADiscountShowsItsPriceOnly() {
        Screens.logIn()
        // Book EB0002 is expected to have no discount on the backend.
        val screen = Screens.open(EpubBookDetailsActivity::class.java) { putExtra(EpubBookDetailsActivity.EXT_BUNDLE, bundleOf(EpubBookDetailsActivity.KEY_BOOK_ID to "EB0002")) }
        Screens.waitFor { screen.binding.tvBookName.text.isNotEmpty() }
        // The price is shown with a currency sign and two decimals.
        assertEquals("¥32.00", screen.binding.tvBookNowPrice.text.toString())
        // The old-price view is hidden, not merely left empty.
        assertEquals(View.GONE, screen.binding.tvBookOldPrice.visibility)
    }

    @Test
    fun ebookIndexListsTheClassifies() {
        Screens.logIn()
        val screen = Screens.open(EbookIndexActivity::class.java)
        // Passes once the parent class list holds any row.
        Screens.waitFor { items(screen.binding.sortParentRecycler).isNotEmpty() }
    }

    @Test
    fun epubIndexListsTheNewBooks() {
        Screens.logIn()
        val screen = Screens.open(EpubBookIndexActivity::class.java)
        // Passes once the new-books list holds any row.
        Screens.waitFor { items(screen.binding.rvNewBookShelves).isNotEmpty() }
    }

    @Test
    fun epubClassesAndChildClassesListTheirOwnBooks() {
        Screens.logIn()
        // Waits for three class rows. The second opens a child-class list; the third is the more
        // entry.
        val classes = Screens.rows(Screens.open(EpubBookIndexActivity::class.java).binding.rvClassify, 3)
        classes.getChildAt(1).performClick()
        // The child-class screen must list only that class's two books, in this order.
        assertEquals(listOf("唐诗里的四季", "大运河简史"), books(StartPath.next(EpubBookChildClassifyActivity::class.java)))
        // 更多: the e-book classes, the first one's children; its second child's books
        classes.getChildAt(2).performClick()
        // On the all-classes screen, the first class's two children are awaited and the second one
        // is tapped.
        val children = Screens.rows(StartPath.next(EpubBookAllClassifyActivity::class.java).binding.rvChild, 2)
        children.getChildAt(1).performClick()
        assertEquals(listOf("教师的情绪管理"), books(StartPath.next(EpubBookChildClassifyActivity::class.java)))
    }

    @Test
    fun anEpubSearchForAWordWithABracketListsTheBooksOnceTheBoxIsCleared() {
        Screens.logIn()
        // The keyword carries an open bracket and no book title contains it, so the first search
        // lists nothing.
        val screen = Screens.open(EpubBookSearchResultActivity::class.java) { putExtra(EpubBookSearchResultActivity.EXT_BUNDLE, bundleOf(EpubBookSearchResultActivity.KEY_KEY_WORD to "教师(")) }
        // no book holds "教师("; with the box cleared the hot sort lists them all, the searched word still marked in them
        screen.binding.ivClearText.performClick()
        // The hot sort reloads the list now that the box is empty.
        screen.binding.tvHotSort.performClick()
        // Four rows are awaited, and the expected order is the hot sort's.
        val list = Screens.rows(screen.binding.rvEbookList, 4)
        assertEquals(listOf("唐诗里的四季", "课堂提问的艺术", "教师的情绪管理", "大运河简史"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvBookName).text.toString() })
    }

    @Test
    fun aBoughtEpubIsDownloadedReadAndReopenedAtItsPosition() {
        Screens.logIn()
        // The write permission is granted up front for the download to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val app = RuntimeEnvironment.getApplication()
        // Reads book "1"'s stored reading position from the app database; runBlocking is used
        // because the DAO call is awaited as a coroutine.
        val history = { runBlocking { AppDataBase.getInstance(app).ebookReadHistoryDao.queryHistory("1")?.readHistory } }
        // The downloaded file is expected in the external Downloads folder, with the book id in
        // its name.
        val cached = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "cxg_1.cxg")
        // Runs two rounds. The first downloads and reads the book; the second opens it again, and
        // the file and the position must still be there.
        repeat(2) {
            val screen = Screens.open(EpubBookDetailsActivity::class.java) { putExtra(EpubBookDetailsActivity.EXT_BUNDLE, bundleOf(EpubBookDetailsActivity.KEY_BOOK_ID to "1")) }
            Screens.waitFor { screen.binding.tvBookName.text.isNotEmpty() }
            screen.binding.btnOperation.performClick()
            // the reader hands back its position on closing; the details keep it and the file for the next reading
            Screens.waitFor { history() != null && cached.exists() }
        }
        // The cached file is an EPUB zip and must hold the first chapter's entry.
        assertTrue(ZipFile(cached).getEntry("OEBPS/chapter1.xhtml") != null)
    }

    /**
     * Waits for the child-class screen's list to fill, then gives its book names in row order.
     */
    private fun books(screen: EpubBookChildClassifyActivity): List<String> {
        Screens.waitFor { items(screen.binding.rvEbookList).isNotEmpty() }
        return items(screen.binding.rvEbookList).map { (it as EbookListItemBean).bookName }
    }

    @Test
    fun onlineIndexListsTheCourses() {
        Screens.logIn()
        val screen = Screens.open(OnlineIndexActivity::class.java)
        // Passes once the all-courses list holds any row.
        Screens.waitFor { items(screen.binding.rvOnlineAll).isNotEmpty() }
    }

    @Test
    fun videoScreenPlaysTheFirstSectionOfTheCatalog() {
        Screens.logIn()
        val screen = Screens.open(PlayMP4VideoActivity::class.java) { putExtra("courseId", 1) }
        // By the time the catalogue adapter is set, the player is expected to be playing already.
        Screens.waitFor { screen.binding.elCatalog.expandableListAdapter != null }
        assertEquals(VideoView.STATE_PLAYING, screen.binding.player.currentPlayState)
    }

    @Test
    fun aLessonTheCatalogueLacksOpensTheWebVideoScreenWithItsCatalogue() {
        Screens.logIn()
        // the second chapter holds one lesson only: its second one is not there
        val screen = Screens.open(PlayBilibiliVideoActivity::class.java) {
            // Chapter index 1 and lesson index 1, both counted from 0, point to the second lesson
            // of the second chapter.
            putExtra(PlayBilibiliVideoActivity.EXT_BUNDLE, bundleOf(PlayBilibiliVideoActivity.KEY_COURSE_ID to 1,
                PlayBilibiliVideoActivity.KEY_GROUP_POSITION to 1, PlayBilibiliVideoActivity.KEY_CHILD_POSITION to 1))
        }
        // The screen must still load and show both chapters instead of stopping on the missing
        // lesson.
        Screens.waitFor { screen.binding.elCatalog.expandableListAdapter?.groupCount == 2 }
    }

    @Test
    fun aLessonTappedInTheCatalogueIsTheOneThePlayerStarts() {
        Screens.logIn()
        val details = Screens.open(OnlineCourseDetailsActivity::class.java) { putExtra("courseId", 1) }
        Screens.waitFor { details.supportFragmentManager.fragments.any { it is OnlineCourseDetailsCatalogFragment } }
        // The catalogue lives in the course details' catalogue fragment, read once that fragment
        // is attached.
        val catalog = StartPath.fragment<OnlineCourseDetailsCatalogFragment>(details).binding.elCatalog
        Screens.waitFor { (catalog.expandableListAdapter?.groupCount ?: 0) == 2 }
        // the course's details name its player: the catalogue may come first
        Screens.waitFor { ViewModelProvider(details)[OnlineDetailsViewModel::class.java].detailsData.value?.success != null }
        // 2.1, the first lesson of the second chapter
        catalog.performItemClick(null, catalog.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0)
        val player = StartPath.next(PlayMP4VideoActivity::class.java).binding.player
        // VideoView keeps the address in a private field, read here by reflection.
        val url = VideoView::class.java.getDeclaredField("url").apply { isAccessible = true }.get(player)
        // the stand-in's address of the lesson's stored video, which answers a video file
        assertTrue("$url", "$url".endsWith("/uploads/online/1/2-1.mp4"))
        // Opens a connection to that address and checks that the backend answers it as MP4.
        assertEquals("video/mp4", URL("$url").openConnection().contentType)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // bitmaps decode as on a device: bytes that are no image give none
    fun aLessonDocumentWithAWebImageShowsItsText() {
        // A plain activity hosts the popup; no login and no backend data are needed.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the video screen's document window, filled with a section as its EPUB reader hands it over
        val doc = OnlineDocPopupWindow(screen, 1200)
        // The row holds HTML text followed by an image tag. The check is on the text before the
        // image.
        doc.onlineDocAdapter.addData("<p>课堂导入</p><img src=\"http://127.0.0.1/uploads/online/1/board.png\">")
        val row = Screens.rows(doc.recyclerView, 1).getChildAt(0)
        assertTrue(row.findViewById<TextView>(R.id.doc_text).text.startsWith("课堂导入"))
    }

    @Test
    fun aSortChosenWhileMoreCoursesLoadListsOnlyTheNewSortsFirstPage() {
        Screens.logIn()
        // 9 more courses in 教学能力 make 12: pages of 10 and 2
        val store = com.fenvonix.backend.BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get((RuntimeEnvironment.getApplication() as com.fenvonix.teacher.TestTeacherApplication).server)
        val insert = store.javaClass.getDeclaredMethod("insert", String::class.java, com.google.gson.JsonObject::class.java).apply { isAccessible = true }
        // Each added course is in class 1 and child class 2. Its apply_num n + 1 runs from 1 to 9,
        // below the existing courses' counts.
        repeat(9) { n -> insert.invoke(store, "online_courses", com.google.gson.JsonObject().apply { addProperty("title", "教学能力 第${n + 1}课"); addProperty("category_id", 1); addProperty("category_sub_id", 2); addProperty("apply_num", n + 1); addProperty("price", "0.00"); addProperty("briefShort", ""); addProperty("cover", "") }) }
        val screen = Screens.open(OnlineClassifyListActivity::class.java) {
            // Opens parent class 1 (keyOpenIsChild false), not a child class.
            putExtra("keyOpenIsChild", false); putExtra("keyClassifyId", 1); putExtra("keyClassifyName", "教学能力")
        }
        // The first page holds 10 of the 12 courses.
        Screens.waitFor { items(screen.binding.rvList).size == 10 }
        // the second page is asked for as pulling up asks it; its reply is in before the sort is tapped, not yet shown
        OnlineClassifyListActivity::class.java.getDeclaredMethod("loadData").apply { isAccessible = true }.invoke(screen)
        val replies = ViewModelProvider(screen)[com.fenvonix.teacher.ui.online.OnlineCourseListByClassifyViewModel::class.java].classifyList
        // postValue parks a value in mPendingData until the main thread delivers it; NOT_SET means
        // nothing is parked. This loop sleeps without draining the looper, so the second page's
        // reply is waiting but not yet delivered when the sort is tapped.
        val pending = androidx.lifecycle.LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
        val none = androidx.lifecycle.LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        val end = System.currentTimeMillis() + 10_000
        while (pending.get(replies) === none && System.currentTimeMillis() < end) Thread.sleep(10)
        // The expected list is the new sort's first page only, so the reply still parked must not
        // be appended to it.
        screen.binding.tvSortBySales.performClick()
        StartPath.settle()
        // the most signed-up first: 230, 88 and 60, then the new ones from 9 down
        assertEquals(listOf(1, 2, 4, 13, 12, 11, 10, 9, 8, 7), items(screen.binding.rvList).map { (it as com.drarero.model.OnlineCourseItemBean).id })
    }

    /** The rows the screen's quick adapter holds (its header and empty view aside). */
    private fun items(list: RecyclerView): List<Any?> = (list.adapter as? BaseQuickAdapter<*, *>)?.data.orEmpty()

    @Test
    fun anEpubClassesListLoadsMoreUpToItsLastPage() {
        Screens.logIn()
        // 21 more books in 教育教学 make 23: pages of 10, 10 and 3
        val store = com.fenvonix.backend.BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get((RuntimeEnvironment.getApplication() as com.fenvonix.teacher.TestTeacherApplication).server)
        val insert = store.javaClass.getDeclaredMethod("insert", String::class.java, com.google.gson.JsonObject::class.java).apply { isAccessible = true }
        // Each added ebook is in class 1 at price 10.00.
        repeat(21) { n -> insert.invoke(store, "ebooks", com.google.gson.JsonObject().apply { addProperty("title", "教育教学 第${n + 1}册"); addProperty("classify_id", 1); addProperty("price", "10.00") }) }
        val screen = Screens.open(EpubBookChildClassifyActivity::class.java) {
            putExtra(EpubBookChildClassifyActivity.EXT_BUNDLE, bundleOf(EpubBookChildClassifyActivity.KEY_CLASSIFY_NAME to "教育教学", EpubBookChildClassifyActivity.KEY_CLASSIFY_ID to 1))
        }
        // Waits for the first page of 10.
        val list = Screens.rows(screen.binding.rvEbookList, 10)
        val more = screen.binding.refreshLayout
        // autoLoadMore starts the refresh layout's load-more the way a pull-up does.
        more.autoLoadMore()
        // Waits until 20 rows are in and the layout is back in RefreshState.None before asking for
        // the third page.
        StartPath.await { items(list).size >= 20 && more.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
        more.autoLoadMore()
        StartPath.await { items(list).size >= 23 }
        // Exactly 23: the last page's three rows are added once, and no further load adds more.
        assertEquals(23, items(list).size)
    }

    @Test
    fun aTeacherWhoLogsInFromTheEpubIndexThenClaimsItsCoupons() {
        Screens.logIn()
        val screen = Screens.open(EpubBookIndexActivity::class.java)
        // clUnReceive showing means that unclaimed coupons are offered.
        Screens.waitFor { screen.binding.clUnReceive.visibility == View.VISIBLE }
        // The user is logged out in the store only, so the tap is expected to start LoginActivity
        // instead of claiming.
        com.fenvonix.teacher.config.KVManager.put("login_state", false)
        screen.binding.vReceiveCoupon.performClick()
        assertEquals(com.fenvonix.teacher.ui.login.LoginActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
        com.fenvonix.teacher.config.KVManager.put("login_state", true) // as the login screen leaves it
        screen.binding.vReceiveCoupon.performClick()
        // With login_state true again, the same tap claims the coupons and the received view
        // shows.
        Screens.waitFor { screen.binding.clReceivedCoupon.visibility == View.VISIBLE }
    }

    @Test
    fun aLaterPageOfAPressesBooksIsAddedBelowTheFirst() {
        Screens.logIn()
        // 明川大学出版社's two books fill the first page; the next one, as a load-more asks it, holds none
        val press = Screens.open(PressActivity::class.java) { putExtra("pressId", "3") }
        // llAllBook switches the press screen to its all-books tab.
        press.binding.llAllBook.performClick()
        val all = StartPath.fragment<com.fenvonix.teacher.ui.press.PressBookAllFragment>(press)
        Screens.waitFor { items(all.binding.rvBookList).size == 2 }
        val type = com.fenvonix.teacher.ui.press.PressBookAllFragment::class.java
        // page and loadData are private: the counter is read, and loadData is called by reflection
        // as a load-more would call it.
        val page = type.getDeclaredField("page").apply { isAccessible = true }
        type.getDeclaredMethod("loadData").apply { isAccessible = true }.invoke(all)
        // The private page counter reaching 3 is the sign that the load-more reply has been
        // handled.
        Screens.waitFor { page.getInt(all) == 3 }
        // The empty later page leaves the first two books as they were.
        assertEquals(2, items(all.binding.rvBookList).size)
    }

    @Test
    fun aPressTurnedWithThePhoneHoldsEachOfItsTabsOnce() {
        Screens.logIn()
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), PressActivity::class.java).putExtra("pressId", "3")
        val controller = Robolectric.buildActivity(PressActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate rebuilds the activity as a configuration change does, and the fragment manager
        // restores its fragments.
        val again = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Each of the three tags must appear once. A fragment added again on top of the restored
        // one would show up twice.
        val tags = again.supportFragmentManager.fragments.map { it.tag }
        for (tag in listOf("pressHomeFragment", "pressBookAllFragment", "pressBookClassifyFragment")) {
            assertEquals("$tags", 1, tags.count { it == tag })
        }
    }
}
