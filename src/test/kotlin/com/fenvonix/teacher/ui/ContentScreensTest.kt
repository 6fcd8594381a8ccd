/*
 * Robolectric tests that open the teacher app's screens one by one against the backend server held
 * by TestTeacherApplication, always starting from a logged-in session. Most tests follow the same
 * path: open a screen with its intent extras, wait until its list or text is filled, tap a row or
 * button, then check the next started activity or the URL the in-app browser's WebView last
 * loaded. The browserUrl, browserOn and followLink helpers find that WebView through a fixed
 * nesting in the page container and drive its shadow's history and client. Some tests reach into
 * the server's private store by reflection to insert or change records before opening a screen,
 * and one reads LiveData internals to catch a reply before the main looper hands it out.
 */
package com.fenvonix.teacher.ui

import android.Manifest
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ExpandableListView
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.fenvonix.backend.BackendServer
import com.dueeeke.videoplayer.player.VideoView
import com.fenvonix.student.R
import com.fenvonix.teacher.TestTeacherApplication
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.ui.book.paper.BookSupportResourceActivity
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.dynamic.TeacherDynamicMoreActivity
import com.fenvonix.teacher.ui.dynamic.TeacherSendDynamicActivity
import com.fenvonix.teacher.ui.file.VideoShowActivity
import com.fenvonix.teacher.ui.homepage.HomeSearchResultActivity
import com.fenvonix.teacher.ui.homepage.HomeSearchTempPageActivity
import com.fenvonix.teacher.ui.homepage.HomeSearchTempPageViewModel
import com.fenvonix.teacher.ui.homepage.SearchAllResultFragment
import com.fenvonix.teacher.ui.liveroom.LiveCatalogFragment
import com.fenvonix.teacher.ui.liveroom.LiveDetailActivity
import com.fenvonix.teacher.ui.liveroom.LiveIndexActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home page's search, the teachers' videos, the live rooms and the in-app browser, with the program's component. */
@RunWith(RobolectricTestRunner::class)
class ContentScreensTest {

    /**
     * Runs before every test, so each one starts from the session Screens.logIn sets up; the
     * user_id=1, role_type=1 and school_id=1 checked in the browser URLs rely on that session.
     */
    @Before
    fun logIn() = Screens.logIn()

    /**
     * Reads the text of the view with the given id inside the row-th child of the list; row counts
     * laid-out child views, not adapter positions, and a row with no such view fails with a null
     * pointer.
     */
    private fun text(list: androidx.recyclerview.widget.RecyclerView, row: Int, id: Int) =
        list.getChildAt(row).findViewById<TextView>(id).text.toString()

    @Test
    fun theHomeSearchShowsTheBooksThatMatchTheWord() {
        // The search word goes in through the "search" extra, and the all-results fragment is then
        // looked up by its tag.
        val screen = Screens.open(HomeSearchResultActivity::class.java) { putExtra("search", "高等数学") }
        val all = screen.supportFragmentManager.findFragmentByTag("searchAllResultFragment") as SearchAllResultFragment
        val list = Screens.rows(all.binding.bookRecycler, 1)
        // Passes on any book name that contains the word, so a longer title such as one with an
        // edition suffix still matches.
        assertTrue(text(list, 0, R.id.book_name).contains("高等数学"))
    }

    @Test
    fun theTeachersVideosAreListed() {
        // The first laid-out row must carry the seeded teacher's name.
        val list = Screens.rows(Screens.open(TeacherDynamicMoreActivity::class.java).binding.rvDynamic, 2)
        assertEquals("林晓", text(list, 0, R.id.tvTeacherName))
    }

