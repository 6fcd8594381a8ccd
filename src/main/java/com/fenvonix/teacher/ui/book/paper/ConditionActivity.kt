/*
 * Filter screen: the caller passes an open type, an optional select type and its earlier chosen
 * params. On create it asks the view model for the condition groups, and the observer marks the
 * options already chosen before showing them. Reset clears every mark. Confirm packs the marked
 * ids of each group into a comma-joined param, posts them with the open type on EventBus, and
 * closes the screen.
 */
package com.fenvonix.teacher.ui.book.paper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.databinding.ActivityConditionBinding
import com.fenvonix.teacher.adapter.ConditionAdapter
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.BaseActivity
import com.drarero.base.binding.PageName
import com.fenvonix.student.bean.textbook.ConditionBean
import com.fenvonix.student.bean.textbook.ConditionListBean
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

/**
 * 条件筛选
 */
@AndroidEntryPoint
@PageName(value = "教材筛选选择")
class ConditionActivity : Hilt_ConditionActivity<ActivityConditionBinding>() {

    companion object {

        /**
         * Leaves out the select type, so selectType falls back to 0 here.
         */
        @JvmStatic
        fun start(context: Context, openType: Int, oldParamList: MutableList<RequestParamBean>) {
            val bundle = bundleOf(
                OPEN_TYPE to openType,
                OPEN_PARAM to oldParamList
            )
            val intent = Intent(context, ConditionActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * The select type given here is sent to the server as is_special_type when the conditions
         * are loaded.
         */
        @JvmStatic
        fun start(
            context: Context,
            selectType: Int,
            openType: Int,
            oldParamList: MutableList<RequestParamBean>
        ) {
            val bundle = bundleOf(
                OPEN_TYPE to openType,
                OPEN_PARAM to oldParamList,
                KEY_SELECT_TYPE to selectType,
            )
            val intent = Intent(context, ConditionActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        private const val OPEN_TYPE = "openType"
        private const val KEY_SELECT_TYPE = "keySelectType"
        private const val OPEN_PARAM = "openParam"
    }

    private val selectType: Int by intentExtras(KEY_SELECT_TYPE, 0)
    private val openType: Int by intentExtras(OPEN_TYPE, 0)

    /**
     * Filled from scratch by getSelect on each confirm.
     */
    private val requestParamList = arrayListOf<RequestParamBean>()

    /**
     * An absent extra gives an empty list, so nothing is preselected.
     */
    private val oldParamList: MutableList<RequestParamBean> by intentExtras(OPEN_PARAM, arrayListOf<RequestParamBean>())

    private val vm: ConditionViewModel by viewModels()

    private val conditionAdapter = ConditionAdapter()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "筛选"
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.btnReset.setOnClickListener {
            reset()
        }
        binding.btnConfirm.setOnClickListener {
            getSelect()
        }
        initCondition()
        getConditionData()
    }

    override fun startObserve() {
        // A success result fills the list and an error message is shown as a toast; a result can
        // trigger either branch or both.
        vm.conditionData.observe(this) { result ->
            result.success?.let {
                setSelectItem(it)
            }
            result.tipErrorMsg?.let {
                toast(it)
            }
        }
    }

    private fun initCondition() {
        binding.conditionRecycle.layoutManager = LinearLayoutManager(context)
        binding.conditionRecycle.adapter = conditionAdapter
    }

    private fun getConditionData() {
        // With Map plus, keys from defaultParamMap replace equal keys on the left, so an
        // is_special_type in the defaults would override selectType.
        val map = mapOf<String, Any>("is_special_type" to selectType) + AppSettings.defaultParamMap
        vm.getCondition(map)
    }

    private fun setSelectItem(list: MutableList<ConditionBean>) {//页面初始化时给条件赋值

        val resultList = arrayListOf<ConditionBean>()
        resultList.addAll(list)

        // Options are marked in place on the received beans. Example: the old param key "grade"
        // with value "3,5" marks the options with ids 3 and 5 in the group whose myField is
        // "grade". The split does not trim, so "3, 5" would not match id 5.
        oldParamList.forEach { param ->
            resultList.forEach { condition ->
                if (condition.myField == param.key) {
                    val valueList = param.value.split(",")

                    val paramInList: List<ConditionListBean> = condition.list

                    paramInList.forEach {
                        if (valueList.contains(it.id.toString())) {
                            it.select = true
                        }
                    }
                }
            }
        }
        conditionAdapter.setNewInstance(resultList)
    }

    private fun reset() {
        conditionAdapter.data.forEach { param ->
            param.list.forEach {
                it.select = false
            }
        }
        // A full refresh is needed because the select flags change inside existing items without
        // the adapter being told.
        conditionAdapter.notifyDataSetChanged()
    }

    private fun getSelect() {
        requestParamList.clear()
        conditionAdapter.data.forEach { param ->

            val inList = arrayListOf<Int>()

            param.list.forEach {
                if (it.select) {
                    inList.add(it.id)
                }
            }
            // The list of ids [3, 5] prints as "[3, 5]" and becomes "3,5", the same format that
            // setSelectItem splits. A group with nothing marked gives "" and is left out below.
            val format =
                inList.toString().replace(" ", "").replace("[", "").replace("]", "")

            if(format.isNotEmpty()){
                val paramBean = RequestParamBean(
                    param.myField,
                    format
                )
                requestParamList.add(paramBean)
            }
        }
        Log.e(TAG, "getSelect: $requestParamList")
        // Subscribers tell which opener asked by the openType inside SelectCondition.
        EventBus.getDefault().post(SelectCondition(openType, requestParamList))
        finish()
    }

}
