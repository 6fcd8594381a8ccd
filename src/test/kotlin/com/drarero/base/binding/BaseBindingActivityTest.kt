/*
 * Drives a real activity and a probe fragment through Robolectric to check that the binding base
 * classes inflate their views and set them up. The activity is started with one chapter in its
 * bundle. The test then checks that the binding's root is the view shown on screen and that the
 * chapter list holds that one entry. A ProbeFragment added to the same activity logs its setup
 * callbacks in the order they arrive. Destroying the activity afterwards must drop it from
 * ActivityCollector.
 */
package com.drarero.base.binding

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.drarero.base.utils.ActivityCollector
import com.fenvonix.teacher.data.bean.BookCatalogListBean
import com.fenvonix.teacher.ui.epub.EpubBookDirectoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Its root is a bare FrameLayout, so it needs no layout resource.
 */
class ProbeBinding(private val root: FrameLayout) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ProbeBinding(FrameLayout(inflater.context))
    }
}

class ProbeFragment : BaseBindingFragment<ProbeBinding>() {
    val calls = mutableListOf<String>()

    override fun initView() {
        // Records whether binding already holds the fragment's view when initView runs.
        calls += "initView, root is the view: ${binding.root === view}"
    }

    override fun startObserve() {
        calls += "startObserve"
    }
}

@RunWith(RobolectricTestRunner::class)
class BaseBindingActivityTest {
    @Test
    fun screensInflateTheirBindingAndSetUpTheirViews() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EpubBookDirectoryActivity::class.java)
            .putExtra(
                EpubBookDirectoryActivity.EXT_BUNDLE,
                bundleOf(EpubBookDirectoryActivity.KEY_LIST to arrayListOf(BookCatalogListBean(1, "第一章")))
            )
        val controller = Robolectric.buildActivity(EpubBookDirectoryActivity::class.java, intent).setup()
        val screen = controller.get()
        // The binding's root must be the view setContentView placed under android.R.id.content.
        assertSame(screen.binding.root, screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The one BookCatalogListBean passed in the bundle becomes the adapter's single item.
        assertEquals(1, screen.binding.rvDirectory.adapter?.itemCount)

        val fragment = ProbeFragment()
        screen.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        // initView must run once, with the binding attached, and before startObserve.
        assertEquals(listOf("initView, root is the view: true", "startObserve"), fragment.calls)

        // destroy has to run before finishAll: a screen still collected would be finished and
        // isFinishing would turn true.
        controller.destroy()
        ActivityCollector.finishAll()
        assertFalse("a destroyed screen is no longer collected", screen.isFinishing)
    }
}
