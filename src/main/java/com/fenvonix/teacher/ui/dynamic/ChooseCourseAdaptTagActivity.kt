/*
 * Lets the user pick at most six course tags, starting from a list handed in through start and
 * showing earlier typed tags as history chips. Both chip lists are FlexboxLayoutManager rows that
 * wrap. Tags come in by typing and pressing Enter, by the add button, or by tapping a history
 * chip, which moves it into the selected list. Each add or removal refreshes the n/6 counter.
 * Confirming posts the selected list on EventBus and closes the page.
 */
package com.fenvonix.teacher.ui.dynamic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityChooseCourseAdaptTagBinding
import com.fenvonix.teacher.adapter.homepage.VideoAdaptCourseHistoryAdapter
import com.fenvonix.teacher.adapter.homepage.VideoAdaptCourseSelectTagAdapter
import com.fenvonix.teacher.bean.CommonTagBean
import com.fenvonix.teacher.bean.enums.SearchTypeEnum
import com.fenvonix.teacher.util.UserSearchHistoryUtils
import com.drarero.interface1.PageName
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.cyronia.base.ext.hideSoftInput
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@PageName("添加课程标签")
@AndroidEntryPoint
class ChooseCourseAdaptTagActivity :
    Hilt_ChooseCourseAdaptTagActivity<ActivityChooseCourseAdaptTagBinding>() {

    /**
     * Created in init, so their listeners are already set when mOnCreate fills and attaches them.
     */
    private val selectTagAdapter: VideoAdaptCourseSelectTagAdapter
    private val historyTagAdapter: VideoAdaptCourseHistoryAdapter

    init {
        selectTagAdapter = VideoAdaptCourseSelectTagAdapter().apply {
            this.animationEnable = true
            // The ivDel id must be registered here, or the child click listener below never fires
            // for the delete icon.
            addChildClickViewIds(R.id.ivDel)
        }.apply {
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.ivDel) {
                    remove(getItem(position))
                    //修改标签个数
                    setSelectedCount()
                }
            }
        }
        historyTagAdapter = VideoAdaptCourseHistoryAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (selectTagAdapter.data.size < 6) {
                    selectTagAdapter.addData(CommonTagBean(getItem(position)))
                    setSelectedCount()
                    // Adding to the other adapter leaves this list's positions unchanged, so
                    // getItem(position) still returns the tapped entry when it is removed.
                    remove(getItem(position))
                } else {
                    toast("最多选择六个标签哦")
                }
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // getBundle fills the selected adapter before initView attaches it to its RecyclerView.
        getBundle()
        initView()
        getHistoryTag()
    }

    private fun getBundle() {
        val bundle = intent.getBundleExtra(KEY_BUNDLE)
        val tagData = bundle?.getParcelableArrayList<CommonTagBean>(KEY_TAG_DATA)
        // With no bundle or no list, the selected list stays as created and the counter text is
        // not set.
        tagData?.let {
            selectTagAdapter.setNewInstance(it)
            setSelectedCount()
        }
    }

    private fun initView() {
        binding.topBar.apply {
            addLeftBackImgButton().setOnClickListener {
                finish()
            }
            centerText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            addRightTextView(R.id.top_bar_right_ok, "确定").apply {
                textSize = 16f
                setOnClickListener {
                    // Posts the adapter's own data list, so subscribers get its current contents,
                    // including deletions made on this page.
                    EventBus.getDefault().post(selectTagAdapter.data)
                    finish()
                }
            }
        }
        binding.rvSelectedTag.apply {
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
            adapter = selectTagAdapter
        }
        binding.rvHistoryTag.apply {
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
            adapter = historyTagAdapter
        }
        // Only a non-null key event with the Enter code adds a tag. An IME action sent with a null
        // event does nothing. Unlike the add button, this path does not save the tag to search
        // history. The listener always returns false.
        binding.edInputTitle.setOnEditorActionListener { view, _, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                if (selectTagAdapter.data.size < 6) {
                    if (view.text.toString().trim().isEmpty()) {
                        // Blank input returns here, before the keyboard is hidden.
                        return@setOnEditorActionListener false
                    }
                    selectTagAdapter.addData(CommonTagBean(view.text.toString().trim()))
                    setSelectedCount()
                    binding.edInputTitle.text.clear()
                    view.hideSoftInput()
                } else {
                    toast("最多六个标签哦")
                    view.hideSoftInput()
                }
            }
            false
        }
        binding.tvAddTag.setOnClickListener {
            if (selectTagAdapter.data.size < 6) {
                if (binding.edInputTitle.text.toString().trim().isEmpty()) {
                    return@setOnClickListener
                }
                selectTagAdapter.addData(CommonTagBean(binding.edInputTitle.text.toString().trim()))
                //保存输入的标签到搜索历史
                UserSearchHistoryUtils.saveSearchHistory(
                    binding.edInputTitle.text.toString().trim(),
                    SearchTypeEnum.DYNAMIC_TAG.typeId
                )
                setSelectedCount()
                binding.edInputTitle.text.clear()
            } else {
                toast("最多选择六个标签哦")
            }
            // Runs after both the add and the over-limit branches, but not after the early return
            // for blank input.
            binding.edInputTitle.hideSoftInput()
        }
    }

    /**
     * 搜索历史记录
     */
    private fun getHistoryTag() {
        // Reads the history saved under the same DYNAMIC_TAG type id that the add button writes
        // to.
        val searchHistory =
            UserSearchHistoryUtils.getSearchHistory(context, SearchTypeEnum.DYNAMIC_TAG.typeId)
        historyTagAdapter.setNewInstance(searchHistory)
    }

    /**
     * 设置标签总数
     */
    private fun setSelectedCount() {
        val size = selectTagAdapter.data.size
        // For example, four selected tags show as "4/6".
        binding.tvTagCount.text = "$size/6"
    }

    /**
     * Left empty; this page reads no observable data.
     */
    override fun startObserve() {
    }

    companion object {
        private const val KEY_BUNDLE = "keyBundle"
        private const val KEY_TAG_DATA = "keyTagData"

        /**
         * 跳转页面
         * @param context
         */
        @JvmStatic
        fun start(context: Context, data: List<CommonTagBean>) {
            val intent = Intent(context, ChooseCourseAdaptTagActivity::class.java)
            val bundle = bundleOf(
                KEY_TAG_DATA to data,
            )
            intent.putExtra(KEY_BUNDLE, bundle)
            context.startActivity(intent)
        }
    }
}
