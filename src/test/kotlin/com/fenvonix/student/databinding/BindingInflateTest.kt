package com.fenvonix.student.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.fenvonix.student.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /** MainV2Activity maps page positions to the bottom menu's items in order. */
    @Test
    fun mainScreenBindsItsBottomMenuInPageOrder() {
        val binding = ActivityMainV2Binding.inflate(inflater)
        val menu = binding.bottomNav.menu
        assertEquals(
            listOf(R.id.home_page, R.id.digital_book, R.id.mine),
            (0 until menu.size()).map { menu.getItem(it).itemId }
        )
    }

    /** The digital-book list finds the views of its included empty view, and its list is the refresh layout's content. */
    @Test
    fun digitalBookListBindsItsIncludedEmptyViewAndRefreshContent() {
        val binding = FragmentDigitalBookListBinding.inflate(inflater)
        binding.vEmpty.tvTip.setText(R.string.tip_121)
        assertEquals("暂无收藏的数字教材", binding.vEmpty.tvTip.text.toString())
        assertSame(binding.refreshLayout, binding.rvDigitalBook.parent)
    }

    /** The tip dialog's layout carries the tags its data binding reads: the bound texts reach their views. */
    @Test
    fun tipDialogBindsItsTitleAndContent() {
        val root = inflater.inflate(R.layout.dialog_tip_know, null, false)
        val binding = DialogTipKnowBindingImpl(null, root)
        binding.setTipTitle("提示")
        binding.setTipContent("当前数字教材已有学生开始学习")
        binding.executePendingBindings()
        assertEquals("提示", binding.tvTitle.text.toString())
        assertEquals("当前数字教材已有学生开始学习", binding.tvTipContent.text.toString())
    }
}
