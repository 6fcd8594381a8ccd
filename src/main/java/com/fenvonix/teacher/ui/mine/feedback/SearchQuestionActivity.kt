/*
 * Searches questions by keyword. Each text change and each search action on the input sends a
 * keyword request through FeedbackViewModel. startObserve then replaces the list with every
 * successful result. An empty-keyword request runs once on create. When the list is empty, an
 * inflated empty view offers a link to FeedbackActivity.
 */
package com.fenvonix.teacher.ui.mine.feedback

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.databinding.ActivitySearchQuestionBinding
import com.fenvonix.student.databinding.ViewEmptyQuestionBinding
import com.fenvonix.teacher.adapter.QuestionListAdapter
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.hideSoftInput
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@PageName("问题搜索页面")
class SearchQuestionActivity : Hilt_SearchQuestionActivity<ActivitySearchQuestionBinding>() {

	private val vm: FeedbackViewModel by viewModels()

	private val searchQuestionAdapter by lazy {
		QuestionListAdapter().apply {
			setOnItemClickListener { _, _, position ->
				val item = getItem(position)
				AnswerActivity.start(context, item.id)
			}
		}
	}

	override fun mOnCreate(savedInstanceState: Bundle?) {
		binding.topBar.title = "问题搜索"
		binding.topBar.setLeftBackImgClick { finish() }

		binding.recyclerView.layoutManager = LinearLayoutManager(context)
		binding.recyclerView.adapter = searchQuestionAdapter
		ViewEmptyQuestionBinding.inflate(layoutInflater).run {
			feedback.setOnClickListener {
				startActivity(Intent(context, FeedbackActivity::class.java))
			}
			searchQuestionAdapter.setEmptyView(this.root)
		}

		binding.edSearch.setOnEditorActionListener { v, actionId, _ ->
			v.hideSoftInput()
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				// Trims spaces and control characters at or below ' ', so "  abc\n" is sent as
				// "abc".
				val value = binding.edSearch.text.toString().trim { it <= ' ' }
				loadData(value)
			}
			// Returning false reports the action as unhandled, so the editor's default handling
			// still runs.
			false
		}
		// This runs before the watcher is attached, so the initial empty search is sent only once.
		loadData("")
		binding.edSearch.addTextChangedListener(object : TextWatcher {

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				// Each keystroke sends the raw, untrimmed text, so typing "ab" sends "a" and then
				// "ab".
				loadData(s.toString())
			}

			override fun afterTextChanged(s: Editable?) {}

		})
	}

	override fun startObserve() {
		vm.searchQuestionListData.observe(this) { model ->
			model.success?.let {
				// Only success is read. A failed model leaves the current rows, and no error
				// message is shown.
				searchQuestionAdapter.setNewInstance(it.toMutableList())
			}
		}
	}

	/**
	 * The keyword pair comes last in the map sum, so it overrides any keyword entry in the default
	 * parameters.
	 */
	private fun loadData(keyword: String) {
		vm.searchQuestion(
			AppSettings.defaultParamMap + mapOf("keyword" to keyword)
		)
	}
}
