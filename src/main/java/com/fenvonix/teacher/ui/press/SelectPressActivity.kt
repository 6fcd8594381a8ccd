/*
 * Lets the user pick one or more presses from a server-fetched list and returns the chosen press
 * IDs to the caller as a comma-separated string. Callers launch it through SelectPressContracts or
 * start, with open type 6 and any previously chosen IDs. mOnCreate sets up the top bar and refresh
 * layout, then calls loadData, which asks the view model for the list. startObserve marks items
 * whose IDs appear in the incoming string before passing them to the adapter. Tapping a row
 * toggles its selectStake flag, and the confirm button collects the flagged IDs and returns them
 * with a custom result code.
 */
package com.fenvonix.teacher.ui.press

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivitySelectPressBinding
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.BaseBindingActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.isVisible
import com.drarero.model.PagingBean
import com.fenvonix.student.bean.press.PressListItem
import com.drarero.model.ResultModel
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@PageName("选择出版社")
class SelectPressActivity : Hilt_SelectPressActivity<ActivitySelectPressBinding>() {
    companion object{
        //打开类型
        private const val KEY_OPEN_TYPE = "keyOpenType"
        //已选出版社ID
        private const val KET_OPEN_PRESS_ID_STR = "keyOpenPressIdStr"

        //返回数据
        private const val SELECTED_PRESS_ID_STR_DATA = "selectPressIdsData"
        /**
         * This is a custom result code, not RESULT_OK. parseResult accepts only this value, so
         * leaving through the back button gives the caller null.
         */
        private const val SELECTED_PRESS_RESULT_CODE = 10189

        @JvmStatic
        fun start(context: Context,pressIds:String){
            val bundle = bundleOf(
                KEY_OPEN_TYPE to 6,
                KET_OPEN_PRESS_ID_STR to pressIds
            )
            val intent = Intent(context, SelectPressActivity::class.java).putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private val vm: SelectPressViewModel by viewModels()

    /**
     * Only open type 6 loads data and shows the confirm button; with any other value, including
     * the default 0, the list stays empty.
     */
    private val openType by intentExtras(KEY_OPEN_TYPE,0)

    private val openPressIdsStr by intentExtras(KET_OPEN_PRESS_ID_STR,"")

    private val pressAdapter by lazy {
        PressAdapter().apply {
            // The item is changed in place and setData rebinds that row, so the check icon follows
            // the flag.
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                item.selectStake = !item.selectStake
                setData(position,item)
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "选择出版社"
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        if(openType == 6){
            binding.searchLayout.isVisible(false)
            binding.topBar.addRightTextView(R.id.top_bar_right_commit,"确定")
                .setOnClickListener {
                    onSelectClick()
                }
            binding.refreshLayout.setEnableLoadMore(false)
        }
        binding.refreshLayout.setOnRefreshListener {
            loadData()
            // The refresh animation ends after a fixed 1800 ms delay, whether or not the request
            // has returned.
            binding.refreshLayout.finishRefresh(1800)
        }
        // Load-more calls the same loadData without any page parameter; for type 6 it is disabled
        // above.
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        loadData()
    }

    override fun startObserve() {
        vm.pressListData.observe(this){
            it.success?.let {result ->
                if(openPressIdsStr.isNotEmpty()){
                    // IDs are matched as strings: "3,7" marks the items whose pressId.toString()
                    // is "3" or "7"; "3, 7" would not match 7.
                    val selectPressIds = openPressIdsStr.split(",")
                    if(selectPressIds.isNotEmpty()){
                        result.records?.forEach { item ->
                            if(selectPressIds.contains(item.pressId.toString())){
                                item.selectStake = true
                            }
                        }
                    }
                }
                // The list is replaced wholesale, so a refresh drops taps made since; only the IDs
                // in the launch string are marked again.
                pressAdapter.setNewInstance(result.records)
            }
        }
    }

    private fun onSelectClick(){
        val allData = pressAdapter.data
        // For example, items 3 (selected), 5 and 7 (selected) give "3,7". With nothing selected
        // the string is empty, so a toast is shown and the page stays open.
        val selectData = allData.filter {
            it.selectStake
        }.map { it.pressId }.joinToString(",")

        if(selectData.isEmpty()){
            toast("请选择要筛选的出版社")
            return
        }
        val intent = Intent()
        intent.putExtra(SELECTED_PRESS_ID_STR_DATA,selectData)
        setResult(SELECTED_PRESS_RESULT_CODE,intent)
        finish()
    }

    private fun loadData(){
        if(openType == 6){
            // The request uses the shared default parameters plus type=6; with map "+", this type
            // entry replaces any default key of the same name.
            val map = AppSettings.getDefaultParamMap()  + mapOf("type" to openType)
            vm.getPressList(map)
        }
    }

    private inner class PressAdapter : BaseQuickAdapter<PressListItem,BaseViewHolder>(R.layout.item_courseware_press){
        override fun convert(holder: BaseViewHolder, item: PressListItem) {
            holder.setText(R.id.press_name, item.pressName)
            holder.setGone(R.id.ic_select,!item.selectStake)
        }
    }

    class SelectPressContracts: ActivityResultContract<String?,String?>(){

        override fun createIntent(context: Context, input: String?): Intent {
            val intent = Intent(context, SelectPressActivity::class.java)
            intent.putExtra(KEY_OPEN_TYPE,6)
            intent.putExtra(KET_OPEN_PRESS_ID_STR,input)
            return intent
        }

        /**
         * The result is null when the user left without confirming or the extra is absent.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): String? {
            if(resultCode  == SELECTED_PRESS_RESULT_CODE){
                return intent?.getStringExtra(SELECTED_PRESS_ID_STR_DATA)
            }
            return null
        }
    }
}
