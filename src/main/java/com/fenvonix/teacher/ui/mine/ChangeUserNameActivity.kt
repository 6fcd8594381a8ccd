/*
 * Lets the user edit their cached nickname and save it through ChangeUserNameViewModel. mOnCreate
 * adds a bold "保存" text button to the top bar, then initClick fills the field from KVManager.
 * saveUserName rejects an empty name, otherwise sends the default parameters plus "name".
 * startObserve reacts to updateUserInfoData: after a save it caches the new name, then either
 * shows a points dialog or closes the page. An error carrying code 200 is handled as a success
 * whose details sit in its msg.
 */
package com.fenvonix.teacher.ui.mine

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.util.TypedValue
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.fenvonix.student.databinding.ActivityChangeUserNameBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
import com.drarero.base.binding.PageName
import com.drarero.base.ext.dp6
import com.drarero.core.ui.R
import com.drarero.model.FinishTaskBean
import com.drarero.ui.widget.dialog.CompleteTaskDialog
import com.dylanc.longan.doOnClick
import com.dylanc.longan.getCompatColor
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint

/**
 * 修改用户名
 */
@PageName("修改用户名")
@AndroidEntryPoint
class ChangeUserNameActivity : Hilt_ChangeUserNameActivity<ActivityChangeUserNameBinding>() {

    private val vm by viewModels<ChangeUserNameViewModel>()

    /**
     * Set only when a save earns points. It is kept as a field so the confirm listener can be
     * attached before show().
     */
    private var taskDialog: CompleteTaskDialog? = null

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "修改用户名"
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        val topRightOk = TextView(context).apply {
            text = "保存"

            typeface = Typeface.DEFAULT_BOLD

            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

            setTextColor(getCompatColor(R.color.black))

            compoundDrawablePadding = dp6.toInt()
        }
        topRightOk.doOnClick(1000) {
            saveUserName()
        }
        val iconParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        // The button is added under the top_bar_right_ok id, sized to wrap its text.
        binding.topBar.addRightView(topRightOk, com.fenvonix.student.R.id.top_bar_right_ok, iconParams)
        initClick()
    }


    private fun initClick() {
        // Reads the same "userNickname" key that a save writes, so the field shows the last saved
        // name, or stays blank if none is cached.
        val userName = KVManager.getString("userNickname", "")
        binding.edUserName.setText(userName)
        // The 16-character cap is set after the prefill, so it limits later typing. A cached name
        // is shown as stored.
        binding.edUserName.filters = arrayOf(InputFilter.LengthFilter(16))
        binding.ivClearText.setOnClickListener {
            binding.edUserName.setText("")
        }
    }


    /**
     * 保存用户名
     */
    private fun saveUserName() {
        // Only an empty string is rejected. A name of spaces passes and is sent as typed.
        if (binding.edUserName.text.toString().isEmpty()) {
            binding.tvErrMsg.text = "用户名不可为空哦"
            return
        }
        // Map plus map builds a new map in which the right side wins. If the default map also has
        // "name", the typed name replaces it.
        vm.upUserName(
            AppSettings.getDefaultParamMap() + mapOf(
                "name" to binding.edUserName.text.toString()
            )
        )
    }


    private fun onCurrentFinish() {
        finish()
    }


    override fun startObserve() {
        // success, tipErrorMsg and errorWithCode are checked one after another, so each non-null
        // field runs its own branch.
        vm.updateUserInfoData.observe(this) { it ->
            it.success?.let {
                toast("修改成功")
                KVManager.put("userNickname", binding.edUserName.text.toString())
                val pointCount = it.pointsNum
                val taskName = it.pointsTitle
                // The dialog appears only for a positive count with a title. For example,
                // pointsNum 0 closes the page at once.
                if (pointCount > 0 && taskName != null) {
                    showCompleteTaskDialog(pointCount, taskName)
                } else {
                    onCurrentFinish()
                }
            }
            it.tipErrorMsg?.let { str -> toast(str) }
            it.errorWithCode?.let { dataCode ->
                if (dataCode.code == 200) {
                    // A code 200 here still counts as success: msg holds FinishTaskBean JSON. If
                    // msg does not parse, the name is still cached and the page closes.
                    kotlin.runCatching {
                        // A null msg skips this block with no exception, so neither the dialog nor
                        // finish runs.
                        dataCode.msg?.let {
                            val gson = GsonBuilder().create()
                            val finishTaskBean: FinishTaskBean =
                                gson.fromJson(it, object : TypeToken<FinishTaskBean>() {}.type)
                            KVManager.put("userNickname", binding.edUserName.text.toString())
                            val pointCount = finishTaskBean.pointsNum
                            val taskName = finishTaskBean.pointsTitle
                            if (pointCount > 0 && taskName != null) {
                                showCompleteTaskDialog(pointCount, taskName)
                            } else {
                                onCurrentFinish()
                            }
                        }
                    }.onFailure {
                        // Only this fallback path shows the "修改成功" toast. A msg that parses shows
                        // none.
                        toast("修改成功")
                        KVManager.put("userNickname", binding.edUserName.text.toString())
                        onCurrentFinish()
                    }
                } else {
                    // Any code other than 200 just shows the server's msg, and the page stays
                    // open.
                    toast(dataCode.msg)
                }
            }

        }
    }


    /**
     * Confirming opens TaskCenterActivity. This page does not call finish here.
     */
    private fun showCompleteTaskDialog(pointCount: Int, taskName: String) {
        taskDialog = CompleteTaskDialog(context, pointCount, taskName)
        taskDialog?.setOnConfirmClickListener {
            startActivity(Intent(context, TaskCenterActivity::class.java))
        }
        taskDialog?.show()
    }

    /**
     * Only calls super, and taskDialog is not dismissed here.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

}