    @Test
    fun leavingTheVideoScreenWhileItUploadsStopsTheUpload() {
        // Grants storage and camera on the shadow application up front, so the picker is not held
        // up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // 64 shl 20 is 67,108,864 bytes of zeros, a file big enough that its upload is still
        // running when the screen is destroyed.
        val video = File.createTempFile("lesson", ".mp4").apply { writeBytes(ByteArray(64 shl 20)) }
        // Built through a controller rather than Screens.open so the test can later drive pause,
        // stop and destroy itself.
        val controller = Robolectric.buildActivity(TeacherSendDynamicActivity::class.java).setup()
        val screen = controller.get()
        // the picker takes no tap within 600 ms of the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.binding.ivAddVideo.performClick()
        // Hands the chosen video straight to the picker's result listener instead of going through
        // the picker's own screens; the 5000 ms duration is set by hand because the file holds no
        // real video.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { path = video.path; duration = 5000 }))
        // Only once the progress bar has moved is the upload known to be under way, so the destroy
        // below lands mid-upload.
        Screens.waitFor { screen.binding.pg.progress > 0 }
        // The lifecycle steps go in the order a real close takes them: pause, then stop, then
        // destroy.
        controller.pause().stop().destroy()
        // long enough for the upload to end; its success must not reach the closed screen
        repeat(100) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        // The file name is only set by the success path, so null shows no success reached the
        // destroyed screen.
        assertNull(screen.upSuccessFileName)
    }

    /** An address on the backend stand-in. */
    private fun onBackend(path: String) = (RuntimeEnvironment.getApplication() as TestTeacherApplication).server.baseUrl() + path

    /** The page the in-app browser that the screen opened loads. */
    private fun browserUrl(): String {
        // Reaches the browser screen the tapped screen started, as StartPath.next gives it for
        // WebPageActivity.
        val screen = StartPath.next(WebPageActivity::class.java)
        // The WebView is the first child of a ViewGroup that is itself the container's first
        // child; every test that looks at the page relies on this nesting.
        return shadowOf((screen.binding.container.getChildAt(0) as ViewGroup).getChildAt(0) as WebView).lastLoadedUrl
    }

    @Test
    fun aTeachersVideoPlaysFromItsAddress() {
        val list = Screens.rows(Screens.open(TeacherDynamicMoreActivity::class.java).binding.rvDynamic, 2)
        // A tap on the first video row starts the player screen with the video's address in its
        // intent.
        list.getChildAt(0).performClick()
        // peekNextStartedActivity reads the intent without taking it off the queue, so
        // StartPath.next can still open the same screen afterwards.
        assertEquals(onBackend("uploads/flash/1.mp4"), shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getStringExtra(VideoShowActivity.VIDEO_URL))
        val player = StartPath.next(VideoShowActivity::class.java).binding.player
        assertEquals(VideoView.STATE_PLAYING, player.currentPlayState)
    }

    @Test
    fun aPastLivesRecordingOpensFromItsCatalogue() {
        val screen = Screens.open(LiveDetailActivity::class.java) { putExtra("live_id", "4") }
        screen.binding.rlLiveCatalog.performClick()
        // The catalog comes up as a fragment after the tap, and its group list fills only once the
        // reply is in, hence the two waits.
        Screens.waitFor { screen.supportFragmentManager.fragments.any { it is LiveCatalogFragment } }
        val catalog = StartPath.fragment<LiveCatalogFragment>(screen).binding.expandedMenu
        Screens.waitFor { (catalog.expandableListAdapter?.groupCount ?: 0) > 0 }
        // A child gets a flat list position only while its group is expanded, so group 0 is opened
        // before the click.
        catalog.expandGroup(0)
        // Clicks child 0 of group 0 by turning the packed position into a flat one; no view or id
        // is needed for the click.
        catalog.performItemClick(null, catalog.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0)
        // Compared as a prefix because the browser adds query parameters after the page address,
        // as the ranking-page test shows.
        assertTrue(browserUrl().startsWith(onBackend("uploads/live/4/intro.mp4")))
    }

