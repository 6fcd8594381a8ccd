/*
 * Provides a filter screen that loads condition groups from the server, marks options chosen in an
 * earlier filter, and returns the user's choice. start packs openType, the previous params and
 * optionally selectType into one bundle under OPEN_BUNDLE. getBundle must run first in mOnCreate,
 * because the request needs selectType and setSelectItem needs oldParamList. Reset clears all
 * marks. Confirm builds one comma-joined parameter for each group that has selections, posts the
 * result with openType over EventBus, then closes the screen.
 */
package com.fenvonix.student.ui.book.paper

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
import com.fenvonix.student.bean.textbook.ConditionBean
import com.drarero.model.RequestParamBean
import com.fenvonix.student.bean.textbook.SelectCondition
import com.fenvonix.student.databinding.ActivityConditionBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

import org.greenrobot.eventbus.EventBus

class ConditionActivity : BaseBindingActivity<ActivityConditionBinding>() {

    /**
     * Returned unchanged inside SelectCondition, so the receiver can tell which screen opened the
     * filter.
     */
    private var openType: Int = 0

    private var oldParamList: List<RequestParamBean>? = null

    /**
     * Stays 0 when the screen was started through the overload that takes no selectType.
     */
    private var selectType: Int = 0

    private val conditionAdapter = ConditionAdapter()

    private val conditionData: MutableList<ConditionBean> = mutableListOf()

    /**
     * Only ever appended to, in getSelect. The screen finishes right after that, so the list is
     * built once.
     */
    private val requestParamList: MutableList<RequestParamBean> = mutableListOf()

    override fun activityName() = "筛选"

    override fun mOnCreate(savedInstanceState: Bundle?) {

        getBundle()

        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }

        initCondition()

        getConditionData()

    }

    private fun getBundle() {
        // Without the bundle all three fields keep their defaults: 0, null and 0.
        intent?.getBundleExtra(OPEN_BUNDLE)?.let { bundle ->
            openType = bundle.getInt(OPEN_TYPE, 0)
            oldParamList = bundle.getParcelableArrayList<RequestParamBean>(OPEN_PARAM)
            selectType = bundle.getInt(KEY_SELECT_TYPE, 0)
        }
    }

    private fun initCondition() {
        binding.conditionRecycle.apply {
            layoutManager = LinearLayoutManager(this@ConditionActivity.context)
            adapter = conditionAdapter
        }
    }

    private fun getConditionData() {
        RetrofitClient.inStance.service.getCondition(userId, roleType, selectType)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(
                Consumer {
                    // Marks are applied before the list reaches the adapter, so previous choices
                    // show up already selected.
                    if (it.error == 200) {
                        conditionData.addAll(it.data)
                        setSelectItem()
                    } else {
                        toast(it.errMsg)
                    }
                },
                Consumer<Throwable> {
                    toast("获取条件筛选失败,请稍后重试")
                    Log.e(TAG, "getConditionData:${it.message} ")
                },
                Action {
                    conditionAdapter.setNewInstance(conditionData)
                }
            )
    }

    /**
     * Matches by comparing each option id as a string. For example, an old param with key "grade"
     * and value "3,5" marks the options with ids 3 and 5 in the group whose field is "grade".
     * Marks are only ever set here, never cleared.
     */
    private fun setSelectItem() {
        oldParamList?.forEach { requestParamBean ->

            conditionData.forEach { conditionBean ->

                if (conditionBean.field == requestParamBean.key) {
                    val valueList = requestParamBean.value.split(",")
                    conditionBean._list.forEach { subBean ->
                        if (valueList.contains(subBean.id.toString())) {
                            subBean.select = true
                        }
                    }
                }

            }
        }
    }

    fun onConditionClick(view: View) {
        // Any view id other than btnReset and btnConfirm is ignored.
        when (view.id) {
            R.id.btnReset -> {
                reset()
            }
            R.id.btnConfirm -> {
                getSelect()
            }
        }
    }

    private fun reset() {
        // Clears each option in place across all groups, then redraws the whole list.
        conditionAdapter.data.forEach { conditionBean ->
            conditionBean._list.forEach {
                it.select = false
            }
        }
        conditionAdapter.notifyDataSetChanged()
    }

    private fun getSelect() {

        conditionAdapter.data.forEachIndexed { _, conditionBean ->

            val list = mutableListOf<Int>()
            conditionBean._list.forEach { conditionSubBean ->
                if (conditionSubBean.select) list.add(conditionSubBean.id)
            }


            // Turns the selected ids into a comma list. For example, [2, 7] gives "[2, 7]", which
            // becomes "2,7". A group with nothing selected gives "" and is skipped by the length
            // check below.
            var value: String =
                list.toString().replace(" ", "").replace("[", "").replace("]", "")

            if (value.length > 0) {
                val requestParamBean = RequestParamBean(conditionBean.field, value)
                requestParamList.add(requestParamBean)
            }

        }

        Log.e(TAG, "getSelect: $requestParamList")

        // Posted before finish, so subscribers receive the openType and the parameters while this
        // screen is still closing.
        EventBus.getDefault().post(SelectCondition(openType, requestParamList))

        finish()
    }

    companion object {
        private const val OPEN_BUNDLE = "openBundle"
        private const val OPEN_TYPE = "openType"
        private const val OPEN_PARAM = "openParam"
        private const val KEY_SELECT_TYPE = "keySelectType"

        @JvmStatic
        fun start(
            context: Context,
            selectType: Int,
            openType: Int,
            oldParamList: List<RequestParamBean>?
        ) {
            val starter = Intent(context, ConditionActivity::class.java)
            val bundle = bundleOf(
                OPEN_TYPE to openType,
                OPEN_PARAM to oldParamList,
                KEY_SELECT_TYPE to selectType
            )
            starter.putExtra(OPEN_BUNDLE, bundle)
            context.startActivity(starter)
        }

        /**
         * This overload leaves out selectType, so getBundle reads 0 for it.
         */
        @JvmStatic
        fun start(context: Context, openType: Int, oldParamList: List<RequestParamBean>?) {
            val starter = Intent(context, ConditionActivity::class.java)
            val bundle = bundleOf(
                OPEN_TYPE to openType,
                OPEN_PARAM to oldParamList
            )
            starter.putExtra(OPEN_BUNDLE, bundle)
            context.startActivity(starter)
        }
    }

}
