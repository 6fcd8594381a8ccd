/*
 * Lets the user assemble at most six course tags, starting from the tags handed over by the
 * launching intent. Tags can be typed in, picked from saved tag search history, or removed with a
 * delete icon. A tag picked from history moves out of the history list into the selected list.
 * Every change to the selected list refreshes the "n/6" counter. The confirm button posts the
 * selected list on the default EventBus and closes the screen.
 */
package com.fenvonix.student.ui.homepage.teacher.dynamic

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.adapter.homepage.VideoAdaptCourseHistoryAdapter
import com.fenvonix.student.adapter.homepage.VideoAdaptCourseSelectTagAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.CommonTagBean
import com.fenvonix.student.bean.enums.SearchTypeEnum
import com.fenvonix.student.databinding.ActivityChooseCourseAdaptTagBinding
import com.fenvonix.student.util.UserSearchHistoryUtils
import com.cyronia.base.ext.hideSoftInput
import org.greenrobot.eventbus.EventBus

class ChooseCourseAdaptTagActivity : BaseBindingActivity<ActivityChooseCourseAdaptTagBinding>() {

    /**
     * Tapping a tag's delete icon removes that tag and recounts, which frees a slot under the
     * six-tag limit.
     */
    private val selectTagAdapter:VideoAdaptCourseSelectTagAdapter =
        VideoAdaptCourseSelectTagAdapter().apply {
            animationEnable=true
            addChildClickViewIds(R.id.ivDel)
            setOnItemChildClickListener { _, view, position ->
                when(view.id){
                    R.id.ivDel->{
                        remove(getItem(position))
                        setSelectedCount()
                    }
                }
            }
        }

    private val historyTagAdapter:VideoAdaptCourseHistoryAdapter =
        VideoAdaptCourseHistoryAdapter().apply {
            // With fewer than six selected, the tapped history entry is added as a tag, the
            // counter is updated, and the entry is then removed from history. With six selected,
            // nothing moves and a toast is shown.
            setOnItemClickListener { _, _, position ->
                if(selectTagAdapter.data.size<6) {
                    selectTagAdapter.addData(CommonTagBean(getItem(position)))
                    setSelectedCount()
                    remove(getItem(position))
                }else{
                    toast("最多选择六个标签哦")
                }
            }
        }

    /**
     * Order matters: incoming tags are loaded first so the counter reflects them, then listeners
     * are wired, then history is filled.
     */
    override fun mOnCreate(savedInstanceState:Bundle?) {
        getBundle()
        initView()
        getHistoryTag()
    }

    /**
     * If the bundle or its list is absent, the selected list stays empty and the counter is not
     * set here.
     */
    private fun getBundle(){
        val mBundle=intent.getBundleExtra(KEY_BUNDLE)
        if(mBundle!=null){
            val items=mBundle.getParcelableArrayList<CommonTagBean>(KEY_TAG_DATA)
            if(items!=null){
                selectTagAdapter.setNewInstance(items)
                setSelectedCount()
            }
        }
    }

    private fun initView(){
        binding.topBar.apply {
            addLeftBackImgButton().setOnClickListener {
                finish()
            }
            getCenterText()?.textSize=18f
            val okText=addRightTextView(R.id.top_bar_right_ok,"确定")
            okText.textSize=16f
            okText.setOnClickListener {
                // Subscribers receive the adapter's current data list as the event object.
                EventBus.getDefault().post(selectTagAdapter.data)
                finish()
            }
        }
        binding.rvSelectedTag.adapter=selectTagAdapter
        binding.rvHistoryTag.adapter=historyTagAdapter
        // Acts only when a key event with ENTER arrives. Blank or whitespace-only input is
        // ignored. Unlike the add button, a tag added this way is not saved to search history. The
        // listener always returns false.
        binding.edInputTitle.setOnEditorActionListener { textView, _, event ->
            if (event != null) {
                if(event.keyCode==KeyEvent.KEYCODE_ENTER){
                    if(selectTagAdapter.data.size<6){
                        if("${textView.text}".trim().isEmpty()){
                            return@setOnEditorActionListener false
                        }
                        selectTagAdapter.addData(CommonTagBean("${textView.text}".trim()))
                        setSelectedCount()
                        binding.edInputTitle.text.clear()
                        textView.hideSoftInput()
                    }else{
                        toast("最多六个标签哦")
                        textView.hideSoftInput()
                    }
                }
            }
            false
        }
        // Adds the trimmed input as a tag and records it in DYNAMIC_TAG search history. Blank
        // input returns before the keyboard is hidden. For example, with five tags, " math "
        // becomes the sixth tag "math".
        binding.tvAddTag.setOnClickListener {
            if(selectTagAdapter.data.size<6) {
                if("${binding.edInputTitle.text}".trim().isEmpty()){
                    return@setOnClickListener
                }
                //选中这个标签
                selectTagAdapter.addData(CommonTagBean("${binding.edInputTitle.text}".trim()))
                //保存搜索记录
                UserSearchHistoryUtils.saveSearchHistory("${binding.edInputTitle.text}".trim(),SearchTypeEnum.DYNAMIC_TAG.typeId)
                setSelectedCount()
                binding.edInputTitle.text.clear()
            }else{
                toast("最多选择六个标签哦")
            }
            binding.edInputTitle.hideSoftInput()
        }
    }

    /**
     * 获取历史记录
     */
    private fun getHistoryTag(){
        // Only history stored under the DYNAMIC_TAG type id is shown.
        val items=UserSearchHistoryUtils.getSearchHistory(context,SearchTypeEnum.DYNAMIC_TAG.typeId)
        historyTagAdapter.setNewInstance(items)
    }

    @SuppressLint("SetTextI18n")
    private fun setSelectedCount(){
        // For example, three selected tags display "3/6".
        val total=selectTagAdapter.data.size
        binding.tvTagCount.text="$total/6"
    }

    override fun activityName(): String = "添加课程标签"

    companion object{
        private const val KEY_TAG_DATA  = "keyTagData"
        private const val KEY_BUNDLE    = "keyBundle"
        @JvmStatic
        fun start(context:Context,data:List<CommonTagBean>){
            val intent=Intent(context,ChooseCourseAdaptTagActivity::class.java)
            val bundle=bundleOf(KEY_TAG_DATA to data)
            intent.putExtra(KEY_BUNDLE,bundle)
            context.startActivity(intent)
        }
    }
}