    @Test
    fun todaysFirstLiveIsOnAndItsRoomOpensOnceSignedUp() {
        val screen = Screens.open(LiveDetailActivity::class.java) { putExtra("live_id", "1") }
        // Live 1 starts out offering the free sign-up label; that text has to be in place before
        // it can be tapped.
        Screens.waitFor { screen.binding.tvLiveBottomStatus.text == "免费报名" }
        assertEquals(View.VISIBLE, screen.binding.llLivePlayingStatus.visibility)
        screen.binding.tvLiveBottomStatus.performClick()
        // The same button changes to the start-class label once the sign-up reply is in, and only
        // after that does a tap on the room open the stream page.
        Screens.waitFor { screen.binding.tvLiveBottomStatus.text == "开始上课" }
        screen.binding.rlLiveParent.performClick()
        assertTrue(browserUrl().startsWith(onBackend("uploads/live/1/room.m3u8")))
    }

    @Test
    fun aBooksSupportResourceOpensItsFile() {
        // The book is chosen by its ISBN in the "keyBookIsbn" extra, and its first resource row is
        // tapped.
        val screen = Screens.open(BookSupportResourceActivity::class.java) { putExtra("keyBookIsbn", "9787000000001") }
        Screens.rows(screen.binding.recyclerView, 2).getChildAt(0).performClick()
        assertTrue(browserUrl().startsWith(onBackend("uploads/resource/1.html")))
    }

    @Test
    fun theLiveIndexListsTodaysLives() {
        val list = Screens.rows(Screens.open(LiveIndexActivity::class.java).binding.todayLiveRecycler, 2)
        assertEquals("高等数学混合式教学实践", text(list, 0, R.id.live_name))
    }

