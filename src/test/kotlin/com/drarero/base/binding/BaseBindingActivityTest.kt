package com.drarero.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.drarero.base.BaseActivity
import com.drarero.base.utils.ActivityCollector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

class ProbeBinding(private val root: FrameLayout) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ProbeBinding(FrameLayout(inflater.context))
    }
}

class ProbeActivity : BaseActivity<ProbeBinding>() {
    val calls = mutableListOf<String>()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        calls += "mOnCreate, content set: ${binding.root.parent != null}"
    }

    override fun startObserve() {
        calls += "startObserve"
    }
}

class ProbeFragment : BaseBindingFragment<ProbeBinding>() {
    val calls = mutableListOf<String>()

    override fun initView() {
        calls += "initView, root is the view: ${binding.root === view}"
    }

    override fun startObserve() {
        calls += "startObserve"
    }
}

@RunWith(RobolectricTestRunner::class)
class BaseBindingActivityTest {
    @Test
    fun screensInflateTheirBindingThenSetUpViewsBeforeObserving() {
        val controller = Robolectric.buildActivity(ProbeActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(listOf("mOnCreate, content set: true", "startObserve"), activity.calls)
        assertTrue(activity.getBinding() === activity.binding)

        val fragment = ProbeFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        assertEquals(listOf("initView, root is the view: true", "startObserve"), fragment.calls)

        controller.destroy()
        ActivityCollector.finishAll()
        assertFalse("a destroyed screen is no longer collected", activity.isFinishing)
    }
}
