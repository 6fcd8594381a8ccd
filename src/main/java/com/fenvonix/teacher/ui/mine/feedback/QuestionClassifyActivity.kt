/*
 * Shows the questions in one category. start packs a category id, name and bottom-menu flag into
 * the Intent extras, and the activity reads them back through delegated properties. mOnCreate sets
 * the title, list divider and empty view, then asks FeedbackViewModel for that category's
 * questions. startObserve puts each successful result into the adapter and toasts any error
 * message. Tapping a row opens AnswerActivity with that item's id.
 */
package com.fenvonix.teacher.ui.mine.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.fenvonix.student.databinding.ActivityQuestionClassifyBinding
import com.fenvonix.teacher.adapter.QuestionListAdapter
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.dp1
import com.drarero.base.ext.dp16
import com.drarero.base.ext.isVisible
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.core.ui.R
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@PageName("问题分类")
class QuestionClassifyActivity : Hilt_QuestionClassifyActivity<ActivityQuestionClassifyBinding>() {

	private val vm: FeedbackViewModel by viewModels()

	/**
	 * Falls back to 0 when the extra is absent, so the request in loadData then goes out with
	 * classify_id 0.
	 */
	private val classifyId: Int by intentExtras(CLASSIFY_ID, 0)
	private val classifyName: String by intentExtras(CLASSIFY_NAME, "")
	private val showBottomMenu: Boolean by intentExtras(SHOW_BOTTOM_MENU, false)

	private val questionMoreAdapter by lazy {
		QuestionListAdapter().apply {
			setOnItemClickListener { _, _, position ->
				val item = getItem(position)
				AnswerActivity.start(context, item.id)
			}
		}
	}

	override fun mOnCreate(savedInstanceState: Bundle?) {
		binding.topBar.setLeftBackImgClick { finish() }
		binding.topBar.setTitle(classifyName)

		binding.recyclerView.addItemDecoration(
			LineRecycleViewDivider(
				dp1.toInt(),
				dp16, ContextCompat.getColor(context, R.color.line_0d)
			)
		)
		binding.recyclerView.adapter = questionMoreAdapter
		questionMoreAdapter.setEmptyView(com.fenvonix.student.R.layout.view_empty_view)

		// The help entry shows only when the caller passed showBottomMenu as true; start defaults
		// it to false.
		binding.tvGetHelper.isVisible(showBottomMenu)
		binding.tvGetHelper.setOnClickListener {
			startActivity(Intent(context, UserHelpActivity::class.java))
			// Finishing here means going back from UserHelpActivity skips this list and returns to
			// the screen that opened it.
			finish()
		}
		loadData()
	}

	override fun startObserve() {
		vm.classifyQuestionData.observe(this) { model ->
			model.success?.let {
				// setNewInstance replaces the whole list, so a model with a null success leaves
				// the rows already shown.
				questionMoreAdapter.setNewInstance(it.toMutableList())
			}
			model.tipErrorMsg?.let { msg -> toast(msg) }
		}
	}

	private fun loadData() {
		// Map plus builds a new map in which the later pair wins, so classify_id overrides any key
		// of the same name in the defaults.
		vm.getClassifyQuestion(AppSettings.defaultParamMap + mapOf("classify_id" to classifyId))
	}

	companion object {

		private const val CLASSIFY_ID = "classifyId"
		private const val CLASSIFY_NAME = "classifyName"
		private const val SHOW_BOTTOM_MENU = "showBottomMenu"

		@JvmStatic
		fun start(
			context: Context,
			classifyId: Int,
			classifyName: String,
			showBottomMenu: Boolean = false
		) {
			// These keys must match the ones read by the intentExtras delegates, or the activity
			// falls back to their defaults.
			val bundle = bundleOf(
				CLASSIFY_ID to classifyId,
				CLASSIFY_NAME to classifyName,
				SHOW_BOTTOM_MENU to showBottomMenu
			)
			Intent(context, QuestionClassifyActivity::class.java).run {
				putExtras(bundle)
				context.startActivity(this)
			}
		}
	}
}