    @Test
    fun theBrowserOpensTheGivenPageUnderItsTitleForTheTeacher() {
        val url = AppSkipUrlUtil.getRankingUrl()
        val screen = Screens.open(WebPageActivity::class.java) {
            putExtra("keyOpenTitle", "教材排行")
            putExtra("keyOpenurl", url)
        }
        assertEquals("教材排行", screen.binding.topBar.title)
        // the page takes the room below the bar
        assertTrue(screen.binding.container.height > 0)
        val web = (screen.binding.container.getChildAt(0) as ViewGroup).getChildAt(0) as WebView
        // The ranking URL has no query of its own, so the browser opens its added parameters with
        // "?" and openInApp=1 comes first.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("$url?openInApp=1&"))
        // The login session's user, role and school ids close the URL, whatever parameters come in
        // between.
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("&user_id=1&role_type=1&school_id=1"))
    }

    @Test
    fun sharingOneOfOurPagesWithoutAQueryAsksThePageForItsShareInfo() {
        val screen = Screens.open(WebPageActivity::class.java) {
            putExtra("keyOpenTitle", "活动")
            putExtra("keyOpenurl", "https://webapp.example/activity")
            putExtra("canShare", true)
        }
        // The share button lives inside the top bar and is found by id there, since the extra
        // "canShare" turns it on.
        screen.binding.topBar.findViewById<View>(R.id.top_bar_right_share).performClick()
        val web = (screen.binding.container.getChildAt(0) as ViewGroup).getChildAt(0) as WebView
        // A page address with no query makes the share ask the page itself by calling its
        // getShareinfo() function.
        assertEquals("getShareinfo()", shadowOf(web).lastEvaluatedJavascript)
    }

    @Test
    fun aCertificationInAnotherSchoolChangesOnlyTheTeachersSchoolIdInThePage() {
        // a page that names school 12 itself; the teacher's school (1) is added after it
        val url = "https://app.edu-portal.example/app/WebView/schoolPage?school_id=12"
        val screen = Screens.open(WebPageActivity::class.java) {
            putExtra("keyOpenTitle", "学校")
            putExtra("keyOpenurl", url)
        }
        val web = (screen.binding.container.getChildAt(0) as ViewGroup).getChildAt(0) as WebView
        com.fenvonix.teacher.config.KVManager.put("userSchoolId", 3) // the school the certification moved her to
        // Posting "success" on the "submitSgsAction" channel is what makes the open page reload
        // with the school id now stored.
        com.drarero.base.utils.LiveDataBus.with("submitSgsAction", String::class.java).postValue("success")
        // The reload counts as done once the URL ends with the new school id.
        Screens.waitFor { shadowOf(web).lastLoadedUrl.endsWith("&school_id=3") }
        // The URL already holds a query, so the added parameters join with "&" and the page's own
        // school_id=12 stays unchanged before them.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("$url&"))
        // Puts the stored school back to 1, the value the other browser tests expect in their
        // URLs.
        com.fenvonix.teacher.config.KVManager.put("userSchoolId", 1)
    }

    /** The in-app browser opened on [url], and its page. */
    private fun browserOn(url: String): Pair<WebPageActivity, WebView> {
        val screen = Screens.open(WebPageActivity::class.java) {
            putExtra("keyOpenTitle", "网页")
            putExtra("keyOpenurl", url)
        }
        val web = (screen.binding.container.getChildAt(0) as ViewGroup).getChildAt(0) as WebView
        // Records the first loaded page in the shadow's history, so a later back press has a page
        // to return to.
        shadowOf(web).pushEntryToHistory(shadowOf(web).lastLoadedUrl)
        return screen to web
    }

    /** A tap on a link in the page to [url], which the page then shows. */
    private fun followLink(web: WebView, url: String) {
        // A hand-built request made like a real tap on a link: main frame, not a redirect, with a
        // user gesture, using GET and no headers.
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // false means the WebView loads the link itself rather than the app taking it over, and
        // the client still sees the address, where it can add or remove the native interface.
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
        // The shadow WebView does not navigate on its own, so the followed page is added to its
        // history by hand.
        shadowOf(web).pushEntryToHistory(url)
    }

    /**
     * Sends a back key-down straight to the screen's onKeyDown; the screen is expected to move the
     * page back in its history rather than close.
     */
    private fun back(screen: WebPageActivity) =
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

    @Test
    fun aPageOfAnotherSiteGetsNoNativeInterfaceOurPagesDo() {
        // The native interface is registered under the name "android" only for the app's own
        // pages; a page from another site gets none.
        assertNull(shadowOf(browserOn("https://www.press.example/about").second).getJavascriptInterface("android"))
        assertNotNull(shadowOf(browserOn(AppSkipUrlUtil.getRankingUrl()).second).getJavascriptInterface("android"))
    }

    @Test
    fun theNativeInterfaceGoesWithALinkOrBackToAnotherSiteAndComesBackWithOurPage() {
        val (ours, web) = browserOn(AppSkipUrlUtil.getRankingUrl())
        // Leaving an own page for another site by a link must take the interface away.
        followLink(web, "https://www.press.example/about")
        assertNull(shadowOf(web).getJavascriptInterface("android"))
        // Going back to the own page must bring it back.
        back(ours)
        assertNotNull(shadowOf(web).getJavascriptInterface("android"))

        val (press, pressWeb) = browserOn("https://www.press.example/about")
        // The reverse path: a page from another site links to an own page, which gains the
        // interface, and going back loses it again.
        followLink(pressWeb, AppSkipUrlUtil.getRankingUrl())
        assertNotNull(shadowOf(pressWeb).getJavascriptInterface("android"))
        back(press)
        assertNull(shadowOf(pressWeb).getJavascriptInterface("android"))
    }

    @Test
    fun aNewSearchWordShowsTheFirstPageOfItsOnlineCourses() {
        val screen = Screens.open(HomeSearchResultActivity::class.java) { putExtra("search", "高等数学") }
        val online = screen.supportFragmentManager.findFragmentByTag("searchOnlineResultFragment") as com.fenvonix.teacher.ui.homepage.SearchOnlineResultFragment
        val adapter = online.binding.recyclerView.adapter as com.fenvonix.teacher.adapter.online.OnLineCourseAdapter
        // The first search word's results must be in before the new word is typed, so a change in
        // the list can only come from the new search.
        Screens.waitFor { adapter.data.any { it.title == "高等数学教学方法" } }
        screen.binding.searchEdit.setText("微课")
        screen.binding.tvSearch.performClick()
        Screens.waitFor { adapter.data.any { it.title == "微课制作入门" } }
        // Exactly one title is left, so the new search replaced the old word's courses rather than
        // adding to them.
        assertEquals(listOf("微课制作入门"), adapter.data.map { it.title })
    }

    @Test
    fun choosingTheMostPopularSortReloadsTheLiveIndexInThatOrder() {
        val screen = Screens.open(LiveIndexActivity::class.java)
        @Suppress("UNCHECKED_CAST")
        val adapter = screen.binding.liveRecycle.adapter as com.chad.library.adapter.base.BaseQuickAdapter<com.drarero.model.LiveListItemBean, *>
        // The four seeded lives must be listed before sorting, so the check below sees a reload
        // and not the first load.
        Screens.waitFor { adapter.data.size >= 4 }
        screen.binding.sortLayout.performClick()
        // The sort menu is taken as the last BottomMenu in DialogX's running-dialog list, that is,
        // the one the tap has just shown.
        val menu = com.kongzue.dialogx.interfaces.BaseDialog.getRunningDialogList()
            .filterIsInstance<com.kongzue.dialogx.dialogs.BottomMenu>().last()
        // Picks index 1, the most-popular entry, through the menu's listener instead of a tap on
        // its row.
        menu.onMenuItemClickListener.onClick(menu, "最热", 1)
        // the seeded lives by sign-ups, most first
        val popular = listOf("大学语文的阅读课设计", "高等数学混合式教学实践", "新形态教材的课堂用法", "机械制图数字化教学")
        Screens.waitFor { adapter.data.map { it.title } == popular }
    }

    @Test
    fun aSortChosenWhileMoreLivesLoadListsOnlyTheNewSortsFirstPage() {
        // The server's store is private, so it is read by reflection to seed extra lives directly.
        val store = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get((RuntimeEnvironment.getApplication() as TestTeacherApplication).server)
        val first = store.javaClass.getDeclaredMethod("byId", String::class.java, Int::class.java).apply { isAccessible = true }.invoke(store, "lives", 1) as JsonObject
        val insert = store.javaClass.getDeclaredMethod("insert", String::class.java, JsonObject::class.java).apply { isAccessible = true }
        // 7 more lives with 1 to 7 sign-ups make 11: pages of 10 and 1
        repeat(7) { n -> insert.invoke(store, "lives", first.deepCopy().apply { remove("id"); addProperty("title", "直播 第${n + 1}讲"); addProperty("apply_num", n + 1) }) }
        val screen = Screens.open(LiveIndexActivity::class.java)
        @Suppress("UNCHECKED_CAST")
        val adapter = screen.binding.liveRecycle.adapter as com.chad.library.adapter.base.BaseQuickAdapter<com.drarero.model.LiveListItemBean, *>
        // A first page holds 10 of the 11 lives.
        Screens.waitFor { adapter.data.size == 10 }
        // the second page is asked for as pulling up asks it; its reply is in before the sort is chosen, not yet shown
        LiveIndexActivity::class.java.getDeclaredMethod("loadData").apply { isAccessible = true }.invoke(screen)
        val replies = ViewModelProvider(screen)[com.fenvonix.teacher.ui.liveroom.LiveViewModel::class.java].indexLiveListData
        // LiveData keeps a value posted from another thread in mPendingData until the main looper
        // delivers it; it holds NOT_SET while nothing is waiting.
        val pending = androidx.lifecycle.LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
        val none = androidx.lifecycle.LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds until the second page's reply is posted but not yet
        // delivered, because the main looper is not idled here.
        while (pending.get(replies) === none && System.currentTimeMillis() < end) Thread.sleep(10)
        screen.binding.sortLayout.performClick()
        val menu = com.kongzue.dialogx.interfaces.BaseDialog.getRunningDialogList()
            .filterIsInstance<com.kongzue.dialogx.dialogs.BottomMenu>().last()
        menu.onMenuItemClickListener.onClick(menu, "最热", 1)
        // Settling delivers the old second page and the new sort's reply together; only the new
        // sort's first page may end up in the list.
        StartPath.settle()
        // the most signed-up first: 120, 86, 40 and 15, then the new ones from 7 down
        assertEquals(listOf(4, 1, 2, 3, 11, 10, 9, 8, 7, 6), adapter.data.map { it.id })
    }

    @Test
    fun dismissingTheLiveSearchSortMenuWithoutAChoiceHidesTheMask() {
        val screen = Screens.open(HomeSearchResultActivity::class.java) { putExtra("search", "高等数学") }
        val live = screen.supportFragmentManager.findFragmentByTag("searchLiveResultFragment") as com.fenvonix.teacher.ui.homepage.SearchLiveResultFragment
        live.binding.tvSort.performClick()
        // Opening the sort menu shows a mask over the search results.
        assertEquals(View.VISIBLE, live.binding.maskView.visibility)
        com.kongzue.dialogx.interfaces.BaseDialog.getRunningDialogList()
            .filterIsInstance<com.kongzue.dialogx.dialogs.BottomMenu>().last().dismiss()
        Screens.waitFor { live.binding.maskView.visibility == View.GONE }
    }

    @Test
    fun aSearchDeletedFromTheHomeSearchHistoryStaysGone() {
        val search = Screens.open(HomeSearchTempPageActivity::class.java)
        search.binding.searchEdit.setText("大学语文")
        // Sends the search action through the editor, as the keyboard's search key does, so the
        // word is saved to the history.
        search.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StartPath.settle()
        // A newly opened screen loads the saved history, and its first row is the word just
        // searched.
        val history = Screens.rows(Screens.open(HomeSearchTempPageActivity::class.java).binding.searchHistoryRecycler, 1)
        history.getChildAt(0).findViewById<View>(R.id.ivDeleteHistoryItem).performClick()
        StartPath.settle()
        // A third screen gets its own ViewModel, since ViewModelProvider is keyed to the activity
        // it is given, so its history is loaded afresh rather than taken from memory.
        val again = ViewModelProvider(Screens.open(HomeSearchTempPageActivity::class.java))[HomeSearchTempPageViewModel::class.java].searchHistoryData
        Screens.waitFor { again.value != null }
        // The deleted word must not come back in the reloaded history.
        assertFalse(again.value!!.any { it.content == "大学语文" })
    }

    @Test
    fun aPreviewLessonWithNoRoomLinkYetOpensNothingForOneNotSignedUp() {
        val store = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get((RuntimeEnvironment.getApplication() as TestTeacherApplication).server)
        // byId returns the JSON object the store keeps, and the test changes that object in place
        // so the server's next reply carries the change.
        val live = store.javaClass.getDeclaredMethod("byId", String::class.java, Int::class.java).apply { isAccessible = true }.invoke(store, "lives", 2) as JsonObject
        // the first chapter's preview item as a live lesson whose room has no link yet
        live.getAsJsonArray("catalog")[0].asJsonObject.getAsJsonArray("_list")[0].asJsonObject.apply {
            // play_type 1 marks the item as a live lesson, and a JSON null player_url leaves its
            // room without a link.
            addProperty("play_type", 1); add("player_url", JsonNull.INSTANCE)
        }
        val screen = Screens.open(LiveDetailActivity::class.java) { putExtra("live_id", "2") }
        screen.binding.rlLiveCatalog.performClick()
        Screens.waitFor { screen.supportFragmentManager.fragments.any { it is LiveCatalogFragment } }
        val catalog = StartPath.fragment<LiveCatalogFragment>(screen).binding.expandedMenu
        Screens.waitFor { (catalog.expandableListAdapter?.groupCount ?: 0) > 0 }
        catalog.expandGroup(0)
        // Clears the queue of started activities so the check below sees only what the catalog tap
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        catalog.performItemClick(null, catalog.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0)
        // null means the tap started no screen at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }
}
