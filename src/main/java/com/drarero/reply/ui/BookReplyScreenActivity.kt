/*
 * Shows a filter screen for book replies with three pickable rows (supplier, reply type, audit
 * status), filled from the options the view model loads in `vm.getReplyScreen()`. Each row opens a
 * bottom menu of option titles and stores the picked index on that option list. Confirm turns the
 * picked options into a JSON map and returns it to the caller. `SelectBookReplyScreenContracts`
 * launches the screen and reads that JSON back.
 */
package com.drarero.reply.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import com.drarero.base.binding.PageName
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.toJson
import com.drarero.feature.reply.databinding.ReplyActivityReplyScreenBinding
import com.kongzue.dialogx.dialogs.BottomMenu
import dagger.hilt.android.AndroidEntryPoint

@PageName("回告筛选")
@AndroidEntryPoint
class BookReplyScreenActivity :
    Hilt_BookReplyScreenActivity<ReplyActivityReplyScreenBinding>() {
    private val vm: BookReplyManagerViewModel by viewModels()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }

        // The request starts before the click handlers are set. Until `screenParentData` holds a
        // value with non-null `success`, every row click and the confirm button do nothing.
        vm.getReplyScreen()
        binding.clSelectSupplier.setClick {
            vm.screenParentData.value?.success?.dealerList?.run {
                BottomMenu.show(this.child.map { it.showTitle })
                    .setMessage("请选择供应商")
                    .setOnMenuItemClickListener { dialog, text, index ->
                        selectPos = index
                        // `selectPos` here is the field of the `run` receiver (`dealerList`), so
                        // the picked index lives on the shared data object, and confirm reads it
                        // later. The row then shows the picked title.
                        binding.clSelectSupplier.setItemDetails(text.toString())
                        false
                    }
            }
        }
        binding.clSelectReplyType.setClick {
            vm.screenParentData.value?.success?.typeList?.run {
                BottomMenu.show(this.child.map { it.showTitle })
                    .setMessage("请选择回告类型")
                    .setOnMenuItemClickListener { dialog, text, index ->
                        selectPos = index
                        // Same pattern as the supplier row: the index is stored on `typeList`.
                        binding.clSelectReplyType.setItemDetails(text.toString())
                        false
                    }
            }
        }
        binding.clSelectStatus.setClick {
            vm.screenParentData.value?.success?.auditList?.run {
                BottomMenu.show(this.child.map { it.showTitle })
                    .setMessage("请选择审核状态")
                    .setOnMenuItemClickListener { dialog, text, index ->
                        selectPos = index
                        // Same pattern again: the index is stored on `auditList`.
                        binding.clSelectStatus.setItemDetails(text.toString())
                        false
                    }
            }
        }

        binding.tvConfirm.setOnClickListener {
            vm.screenParentData.value?.success?.run {
                val map = mutableMapOf<String, Any?>()
                // A negative `selectPos` means that row was never picked, so its key is left out
                // of the map. Example: picking the second supplier sets `selectPos` to 1, which
                // writes `dealerList.child[1].code` under `dealerList.param`.
                if (dealerList.selectPos >= 0) {
                    val item = dealerList.child[dealerList.selectPos]
                    map[dealerList.param] = item.code
                }
                if (typeList.selectPos >= 0) {
                    val item = typeList.child[typeList.selectPos]
                    map[typeList.param] = item.code
                }
                if (auditList.selectPos >= 0) {
                    val item = auditList.child[auditList.selectPos]
                    map[auditList.param] = item.code
                }

                // The result is a JSON object whose keys are the lists' `param` names. If nothing
                // was picked, the map is empty.
                val json = map.toJson()
                val intent = Intent()
                intent.putExtra(KEY_SELECT_SCREEN_DATA, json)
                // A custom result code is used instead of `RESULT_OK`. `parseResult` accepts only
                // this code.
                setResult(SELECT_SCREEN_RESULT_CODE, intent)
                finish()
            }
        }
    }

    override fun startObserve() {
        vm.screenParentData.observe(this) {
            it.success?.run {
                // A row whose option list is empty is hidden, so the user can't open an empty
                // menu.
                binding.clSelectSupplier.isVisible(this.dealerList.child.isNotEmpty())
                binding.clSelectReplyType.isVisible(this.typeList.child.isNotEmpty())
                binding.clSelectStatus.isVisible(this.auditList.child.isNotEmpty())
            }
        }
    }


    /**
     * Takes no input and yields the filter JSON, or null when the screen closes any other way.
     */
    class SelectBookReplyScreenContracts :
        ActivityResultContract<Unit, String?>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(context, BookReplyScreenActivity::class.java)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): String? {
            // Leaving with the back button or the top-bar back image sets no result, so the code
            // is `RESULT_CANCELED` and this returns null.
            return if (resultCode == SELECT_SCREEN_RESULT_CODE && intent != null) {
                intent.getStringExtra(KEY_SELECT_SCREEN_DATA)
            } else {
                null
            }
        }
    }

    companion object {
        private const val SELECT_SCREEN_RESULT_CODE = 10233
        private const val KEY_SELECT_SCREEN_DATA = "keySelectScreenData"
    }
}
