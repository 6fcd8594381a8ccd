/*
 * Shows a teacher a paged list of textbooks filtered by category tabs, and submits the chosen book
 * as a selection request that the server may answer by asking for confirmation. mOnCreate wires
 * the tab and book adapters and the refresh layout, then calls loadData, which sends the current
 * page and classifyId and either replaces or appends the list. Choosing a book may pass through a
 * new-version prompt, then always through the type dialog, which records bookType and
 * selectedBookPos, resets the three ensure flags and calls selectBook. onRequestSuccess handles
 * the result for request code 66: it finishes on 200, or shows a prompt on 405, 407 or 408 whose
 * confirm button sets one flag to 1 and sends the request again. The shared mutable state is page,
 * classifyId, selectedBookPos, bookType and the ensure flags.
 */
package com.fenvonix.student.ui.bookselect.teacher

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import autodispose2.ObservableSubscribeProxy

import com.fenvonix.student.R
import com.fenvonix.student.adapter.bookselect.SelectTextbookClassifyAdapter
import com.fenvonix.student.adapter.bookselect.SelectTextbookResAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.base.NoBodyBean
import com.fenvonix.student.bean.bookselect.ClassifyBookBean
import com.fenvonix.student.bean.bookselect.TextbookClassifyData
import com.fenvonix.student.databinding.ActivitySelectTextbookBinding
import com.fenvonix.student.network.INetResult
import com.fenvonix.student.network.RetrofitManager
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.network.teacher.RequestBookSelectionApi
import com.fenvonix.student.ui.book.paper.BookDetailActivity
import com.fenvonix.student.util.ActivityTaskManager
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.student.widget.dialog.SelectBookSuccessDialog
import com.fenvonix.student.widget.dialog.SelectBookTypeDialog
import com.fenvonix.student.widget.recyclerview.CenterLayoutManager
import com.scwang.smart.refresh.layout.constant.RefreshState

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

/**
 * 教材选用 - 推荐推选或搜索教材
 *
 */
class SelectTextbookActivity : BaseBindingActivity<ActivitySelectTextbookBinding>(), INetResult {

    //教材类型
    private var bookType = 0

    //如已存在新版则是否继续选用
    //1 - 是
    private var ensureBookNew = 0

    //是否超出系统可用书目册数
    //1 - 是
    private var ensureType = 0

    //是否选用往年教材
    //1 - 是
    private var ensureYear = -1

    /**
     * 教师id
     */
    private val courseTeacherId: String by lazy(LazyThreadSafetyMode.NONE) {
        // Reads the extra written by startAct under COURSE_TEACHER_ID and falls back to an empty
        // string when the extra is missing or is not a String.
        val obj = intent?.extras?.get(COURSE_TEACHER_ID)
        if (obj is String) obj
        else ""
    }

    //分页
    private var page = 1

    //筛选ID
    private var classifyId = "1"

