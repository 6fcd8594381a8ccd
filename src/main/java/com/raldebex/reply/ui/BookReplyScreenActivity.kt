/*
 * Shows a filter screen for book replies. It loads the filter groups (supplier, reply type, audit
 * status) from the view model and lets the user pick one option per group from a bottom menu. It
 * returns the picks as a JSON object that maps each group's param to the chosen option's code.
 * Each pick is written into the loaded data's selectPos, and confirm reads it back from there.
 * SelectBookReplyScreenContracts launches the screen and turns its result into that JSON string,
 * or into null.
 */
package com.raldebex.reply.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import com.raldebex.reply.databinding.ReplyActivityReplyScreenBinding
import com.google.gson.GsonBuilder
import com.kongzue.dialogx.dialogs.BottomMenu
import com.cyronia.base.binding.PageName
import com.cyronia.base.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint

@PageName("回告筛选")
@AndroidEntryPoint
class BookReplyScreenActivity :
    Hilt_BookReplyScreenActivity<ReplyActivityReplyScreenBinding>() {
    companion object {
        /**
         * A custom result code rather than RESULT_OK. parseResult accepts only this code, so
         * leaving through the back button, which sets no result, yields null.
         */
        private const val SELECT_SCREEN_RESULT_CODE = 0x27F9
        private const val KEY_SELECT_SCREEN_DATA = "keySelectScreenData"
    }

    private val vm: BookReplyManagerViewModel by viewModels()
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }

        vm.getReplyScreen()

        binding.clSelectSupplier.setClick {
            // Does nothing until the filter data has loaded. The chosen index is stored on the
            // group object itself, so it lasts as long as that loaded data does.
            vm.screenParentData.value?.success?.dealerList?.let { it2 ->
                BottomMenu.show(it2.child.map {
                    it.showTitle
                }).setMessage("请选择供应商").setOnMenuItemClickListener { dialog, text, index ->
                    it2.selectPos = index
                    binding.clSelectSupplier.setItemDetails(text)
                    false
                }
            }
        }

        binding.clSelectReplyType.setClick {
            vm.screenParentData.value?.success?.typeList?.let { it2 ->
                BottomMenu.show(it2.child.map {
                    it.showTitle
                }).setMessage("请选择回告类型").setOnMenuItemClickListener { dialog, text, index ->
                    it2.selectPos = index
                    binding.clSelectReplyType.setItemDetails(text)
                    false
                }
            }
        }

        binding.clSelectStatus.setClick {
            vm.screenParentData.value?.success?.auditList?.let { it2 ->
                BottomMenu.show(it2.child.map {
                    it.showTitle
                }).setMessage("请选择审核状态").setOnMenuItemClickListener { dialog, text, index ->
                    it2.selectPos = index
                    binding.clSelectStatus.setItemDetails(text)
                    false
                }
            }
        }

        // Does nothing if no data has loaded. Groups the user never picked keep selectPos below 0
        // and are left out of the map. For example, picking only the second supplier and an audit
        // status gives two entries, in the order dealer then audit, because LinkedHashMap keeps
        // insertion order.
        binding.tvConfirm.setOnClickListener {
            vm.screenParentData.value?.success?.apply {
                val gMap: MutableMap<String, String> = LinkedHashMap()
                if (dealerList.selectPos >= 0) {
                    gMap[dealerList.param] = dealerList.child[dealerList.selectPos].code
                }
                if (typeList.selectPos >= 0) {
                    gMap[typeList.param] = typeList.child[typeList.selectPos].code
                }
                if (auditList.selectPos >= 0) {
                    gMap[auditList.param] = auditList.child[auditList.selectPos].code
                }
                val gson = GsonBuilder().create()
                val jObj = gson.toJson(gMap)

                val intent = Intent()
                intent.putExtra(KEY_SELECT_SCREEN_DATA, jObj)
                setResult(SELECT_SCREEN_RESULT_CODE, intent)
                finish()
            }
        }
    }

    override fun startObserve() {
        // Each group's row visibility depends on whether that group has any options.
        vm.screenParentData.observe(this) {
            it.success?.let {
                binding.clSelectSupplier.isVisible(it.dealerList.child.isNotEmpty())
                binding.clSelectReplyType.isVisible(it.typeList.child.isNotEmpty())
                binding.clSelectStatus.isVisible(it.auditList.child.isNotEmpty())
            }
        }
    }

    class SelectBookReplyScreenContracts : ActivityResultContract<Unit, String?>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(context, BookReplyScreenActivity::class.java)
        }

        /**
         * Any other result code, or a missing intent, gives null. The caller then cannot tell a
         * cancel from an empty selection, which still returns "{}".
         */
        override fun parseResult(resultCode: Int, intent: Intent?): String? {
            if (resultCode == SELECT_SCREEN_RESULT_CODE && intent != null) {
                return intent.getStringExtra(KEY_SELECT_SCREEN_DATA)
            }
            return null
        }
    }
}
