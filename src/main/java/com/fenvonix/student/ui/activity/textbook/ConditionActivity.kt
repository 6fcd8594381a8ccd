/*
 * Shows a screen of filter conditions loaded from the server and returns the user's picks as
 * key/value parameters. `start` packs an open type and any earlier parameters into a nested
 * bundle, and `getBundle` unpacks them. `getConditionData` fetches the groups, `setSelectItem`
 * pre-marks the items that match the earlier parameters, and the list is then handed to the
 * adapter. On confirm, `getSelect` posts the selections through EventBus with the open type echoed
 * back, then closes the screen.
 */
package com.fenvonix.student.ui.activity.textbook

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.adapter.textbook.ConditionAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseArrayBean
import com.fenvonix.student.bean.textbook.ConditionBean
import com.fenvonix.student.bean.textbook.ConditionListBean
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.fenvonix.student.databinding.ActivityConditionBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import org.greenrobot.eventbus.EventBus

class ConditionActivity :
    BaseBindingActivity<ActivityConditionBinding>() {

    private val conditionAdapter = ConditionAdapter()
    private val conditionData = mutableListOf<ConditionBean>()
    /**
     * Filled by `getSelect` with one entry per condition group that has at least one selected
     * item, then posted in a `SelectCondition`.
     */
    private val requestParamList = mutableListOf<RequestParamBean>()

    /**
     * Not used here except to be sent back unchanged in the posted `SelectCondition`.
     */
    private var openType = 0
    private var oldParamList: List<RequestParamBean>? = null

    override fun mOnCreate(savedInstanceState: Bundle?) {
        getBundle()
        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }
        initCondition()
        getConditionData()
    }

    private fun getBundle() {
        // With no bundle, `openType` stays 0 and `oldParamList` stays null, so nothing is
        // pre-selected.
        intent?.getBundleExtra(OPEN_BUNDLE)?.apply {
            openType = getInt(OPEN_TYPE, 0)
            oldParamList = getParcelableArrayList(OPEN_PARAM)
        }
    }

    override fun activityName(): String {
        return "\u7b5b\u9009"
    }

    private fun initCondition() {
        binding.conditionRecycle.layoutManager = LinearLayoutManager(context)
        binding.conditionRecycle.adapter = conditionAdapter
    }

    @SuppressLint("CheckResult")
    private fun getConditionData() {
        RetrofitClient.inStance.service.getCondition(userId, roleType)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({ bean: BaseArrayBean<ConditionBean> ->
                if (bean.error == 200) {
                    // The data must be added before `setSelectItem` runs, because that method
                    // marks items inside `conditionData`.
                    conditionData.addAll(bean.data)
                    setSelectItem()
                } else {
                    toast(bean.errMsg)
                }
            }, { throwable ->
                toast("\u83b7\u53d6\u6761\u4ef6\u7b5b\u9009\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5")
                Log.e(TAG, "getConditionData:${throwable.message} ")
            }, {
                // The completion callback hands the marked list to the adapter; under RxJava it
                // does not run after an error, so a failed request leaves the list empty.
                conditionAdapter.setNewInstance(conditionData)
            })
    }

    // Marks the items that were selected in the previously passed parameters
    private fun setSelectItem() {
        // Matches each earlier parameter to the group whose `field` equals its key. For example,
        // key value "3,7" splits into "3" and "7", so items with id 3 or 7 get selected. The
        // comparison is on exact strings, so a value written as "3, 7" would not match id 7.
        oldParamList?.forEach { oldParam ->
            conditionData.forEach {
                if (it.field == oldParam.key) {
                    val oldValue = oldParam.value.split(",")
                    it._list.forEach { condition: ConditionListBean ->
                        if (condition.id.toString() in oldValue) {
                            condition.select = true
                        }
                    }
                }
            }
        }
    }

    fun onConditionClick(view: View) {
        when (view.id) {
            R.id.btnConfirm -> {
                getSelect()
            }
            R.id.btnReset -> {
                reset()
            }
        }
    }

    private fun reset() {
        // Clears the flags on the adapter's own data in place; the full refresh redraws every row.
        conditionAdapter.data.forEach { adapterCondition ->
            adapterCondition._list.forEach {
                it.select = false
            }
        }
        conditionAdapter.notifyDataSetChanged()
    }

    private fun getSelect() {
        conditionAdapter.data.forEach { adapterCondition ->
            val selectList = mutableListOf<Int>()
            adapterCondition._list.forEach {
                if (it.select) {
                    selectList.add(it.id)
                }
            }
            // Selected ids as a comma-separated string
            val value = selectList
                .toString()
                .replace(" ", "")
                .replace("[", "")
                .replace("]", "")
            // Example: ids [3, 7] become "[3, 7]", then "3,7" after the replacements. A group with
            // no selections gives an empty string and is left out.
            if (value.isNotEmpty()) {
                requestParamList.add(RequestParamBean(adapterCondition.field, value))
            }
        }
        Log.e(TAG, "getSelect: $requestParamList")
        // The post happens before `finish`, so the receiver gets the result as this screen closes.
        EventBus.getDefault().post(SelectCondition(openType, requestParamList))
        finish()
    }

    companion object {
        private const val OPEN_BUNDLE = "openBundle"
        private const val OPEN_TYPE = "openType"
        private const val OPEN_PARAM = "openParam"

        @JvmStatic
        fun start(context: Context, openType: Int, oldParamList: List<RequestParamBean>?) {
            // The values are nested under `OPEN_BUNDLE`, which is the key `getBundle` reads back.
            val bundle = bundleOf(
                OPEN_TYPE to openType,
                OPEN_PARAM to oldParamList
            )
            Intent(context, ConditionActivity::class.java)
                .putExtra(OPEN_BUNDLE, bundle)
                .let(context::startActivity)
        }
    }
}