    //筛选适配器
    private val classifyAdapter: SelectTextbookClassifyAdapter by lazy {

        // The first tab starts selected with id "1", which matches the initial classifyId. That
        // keeps the highlighted tab and the first request in agreement.
        SelectTextbookClassifyAdapter().apply {
            setNewInstance(
                mutableListOf(
                    TextbookClassifyData("历年", "1", true),
                    TextbookClassifyData("优秀", "3"),
                    TextbookClassifyData("新形态", "4"),
                    TextbookClassifyData("新版", "5"),
                    TextbookClassifyData("推荐", "2")
                )
            )
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // Tapping the tab that is already selected does nothing, so it does not reload the
                // same list.
                if (item.isSelect) return@setOnItemClickListener
                for (d in data) {
                    d.isSelect = false
                }
                // centerLayoutManager is a property declared further down. It is already set by
                // the time a click can happen, because this adapter is lazy and is first used in
                // mOnCreate.
                centerLayoutManager.smoothScrollToPosition(
                    binding.classifyRecycler, RecyclerView.State(), position
                )
                item.isSelect = true
                classifyId = item.classifyId
                notifyDataSetChanged()
                // The page is reset before loading so that onNext takes the page == 1 branch and
                // replaces the old category's books instead of appending to them.
                page = 1
                binding.textbookRecycle.scrollToPosition(0)
                loadData()
            }
        }
    }

    //已选书籍列表Item位置
    private var selectedBookPos = -1

    //资源适配器
    private val resAdapter: SelectTextbookResAdapter by lazy {
        SelectTextbookResAdapter().apply {
            addChildClickViewIds(R.id.tvSelect)
            setOnItemChildClickListener { _, view, position ->
                if (R.id.tvSelect == view.id) {
                    //选用/加选此资源
                    getItem(position).bookNewIsbn?.let {
                        // A blank value, or the literal text "null" in any letter case, counts as
                        // having no newer edition. In those cases the flow goes straight to the
                        // type dialog.
                        if (!it.trim().toString().equals("null", true)
                            && it.trim().toString().isNotEmpty()
                        ) {
                            //当前教材已有新版,新版ISBN为:xxxx,查看新版
                            showLookNewVersionBookDialog(position)
                            return@setOnItemChildClickListener
                        }
                    }
                    showSelectBookTypeDialog(position)
                }
            }
            setOnItemClickListener { _, _, position ->
                //查看此资源详情
                getItem(position).let {
                    //登记教材浏览次数
                    bookViewBrowse(it.bookName, it.isbn, it.pressName)
                    // Passes the 1-based list position, for example 3 for the third book.
                    BookDetailActivity.start4TeacherSelectBook(
                        context
                        , it.isbn, courseTeacherId, position + 1
                    )
                }
            }
        }
    }

    //网络请求自动加载列表
    override fun mOnCreate(savedInstanceState: Bundle?) {

        // Registers this screen under TAG in the shared task manager. onDestroy removes the same
        // key again.
        ActivityTaskManager.getInstance().putActivity(TAG, this)

        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }
        //搜索资源
        binding.topBar.addRightImageButton(
            R.mipmap.ic_search
            , R.id.top_bar_right_more2
        ).setOnClickListener {
            //跳到搜索页面
            SelectedTextbookSearchActivity.startAct(context, courseTeacherId)
        }
        //筛选布局页高度
        binding.sortLayout.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, (context.resources.displayMetrics.heightPixels * 0.5).toInt()
        )

        // A pull-to-refresh restarts from page 1. Load-more reuses the current page, which onNext
        // has already advanced past the last page that loaded.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener { loadData() }
        binding.classifyRecycler.layoutManager = centerLayoutManager
        binding.classifyRecycler.adapter = classifyAdapter
        binding.textbookRecycle.adapter = resAdapter

        // The first load uses page 1 and category "1".
        loadData()
    }

    private fun loadData() {
        RetrofitManager.getInstance()
            .getSelection()
            .getClassifyBookList(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<ClassifyBookBean>> {
                override fun onNext(jsonObject: BaseObjectBean<ClassifyBookBean>) {
                    // A response counts as valid only when error is 200 and data is non-null. Any
                    // other response is treated as a failure and the page number is left
                    // unchanged.
                    if (jsonObject.error == 200 && jsonObject.data != null) {
                        // Page 1 replaces the whole list. setNoMoreData(false) turns load-more
                        // back on after an earlier category or refresh reached its last page.
                        if (page == 1) {
                            resAdapter.setNewInstance(jsonObject.data.list)
                            binding.refreshLayout.setNoMoreData(false)
                            // The refresh animation is finished only when a pull-to-refresh
                            // started this load. The initial load and tab switches also arrive
                            // here, but they are not in the Refreshing state.
                            if (binding.refreshLayout.state == RefreshState.Refreshing) {
                                // For example, currentPage 1 with pageCount 3 finishes normally,
                                // while currentPage 3 with pageCount 3 marks that there is no more
                                // data.
                                if (jsonObject.data.currentPage < jsonObject.data.pageCount) {
                                    binding.refreshLayout.finishRefresh(true)
                                } else {
                                    binding.refreshLayout.finishRefreshWithNoMoreData()
                                }
                            }
                        } else {
                            if (binding.refreshLayout.state == RefreshState.Loading) {
                                if (jsonObject.data.currentPage < jsonObject.data.pageCount) {
                                    binding.refreshLayout.finishLoadMore(true)
                                } else {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                }
                            }
                            // A null list on a later page appends nothing, but the page counter
                            // still advances.
                            jsonObject.data.list?.let {
                                resAdapter.addData(it)
                            }
                        }
                        // The counter moves on only after a successful response. After page 1
                        // loads, page becomes 2 for the next load-more, and a failed load-more
                        // retries the same page.
                        page++
                    } else {
                        // Both finish calls are made because the failure path does not check
                        // whether a refresh or a load-more started the request.
                        binding.refreshLayout.finishRefresh(false)
                        binding.refreshLayout.finishLoadMore(false)
                        toast("获取教材数据失败 :" + jsonObject.errMsg)
                    }
                }

                override fun onError(e: Throwable) {
                    binding.refreshLayout.finishRefresh(false)
                    binding.refreshLayout.finishLoadMore(false)
                    toast("获取教材数据失败 :" + e.message)
                }

                override fun onSubscribe(d: Disposable) {}
                // The empty-state check runs only on completion. An error ends the stream through
                // onError instead, so the empty view keeps its previous state after a failure.
                override fun onComplete() {
                    hasData()
                }
            })
    }

    /**
     * status carries the selected tab's classifyId, and page is read at call time. This map must
     * therefore be built after page and classifyId are updated.
     */
    private fun getParamMap(): Map<String, Any> =
        mutableMapOf(
            "token" to "token",
            "page" to page,
            "teacher_id" to userId,
            "school_id" to schoolId,
            "course_teacher_id" to courseTeacherId,
            "status" to classifyId
        )

    //数据空页面处理
    private fun hasData() {
        // Shows the empty layout in place of the list whenever the adapter holds no books,
        // including after a later page appended nothing to an empty list.
        if (resAdapter.data.size == 0) {
            binding.noDataLayout.visibility = View.VISIBLE
            binding.textbookRecycle.visibility = View.GONE
        } else {
            binding.noDataLayout.visibility = View.GONE
            binding.textbookRecycle.visibility = View.VISIBLE
        }
    }


    //请求
    private val requestBookSelectionApi: RequestBookSelectionApi by lazy {
        // This activity is passed as the INetResult callback, so results of requests made through
        // this helper come back in onRequestSuccess and onRequestError.
        RequestBookSelectionApi(context, this)
    }

    /**
     * 征订教材
     */
    private fun selectBook(pos: Int = selectedBookPos) {
        // selectedBookPos stays -1 until the type dialog sets it, so a retry before any book is
        // chosen sends nothing.
        if (pos < 0) return
        val item = resAdapter.getItem(pos)
        // 66 is the request code that onRequestSuccess checks for. The confirmation flags are sent
        // together with bookType, in the order ensureType, ensureYear, ensureBookNew.
        requestBookSelectionApi.selectBook(
            66
            , userId, schoolId, "1"
            , courseTeacherId
            , item.bookId.toString()
            , bookType.toString(), ensureType,
            ensureYear, ensureBookNew, -1
        )
    }

    override fun onRequestSuccess(requestCode: Int) {
        // Only the selection request is handled here. Within it, a result code other than 200,
        // 405, 407 or 408 shows no message.
        if (requestCode == 66) {
            val result = requestBookSelectionApi.selectBookResultBean

            if (result.error == 200) {
                //征订成功
                val courseBookId = result.course_book_id

                // When is_need_evaluate is 1, a success dialog appears. Its right button also
                // closes this screen, while its left button only dismisses the dialog and leaves
                // the list open.
                if (result.is_need_evaluate == 1) {
                    val resultDialog = SelectBookSuccessDialog(context)
                    resultDialog.show()
                    resultDialog.setOnClickInterface(object :
                        SelectBookSuccessDialog.OnClickInterface {
                        override fun clickLeft() {
                            resultDialog.dismiss()
                        }

                        override fun clickRight() {
                            resultDialog.dismiss()
                            finish()
                        }
                    })
                } else {
                    //跳到评价页面
                    val pos = selectedBookPos
                    // The evaluation screen is opened for the book at selectedBookPos, using the
                    // course_book_id returned by this result.
                    if (pos >= 0) {
                        val item = resAdapter.getItem(pos)
                        BookEvaluateActivity.startAct(
                            context,
                            item.bookId.toString(),
                            item.isbn,
                            courseTeacherId,
                            courseBookId,
                            "1"
                        )
                    }
                }
            } else if (result.error == 405) {
                //确认选用往年教材
                MultipleChoiceDialog(context)
                    .setLeftColor(ContextCompat.getColor(context, R.color.black))
                    .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setLeftText("取消")
                    .setRightText("确定")
                    .setTitleText(result.message)
                    .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                        // Cancelling sends no request and leaves the flags as they are, so the
                        // book is not selected.
                        override fun onLeftClick(dialog: Dialog) {
                            dialog.dismiss()
                        }

                        override fun onRightClick(dialog: Dialog) {
                            //征订教材
                            dialog.dismiss()
                            // The flags are set to 1 until another book is chosen. Each retry
                            // re-sends every confirmation already given for this book.
                            ensureYear = 1
                            selectBook()
                        }
                    }).show()
            } else if (result.error == 407) {
                //超出系统中可用书目册数
                MultipleChoiceDialog(context)
                    .setLeftColor(ContextCompat.getColor(context, R.color.black))
                    .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setLeftText("取消")
                    .setRightText("确定")
                    .setTitleText(result.message)
                    .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                        override fun onLeftClick(dialog: Dialog) {
                            dialog.dismiss()
                        }

                        override fun onRightClick(dialog: Dialog) {
                            //征订教材
                            dialog.dismiss()
                            // Confirms going over the available number of books and sends the
                            // request again for the same book and type.
                            ensureType = 1
                            selectBook()
                        }
                    }).show()
            } else if (result.error == 408) {
                //已存在新版教材
                MultipleChoiceDialog(context)
                    .setLeftColor(ContextCompat.getColor(context, R.color.black))
                    .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setLeftText("取消")
                    .setRightText("确定")
                    .setTitleText(result.message)
                    .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                        override fun onLeftClick(dialog: Dialog) {
                            dialog.dismiss()
                        }

                        override fun onRightClick(dialog: Dialog) {
                            //征订教材
                            dialog.dismiss()
                            // Confirms choosing this edition even though a newer one exists, and
                            // sends the request again for the same book and type.
                            ensureBookNew = 1
                            selectBook()
                        }
                    }).show()
            }
        }
    }

    /**
     * Only shows the error text. The selection state and flags stay as they are, so picking a type
     * again starts a fresh attempt.
     */
    override fun onRequestError(requestCode: Int, errorInfo: String, errorCode: Int, data: String) {
        toast(errorInfo)
    }

    override fun onRequestFailed() {

    }

    //提示新版教材编号
    private fun showLookNewVersionBookDialog(position: Int) {

        // The left button continues with this edition through the type dialog. The right button
        // opens the detail page of the newer ISBN with position 0.
        MultipleChoiceDialog(context)
            .setLeftColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            .setRightColor(ContextCompat.getColor(context, R.color.red))
            .setHeaderText("提示")
            .setLeftText("继续选用")
            .setRightText("查看新版教材")
            .setTitleText("当前教材已有新版,新版ISBN为:" + resAdapter.getItem(position).bookNewIsbn)
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog) {
                    dialog.dismiss()
                    showSelectBookTypeDialog(position)
                }

                override fun onRightClick(dialog: Dialog) {
                    dialog.dismiss()
                    BookDetailActivity.start4TeacherSelectBook(
                        context,
                        resAdapter.getItem(position).bookNewIsbn!!,
                        courseTeacherId, 0
                    )
                }
            }).show()
    }

    private fun showSelectBookTypeDialog(position: Int) {
        val typeSelectDialog = SelectBookTypeDialog(context)
        typeSelectDialog.setOnClickInterface { type ->
            typeSelectDialog.dismiss()
            // Choosing a type starts a new attempt. Resetting the flags to their defaults
            // (ensureType 0, ensureYear -1, ensureBookNew 0) keeps confirmations given for an
            // earlier book from being sent with this one.
            bookType = type
            selectedBookPos = position
            ensureType = 0
            ensureYear = -1
            ensureBookNew = 0
            selectBook()
        }
        typeSelectDialog.show()
    }

    override fun activityName(): String {
        return "教师选书推荐教材页面"
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityTaskManager.getInstance().removeActivity(TAG)
    }

    //筛选(居中布局)
    private val centerLayoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)

    //教材浏览量
    private fun bookViewBrowse(bookName: String, isbn: String, pressName: String) {
        // Records one view of the book before its detail page opens. The result is not awaited,
        // and every callback is empty, so a failure here has no effect on the screen.
        RetrofitClient.getInStance().service
            .addPressBookViewBrowse(
                schoolId,
                userId,
                roleType,
                "8",
                "2",
                bookName,
                isbn,
                "",
                pressName,
                ""
            )
            .compose<NoBodyBean>(RxScheduler.Obs_io_main())
            .to<ObservableSubscribeProxy<NoBodyBean>>(bindAutoDispose())
            .subscribe(object : Observer<NoBodyBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(noBodyBean: NoBodyBean) {

                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            })
    }

    companion object {

        private const val TAG = "SelectTextbookActivity"
        /**
         * The same key is used to write the extra in startAct and to read it in courseTeacherId,
         * so the two must stay the same.
         */
        private const val COURSE_TEACHER_ID = "course_teacher_id"

        @JvmStatic
        fun startAct(
            context: Context,
            courseTeacherId: String
        ) {
            // The teacher id is the only value passed in, and it is carried as a String extra
            // inside a Bundle.
            val intent = Intent(context, SelectTextbookActivity::class.java)
            val bundle = Bundle()
            bundle.putString(COURSE_TEACHER_ID, courseTeacherId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
