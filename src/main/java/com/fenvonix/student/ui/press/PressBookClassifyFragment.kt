/*
 * Shows a publisher's book categories in two panes. initView reads the publisher id from the
 * arguments and asks the view model to load that publisher's categories. startObserve then fills
 * the left pane with the top-level categories and the right pane with the first category's
 * children. Tapping a left entry swaps the right pane to that entry's children, and tapping a
 * right entry opens the book list for that child category and the publisher.
 */
package com.fenvonix.student.ui.press

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.fenvonix.student.adapter.PressClassifyChildAdapter
import com.fenvonix.student.data.bean.PressClassifyItem
import com.fenvonix.student.databinding.FragmentPressClassifyBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PressBookClassifyFragment :
    Hilt_PressBookClassifyFragment<FragmentPressClassifyBinding>() {
    /**
     * Stays 0 until initView reads the argument, and the right-pane click handler reads it
     * afterwards.
     */
    private var pressId: Int = 0

    private val vm by viewModels<PressHomepageViewModel>()

    private val leftAdapter by lazy {
        PressClassifyChildAdapter().apply {
            this.setOnItemClickListener { _, _, position ->
                this.setSelectPosition(position)
                // Scrolls the right pane back to its top so the newly selected category's children
                // start from the first item.
                binding.rvRightType.smoothScrollToPosition(0)
                rightAdapter.setNewInstance(this.getItem(position).childList as MutableList<PressClassifyItem>)
            }
        }
    }

    private val rightAdapter by lazy {
        PressClassifyChildAdapter(1).apply {
            this.setOnItemClickListener { _, _, position ->
                PressBookActivity.startActivity(
                    currentContext, getItem(position).title,
                    getItem(position).bookTypeId.toString(),
                    pressId.toString()
                )
            }
        }
    }

    companion object {
        /**
         * 出版社Id
         */
        private const val KEY_PRESS_ID: String = "keyPressId"

        /**
         * 出版社名称
         */
        private const val KEY_PRESS_NAME: String = "keyPressName"

        @JvmStatic
        fun newInstance(pressId: Int, pressName: String): PressBookClassifyFragment {
            // The values travel in the arguments bundle, which the fragment keeps across
            // re-creation.
            return PressBookClassifyFragment().apply {
                this.arguments = bundleOf(
                    KEY_PRESS_ID to pressId,
                    KEY_PRESS_NAME to pressName
                )
            }
        }
    }

    override fun initView() {
        // A missing bundle or key yields 0, which is still sent as press_id.
        pressId = arguments?.getInt(KEY_PRESS_ID, 0) ?: 0
        vm.loadPressAllClassify(mapOf("press_id" to pressId))
    }

    override fun startObserve() {
        vm.getAllClassifyData().observe(this@PressBookClassifyFragment) {
            it.success?.apply {
                // An empty result attaches neither adapter, so both panes stay blank.
                if (this.list.isNotEmpty()) {
                    leftAdapter.setNewInstance(this.list as MutableList<PressClassifyItem>)
                    binding.rvLeftType.adapter = leftAdapter
                    // The right pane starts with the children of the first top-level category.
                    rightAdapter.setNewInstance(this.list[0].childList as MutableList<PressClassifyItem>)
                    binding.rvRightType.adapter = rightAdapter
                }
            }
        }
    }
}
