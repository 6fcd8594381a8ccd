/*
 * An Android screen for choosing tags for an adaptive video. It starts from tags passed in through
 * start(), lets the user type new tags or pick saved history entries, and posts the chosen list on
 * the default EventBus when "确定" is tapped. selectTagAdapter holds the chosen tags and
 * historyTagAdapter holds the saved history. Every add or remove calls setSelectedCount so the
 * "n/6" counter stays in step. mOnCreate reads the passed tags before it loads the history.
 */
package com.fenvonix.student.ui.activity.homepage.teacher.dynamic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.adapter.homepage.VideoAdaptCourseHistoryAdapter
import com.fenvonix.student.adapter.homepage.VideoAdaptCourseSelectTagAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.CommonTagBean
import com.fenvonix.student.bean.enums.SearchTypeEnum
import com.fenvonix.student.databinding.ActivityChooseCourseAdaptTagBinding
import com.fenvonix.student.ext.hideSoftInput
import com.fenvonix.student.util.UserSearchHistoryUtils
import org.greenrobot.eventbus.EventBus

/**
 *   @desc : 给自适应视频选择标签
 */
class ChooseCourseAdaptTagActivity:BaseBindingActivity<ActivityChooseCourseAdaptTagBinding>() {

    
    /**
     * Holds the chosen tags. Its delete icon removes that tag and refreshes the counter.
     */
    private val selectTagAdapter = VideoAdaptCourseSelectTagAdapter().apply {
        animationEnable = true
        addChildClickViewIds(R.id.ivDel)
        setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivDel){
                remove(getItem(position))
                setSelectedCount()
            }
        }
    }
    /**
     * Tapping a history entry moves it into the chosen list: it is added there and removed from
     * history, so it cannot be picked twice from history on this screen. With 5 chosen, one more
     * is allowed, which brings the total to 6.
     */
    private val historyTagAdapter = VideoAdaptCourseHistoryAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            if (selectTagAdapter.data.size<6){
            selectTagAdapter.addData(CommonTagBean(getItem(position)))
            setSelectedCount()
                remove(getItem(position))
            } else {
                toast("最多选择六个标签哦")
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        getBundle()
        initView()
        getHistoryTag()
    }

    private fun getBundle() {
        // If the bundle or list is absent, the chosen list starts empty and the counter is not
        // updated.
        intent.getBundleExtra(KEY_BUNDLE)?.apply {
            getParcelableArrayList<CommonTagBean>(KEY_TAG_DATA)?.let { data ->
                selectTagAdapter.setNewInstance(data)
                setSelectedCount()
            }
        }
    }

    private fun initView() {
        binding.topBar.apply {
            addLeftBackImgButton().setOnClickListener { finish() }
            centerText?.setTextSize(TypedValue.COMPLEX_UNIT_SP,18f)
            addRightTextView(R.id.top_bar_right_ok, "确定").apply {
                this.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
                this.setOnClickListener {
                    // Posts the adapter's own data list, with every chosen tag, to any subscriber
                    // for that list type.
                    EventBus.getDefault().post(selectTagAdapter.data)
                    finish()
                }
            }
        }

        binding.rvSelectedTag.adapter = selectTagAdapter
        binding.rvHistoryTag.adapter = historyTagAdapter

        // Only an event whose key code is Enter adds a tag. actionId is ignored, so an IME action
        // that arrives with a null keyEvent adds nothing. Unlike the add button, this path does
        // not save the tag to history.
        binding.edInputTitle.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER){
                if (selectTagAdapter.data.size<6){
                    // Blank input adds nothing. Returning false lets the editor's default action
                    // handling run.
                    if (textView.text.toString().trim().isEmpty()) return@setOnEditorActionListener false
                    selectTagAdapter.addData(CommonTagBean(textView.text.toString().trim()))
                    setSelectedCount()
                    binding.edInputTitle.text.clear()
                    textView.hideSoftInput()
                } else {
                    toast("最多六个标签哦")
                    textView.hideSoftInput()
                }
            }
            // Always returns false, so the editor's default handling still runs after a tag is
            // added or refused.
            false
        }
        
        // Blank input returns early without hiding the keyboard. Otherwise the trimmed text is
        // added, saved to DYNAMIC_TAG history and cleared, and the keyboard is hidden whether or
        // not the limit was hit.
        binding.tvAddTag.setOnClickListener { 
            if (selectTagAdapter.data.size<6){
                if (binding.edInputTitle.text.toString().trim().isEmpty()) return@setOnClickListener
                selectTagAdapter.addData(CommonTagBean(binding.edInputTitle.text.toString().trim()))
                UserSearchHistoryUtils.saveSearchHistory(context,binding.edInputTitle.text.toString().trim(),SearchTypeEnum.DYNAMIC_TAG.typeId)
                setSelectedCount()
                binding.edInputTitle.text.clear()
            } else {
                toast("最多选择六个标签哦")
            }
            binding.edInputTitle.hideSoftInput()
        }
    }

    /**
     * Reads the same DYNAMIC_TAG history that the add button writes, so tags added by button show
     * up here the next time the screen opens.
     */
    private fun getHistoryTag() {
        val history = UserSearchHistoryUtils.getSearchHistory(context, SearchTypeEnum.DYNAMIC_TAG.typeId)
        historyTagAdapter.setNewInstance(history)
    }

    private fun setSelectedCount() {
        // For example, 4 chosen tags show "4/6".
        val count = selectTagAdapter.data.size
        binding.tvTagCount.text = "$count/6"
    }

    companion object{
        private const val KEY_BUNDLE = "keyBundle"
        private const val KEY_TAG_DATA = "keyTagData"

        @JvmStatic
        fun start(context: Context,data: List<CommonTagBean>) {
            val intent = Intent(context,ChooseCourseAdaptTagActivity::class.java)
            intent.putExtra(KEY_BUNDLE, bundleOf(KEY_TAG_DATA to data))
            context.startActivity(intent)
        }
    }

    override fun activityName(): String = "添加课程标签"
}
