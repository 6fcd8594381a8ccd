/*
 * Shows a press's book categories as two linked lists: top-level categories on the left and the
 * children of the chosen one on the right. initView reads the press id, lays the right list out as
 * a wrapping flexbox and asks the view model to load the categories. startObserve fills both lists
 * when the data arrives, starting the right list on the first category's children. Tapping a left
 * item swaps the right list's contents, and tapping a right item opens PressBookActivity with that
 * child's title, type id and the press id.
 */
package com.fenvonix.teacher.ui.press

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.fenvonix.student.databinding.FragmentPressClassifyBinding
import com.fenvonix.teacher.adapter.PressClassifyChildAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PressBookClassifyFragment : Hilt_PressBookClassifyFragment<FragmentPressClassifyBinding>() {

    private val vm by viewModels<PressViewModel>()
    private var pressId = 0
    private val leftAdapter by lazy {
        PressClassifyChildAdapter().also {
            it.setOnItemClickListener { _, _, position ->
                it.selectPosition = position
                // Scrolls back to the top so the new child list does not open at the old scroll
                // offset.
                binding.rvRightType.smoothScrollToPosition(0)
                rightAdapter.setNewInstance(it.getItem(position).childList)
            }
        }
    }

    private val rightAdapter by lazy {
        PressClassifyChildAdapter(1).also {
            it.setOnItemClickListener { _, _, position ->
                PressBookActivity.startActivity(
                    currentContext,
                    it.getItem(position).title,
                    it.getItem(position).bookTypeId,
                    pressId
                )
            }
        }
    }

    override fun initView() {
        binding.topBar.setLeftBackImgClick {
            activity?.finish()
        }
        // Both a missing bundle and a missing key fall back to 0, which is then sent as press_id.
        pressId = arguments?.getInt(KEY_PRESS_ID, 0) ?: 0
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        binding.rvRightType.layoutManager = flexboxLayoutManager
        vm.loadPressAllClassify(mapOf("press_id" to pressId))

    }

    override fun startObserve() {
        vm.allClassifyData.observe(this@PressBookClassifyFragment) {
            // The adapters are attached only here, so a null or empty result leaves both lists
            // blank.
            it.success?.data?.let { data ->
                if (data.isNotEmpty()) {
                    leftAdapter.setNewInstance(data)
                    binding.rvLeftType.adapter = leftAdapter
                    rightAdapter.setNewInstance(data[0].childList)
                    binding.rvRightType.adapter = rightAdapter
                }
            }
        }
    }

    companion object{
        private const val KEY_PRESS_ID = "keyPressId"
        private const val KEY_PRESS_NAME = "keyPressName"

        @JvmStatic
        fun newInstance(pressId: Int, pressName: String) =
            PressBookClassifyFragment().apply {
                arguments = bundleOf(Pair(KEY_PRESS_ID, pressId), (Pair(KEY_PRESS_NAME, pressName)))
            }

    }

}
