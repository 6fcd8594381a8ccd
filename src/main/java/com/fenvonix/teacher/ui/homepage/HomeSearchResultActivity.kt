/*
 * Shows search results for one keyword in four fragments stacked in a single container, with a row
 * of tabs to switch between them. The keyword arrives as an intent extra. It is shown in the edit
 * box and handed to the view model, and the search button hands over the edited text again. Tabs
 * and fragments share positions 0 to 3, so a tab click or fragmentJump shows the fragment at that
 * index and hides the other three.
 */
package com.fenvonix.teacher.ui.homepage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityHomeSearchResultBinding
import com.fenvonix.teacher.adapter.HomeTabAdapter
import com.drarero.base.binding.BaseBindingActivity
import com.drarero.base.binding.PageName
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

/**
 * 首页搜索结果
 */
@PageName("首页搜索")
@AndroidEntryPoint
class HomeSearchResultActivity : Hilt_HomeSearchResultActivity<ActivityHomeSearchResultBinding>() {
    companion object {
        private const val SEARCH = "search"

        @JvmStatic
        fun startAct(context: Context, search: String) {
            val intent = Intent(context, HomeSearchResultActivity::class.java)
            val bundle = Bundle()
            bundle.putString(SEARCH, search)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Tab titles, whose order must match the fragment list in switchTo index for index, with 0 for
     * all results and 3 for online courses.
     */
    private val tabArray = arrayOf("全部", "教材", "直播课", "在线课程")
    private lateinit var searchAllResultFragment: SearchAllResultFragment
    private lateinit var searchBookResultFragment: SearchBookResultFragment
    private lateinit var searchLiveResultFragment: SearchLiveResultFragment
    private lateinit var searchOnlineResultFragment: SearchOnlineResultFragment

    private val homeTabAdapter by lazy {
        HomeTabAdapter().apply {
            setNewInstance(tabArray.toMutableList())
            // A click scrolls the tab into view, highlights it and shows the matching fragment, so
            // a click at position 2 shows the live-course fragment.
            setOnItemClickListener { _, _, position ->
                binding.tabRecycler.scrollToPosition(position)
                setSelectPosition(position)
                switchTo(position)
            }
        }
    }

    /**
     * Falls back to an empty string when the activity is opened without the extra.
     */
    private val openSearchStr by intentExtras<String>("search", "")
    private val vm: HomeSearchResultViewModel by viewModels()
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.searchEdit.setText(openSearchStr)
        vm.setCurrentSearchKey(openSearchStr)
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.tvSearch.setOnClickListener {
            vm.setCurrentSearchKey(binding.searchEdit.text.toString())
        }
        binding.tabRecycler.adapter = homeTabAdapter
        initFragment()
    }

    override fun startObserve() {

    }

    private fun initFragment() {
        // After recreation the fragment manager already holds the fragments, so they are reused by
        // tag instead of adding a second set. Finding the first tag is taken to mean all four
        // exist, since they are added in one transaction. If one were absent, its cast would
        // throw.
        val restoredAll = supportFragmentManager.findFragmentByTag("searchAllResultFragment") as? SearchAllResultFragment
        if (restoredAll != null) {
            searchAllResultFragment = restoredAll
            searchBookResultFragment = supportFragmentManager.findFragmentByTag("searchBookResultFragment") as SearchBookResultFragment
            searchLiveResultFragment = supportFragmentManager.findFragmentByTag("searchLiveResultFragment") as SearchLiveResultFragment
            searchOnlineResultFragment = supportFragmentManager.findFragmentByTag("searchOnlineResultFragment") as SearchOnlineResultFragment
            switchTo(0)
            return
        }
        val beginTransaction = supportFragmentManager.beginTransaction()
        searchAllResultFragment = SearchAllResultFragment.newInstance()
        searchBookResultFragment = SearchBookResultFragment.newInstance()
        searchLiveResultFragment = SearchLiveResultFragment.newInstance()
        searchOnlineResultFragment = SearchOnlineResultFragment.newInstance()
        beginTransaction.add(R.id.frameLayout, searchAllResultFragment, "searchAllResultFragment")
            .add(R.id.frameLayout, searchBookResultFragment,"searchBookResultFragment")
            .add(R.id.frameLayout, searchLiveResultFragment,"searchLiveResultFragment")
            .add(R.id.frameLayout, searchOnlineResultFragment,"searchOnlineResultFragment")
            .commit()
        // The commit leaves all four fragments visible, so this hides every one but the first,
        // leaving only the all-results tab on screen.
        switchTo(0)
    }

    private fun switchTo(position: Int) {
        val allFragments = listOf(
            searchAllResultFragment,
            searchBookResultFragment,
            searchLiveResultFragment,
            searchOnlineResultFragment
        )
        // Ignores positions outside 0..3, so a bad index leaves the current fragment showing.
        if (position !in allFragments.indices) return
        // Allowing state loss lets a switch made after the state is saved go through without
        // throwing.
        supportFragmentManager.beginTransaction().apply {
            allFragments.forEachIndexed { index, fragment ->
                if (index == position) {
                    show(fragment)
                } else {
                    hide(fragment)
                }
            }
        }.commitAllowingStateLoss()
    }

    /**
     * Public way to change the tab, for example from a fragment. Unlike a tab click, it does not
     * scroll the tab row.
     */
    fun fragmentJump(position: Int) {
        homeTabAdapter.setSelectPosition(position)
        switchTo(position)
    }
}
