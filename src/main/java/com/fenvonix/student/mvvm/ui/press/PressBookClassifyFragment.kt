/*
 * Shows a press's book categories as two linked lists. initView reads the press id from the
 * arguments and asks the view model to load every category. When the result arrives with a
 * non-empty list, the observer fills the left list with the top-level categories and the right
 * list with the first category's children. Tapping a left item selects it and swaps in its
 * children on the right. Tapping a right item opens the book list for that child category and this
 * press.
 */
package com.fenvonix.student.mvvm.ui.press

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.fenvonix.student.activity.homepage.teacher.press.PressBookActivity
import com.fenvonix.student.databinding.FragmentPressClassifyBinding
import com.fenvonix.student.mvvm.adapter.PressClassifyChildAdapter
import com.drarero.model.PressClassifyItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PressBookClassifyFragment : Hilt_PressBookClassifyFragment<FragmentPressClassifyBinding>() {

    /**
     * Stays 0 until initView reads the argument. The right list's click handler sends it as text,
     * so a missing id reaches the next screen as "0".
     */
    private var pressId = 0

    private val vm by viewModels<PressHomepageViewModel>()

    companion object {
        private const val KEY_PRESS_ID = "keyPressId"
        private const val KEY_PRESS_NAME = "keyPressName"

        @JvmStatic
        fun newInstance(pressId: Int, pressName: String): PressBookClassifyFragment {
            val fragment = PressBookClassifyFragment()
            fragment.arguments = bundleOf(
                KEY_PRESS_ID to pressId,
                KEY_PRESS_NAME to pressName
            )
            return fragment
        }
    }

    override fun initView() {
        // A missing bundle and a missing key both fall back to 0.
        pressId = arguments?.getInt(KEY_PRESS_ID, 0) ?: 0
        vm.loadPressAllClassify(mapOf("press_id" to pressId))
    }

    override fun startObserve() {
        vm.allClassifyData.observe(this) {
            it.success?.run {
                // An empty list, or a result with no success value, leaves both lists without
                // adapters, so nothing is shown.
                if (list.isNotEmpty()) {
                    leftAdapter.setNewInstance(list as MutableList<PressClassifyItem>)
                    binding.rvLeftType.adapter = leftAdapter
                    // The right list starts with the first category's children. Index 0 is safe
                    // here only because of the emptiness check above.
                    rightAdapter.setNewInstance(list[0].childList as MutableList<PressClassifyItem>)
                    binding.rvRightType.adapter = rightAdapter
                }
            }
        }
    }

    /**
     * The adapter is built lazily on first use, which happens in the observer after the binding
     * exists. Its click listener can therefore touch the binding and rightAdapter.
     */
    private val leftAdapter: PressClassifyChildAdapter by lazy {
        PressClassifyChildAdapter().apply {
            setOnItemClickListener { _, _, position ->
                setSelectPosition(position)
                // Scrolling to the top before the data is swapped means the new child list is
                // shown from its start, not at the old scroll offset.
                binding.rvRightType.smoothScrollToPosition(0)
                rightAdapter.setNewInstance(getItem(position).childList as MutableList<PressClassifyItem>)
            }
        }
    }

    private val rightAdapter: PressClassifyChildAdapter by lazy {
        PressClassifyChildAdapter(1).apply {
            setOnItemClickListener { _, _, position ->
                PressBookActivity.startActivity(
                    currentContext,
                    getItem(position).title,
                    "${getItem(position).bookTypeId}",
                    "$pressId"
                )
            }
        }
    }

}
