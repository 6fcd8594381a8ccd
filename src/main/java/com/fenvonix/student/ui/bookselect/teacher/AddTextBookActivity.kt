/*
 * Lets a teacher add a textbook that is not yet in the catalogue and then select it for a course.
 * The submit button runs addBook, which checks the required fields and posts them.
 * analyzeAddBookData handles the reply. On success, a type dialog leads to selectBook. On 405, a
 * popup lists books: the user can resubmit or pick one, and picking one also goes to selectBook.
 * selectBook sends the chosen book together with the ensure flags. checkSelectBookTip then either
 * finishes with a success dialog or evaluation screen, or asks for confirmation and retries with a
 * flag set. The book fields and ensure flags are shared state: every new book choice resets them
 * before selectBook runs.
 */
package com.fenvonix.student.ui.bookselect.teacher

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.drarero.ui.pickerview.builder.OptionsPickerBuilder
import com.drarero.ui.pickerview.view.OptionsPickerView
import com.fenvonix.student.R
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseObjectBean
import com.drarero.model.AddCustomBookItemBean
import com.drarero.model.AddCustomBookResultBean
import com.fenvonix.student.bean.bookselect.SelectBookResultBean
import com.fenvonix.student.databinding.ActivityAddBookBinding
import com.fenvonix.teacher.network.RetrofitManager
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.util.ActivityTaskManager
import com.fenvonix.teacher.ui.bookselect.teacher.BookEvaluateActivity
import com.fenvonix.teacher.widget.dialog.AddTextBookSuccessDialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.teacher.widget.dialog.SelectBookSuccessDialog
import com.fenvonix.teacher.widget.dialog.SelectBookTypeDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.fenvonix.student.widget.popupwindow.AddBookPopupWindow
import com.drarero.interface1.PageName
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.cyronia.base.ext.hideSoftInput
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.JvmStatic

/**
 * 教材选用-老师-新增教材
 */
@PageName("补录教材")
class AddTextBookActivity : BaseBindingActivity<ActivityAddBookBinding>() {

    /**
     * Id of the book to select; it is set just before each selectBook call and is read by
     * selectBook and checkSelectBookTip.
     */
    var bookId: String? = null
    /**
     * Left empty for a newly added book, so checkSelectBookTip skips the evaluation screen for it;
     * a book picked from the popup keeps its ISBN.
     */
    var bookIsbn: String? = null
    /**
     * Type chosen in a type dialog, stored as its string form and sent as "type".
     */
    var bookType: String? = null
    /**
     * ensureBookNew and ensureType are sent with every selectBook call and reset to 0 whenever a
     * different book is chosen.
     */
    var ensureBookNew = 0//1：是，0：否
    var ensureType = 0//1：是，0：否


    /**
     * Toggled by bookUserSchoolBtn and sent as is_school_use.
     */
    private var isSchoolUser = 0//是否是学校使用 0：否，1：是
    /**
     * Stays 0 until a press comes back from PickerPressActivity through onActivityResult.
     */
    private var pressId = 0//出版社id
    /**
     * Unlike the other two flags, this one resets to -1, not 0.
     */
    var ensureYear = -1//1：是，默认-1

    companion object {
        private const val COURSE_TEACHER_ID = "courseTeacherId"
        /**
         * Passed to PickerPressActivity and matched again in onActivityResult.
         */
        private const val REQUEST_CODE = 10010
        @JvmStatic
        fun startAct(context: Context, courseTeacherId: String) {
            val intent = Intent(context, AddTextBookActivity::class.java)
            val bundle = Bundle()
            bundle.putString(COURSE_TEACHER_ID, courseTeacherId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /** 教材版本 */
    private val optionsItems: List<String> by lazy {
        // Produces the edition choices "1" through "10".
        val list = ArrayList<String>()
        for (i in 1..10) {
            list.add(i.toString())
        }
        list
    }
    /**
     * The picker returns the selected index as options1; it indexes optionsItems directly, and the
     * chosen text is written into bookVersion.
     */
    private val pickerVersion: OptionsPickerView<String> by lazy {
        OptionsPickerBuilder(context).setTitleText("选择版次")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setOnOptionsSelectListener { options1: Int, options2: Int, options3: Int, v: View? -> binding.bookVersion.setText(optionsItems[options1]) }
                .setSubmitColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                .build<String>().apply { setPicker(optionsItems) }
    }

    /**
     * Falls back to an empty string when the extra is absent or is not a String.
     */
    private val courseTeacherId: String
            by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(COURSE_TEACHER_ID) as? String ?: "" }

    /**
     * Shown only when addBook's reply reports error 405.
     */
    private val addBookPopupWindow by lazy {
        AddBookPopupWindow(context, object : AddBookPopupWindow.PopupListener {
            // Resubmits the same form with fre set to "1".
            override fun onContinue() = addBook("1")

            override fun onSelectBook(bean: AddCustomBookItemBean) {
                // Picking a listed book asks for its type, then selects that book with the flags
                // reset.
                val dialog = SelectBookTypeDialog(context)
                dialog.show()
                dialog.setOnSubmitClick { type: Int ->
                    dialog.dismiss()
                    bookType = type.toString()
                    bookId = bean.bookId.toString()
                    bookIsbn = bean.isbn
                    ensureType = 0
                    ensureYear = -1
                    ensureBookNew = 0
                    selectBook()
                }
            }

            // Undoes the dimming applied by addAlpha when the popup closed.
            override fun onDismiss() {
                recoveryAlpha()
            }
        })
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // Back button only finishes this screen.
        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }
        // Registered under this key so closeAllActivity in the success dialog can close it;
        // onDestroy removes the same key.
        ActivityTaskManager.getInstance().putActivity("AddBookActivity", this)
        // Hides the keyboard first so it does not cover the picker.
        binding.pickerBookVersionLayout.setOnClickListener { view: View ->
            view.hideSoftInput()
            pickerVersion.show()
        }
        // The chosen press comes back through onActivityResult.
        binding.pickerPressLayout.setOnClickListener { PickerPressActivity.startAct(context, REQUEST_CODE) }
        binding.submitBtn.setOnClickListener { view: View -> view.hideSoftInput()
            addBook("0") }
        binding.bookUserSchoolBtn.setOnClickListener { view: View ->
            view.hideSoftInput()
            // Each tap flips between 0 and 1 and swaps the icon to match.
            if (isSchoolUser == 0) {
                isSchoolUser = 1
                binding.bookUserSchoolBtn.setImageResource(R.mipmap.ic_address_set_selected)
            } else {
                isSchoolUser = 0
                binding.bookUserSchoolBtn.setImageResource(R.mipmap.ic_address_set_normal)
            }
        }

    }

    /**
     * 恢复alpha值
     */
    fun recoveryAlpha() {
        // Full opacity again; the dim flag itself is left on.
        val lp = window.attributes
        lp.alpha = 1f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }

    /**
     * 添加PopupWindow时增加alpha值
     */
    private fun addAlpha() {
        val lp = window.attributes
        // Lowers the window's opacity to 0.6 while the popup is showing.
        lp.alpha = 0.6f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }

    /**
     * 补录教材
     */
    fun addBook(doAgain: String) {
        // Name, author and press are required; ISBN and version may be blank.
        if (binding.bookName.text.toString().trim().isBlank()) {
            toast("请输入必填信息")
            return
        }
        if (binding.bookAuthor.text.toString().trim().isBlank()) {
            toast("请输入必填信息")
            return
        }
        if (binding.bookPress.text.toString().trim().isBlank()) {
            toast("请输入必填信息")
            return
        }
        // pressId is sent as given, so a press never picked goes out as 0.
        val params = mutableMapOf<String, Any>()
        params["teacher_id"] = userId
        params["school_id"] = schoolId
        params["token"] = "1"
        params["book_name"] = binding.bookName.text.toString().trim()
        params["ISBN"] = binding.bookIsbn.text.toString().trim()
        params["author"] = binding.bookAuthor.text.toString().trim()
        params["book_version"] = binding.bookVersion.text.toString().trim()
        params["press_id"] = pressId
        params["is_school_use"] = isSchoolUser//是否是学校常用
        // "0" comes from the submit button, "1" from the popup's continue action.
        params["fre"] = doAgain//1：不再提示（第二次点击确认添加按钮时候提交）
        // Each reply goes to analyzeAddBookData; a failed request only shows a toast with the
        // exception message.
        RetrofitManager.getInstance().selection.addBook(params)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(object : Observer<JsonObject> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(jsonObject: JsonObject) =
                        analyzeAddBookData(jsonObject)


                    override fun onError(e: Throwable) {
                        toast("补录教材失败,请联系管理员 " + e.message)
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * 解析添加新书后的内容
     *
     * @param jsonObject
     */
    private fun analyzeAddBookData(jsonObject: JsonObject) {
        // This status is the envelope's (error, or code), while the branch below switches on the
        // status of the data parsed into the bean; both have to be 200 to reach the success dialog.
        var errorCode = (jsonObject["error"] ?: jsonObject["code"]).asInt
        val addBookType = object : TypeToken<AddCustomBookResultBean>() {}.type
        // The data element is parsed before errorCode is checked, and its own error field decides
        // the branch inside.
        val addBookResultBean = GsonFactory.getSingletonGson().fromJson<AddCustomBookResultBean>(jsonObject["data"].toString(), addBookType)
        if (errorCode == 200) {
            when (addBookResultBean.error) {
                200 -> {
                    // The first returned item's id becomes bookId when the user confirms a type.
                    val addTextBookBean = addBookResultBean.list?.get(0)
                    val selectTextDialog = AddTextBookSuccessDialog(this)
                    selectTextDialog.show()
                    selectTextDialog.setOnClickInterface(object : AddTextBookSuccessDialog.OnClickInterface { override fun submit(type: Int) {
                        selectTextDialog.dismiss()
                        bookType = type.toString()
                        bookId = addTextBookBean?.id.toString()
                        // An empty ISBN makes checkSelectBookTip show the success dialog rather
                        // than the evaluation screen.
                        bookIsbn = ""
                        ensureType = 0
                        ensureYear = -1
                        ensureBookNew = 0
                        selectBook()
                    } })
                }
                405 -> {
                    // Fills the popup with the books the server returned, if any, before showing
                    // it at the bottom.
                    addBookResultBean.list?.let {
                        addBookPopupWindow.setBookList(it)
                    }
                    addBookPopupWindow.showAtLocation(binding.bookName, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
                    addAlpha()
                }
                else -> {
                    // Any other data status shows the data's message in a plain tip.
                    TipKnowDialog(this.context, "提示", addBookResultBean.message, "知道了").show()
                }
            }
        } else {
            //异常提示
            val msg: String?
            val message = jsonObject["message"]?.asString
            // A non-empty message is preferred; otherwise msg is used when it is a primitive. For
            // example, with no message and msg "x", the tip shows "x"; with neither, it shows the
            // default text.
            msg = if (message != null && message.isNotEmpty()) {
                message
            } else {
                jsonObject["msg"]?.takeIf { it.isJsonPrimitive }?.asString ?: message
            }
            TipKnowDialog(this.context, "提示", msg ?: "补录教材失败,请联系管理员", "知道了").show()
        }
    }

    /**
     * 检验选书后提示结果
     *
     * @param jsonObject
     */
    private fun checkSelectBookTip(jsonObject: JsonObject) {
        // Parses the whole envelope, with its data as SelectBookResultBean.
        val selectBookType = object : TypeToken<BaseObjectBean<SelectBookResultBean?>?>() {}.type
        val bookObjectBean = GsonFactory.getSingletonGson().fromJson<BaseObjectBean<SelectBookResultBean>>(jsonObject.toString(), selectBookType)
        // Success is judged on the data's error, but the 405/407/408 check below reads the
        // envelope's error.
        if (bookObjectBean.data.error == 200) {
            val courseBookId: String? = bookObjectBean.data.course_book_id
            val isNeedEvaluation: Int = bookObjectBean.data.is_need_evaluate
            // When is_need_evaluate is 1, or the ISBN is empty, this ends in the success dialog. A
            // non-empty ISBN with no evaluation flag opens BookEvaluateActivity with bookId
            // converted to Int and the returned course_book_id.
            if (isNeedEvaluation == 1) {
                showSelectBookSuccessDialog()
            } else if (bookIsbn != null && bookIsbn.orEmpty().isNotEmpty()) {
                BookEvaluateActivity.start(this@AddTextBookActivity.context,
                        bookId!!.toInt(), bookIsbn!!, courseTeacherId, courseBookId!!, 2)
            } else { //isbn为空时，直接选书成功
                showSelectBookSuccessDialog()
            }

        } else if (bookObjectBean.error == 405 || bookObjectBean.error == 407 || bookObjectBean.error == 408) {
            // These three codes get a confirm dialog that can retry with a force flag.
            showSelectBookTipDialog(bookObjectBean.error, bookObjectBean.data.message!!)
        } else {
            //异常提示
            TipKnowDialog(context, "提示", bookObjectBean.data.message, "知道了", true).show()
        }
    }

    /**
     * 显示选书成功的Dialog
     */
    private fun showSelectBookSuccessDialog() {
        // Left button closes only this screen. Right button closes every activity registered with
        // ActivityTaskManager, including this one.
        val dialog = SelectBookSuccessDialog(context)
        dialog.setOnClickInterface(object : SelectBookSuccessDialog.OnClickInterface {
            override fun clickLeft() {
                dialog.dismiss()
                finish()
            }

            override fun clickRight() {
                dialog.dismiss()
                ActivityTaskManager.getInstance().closeAllActivity()
            }
        })
        dialog.show()
    }

    /**
     * 各种选书错误提示处理Dialog
     */
    private fun showSelectBookTipDialog(errorCode: Int, errorMessage: String) {
        // Cancel just dismisses; confirm maps the code to one ensure flag and calls selectBook
        // again.
        MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("取消")
                .setRightText("确定")
                .setTitleText(errorMessage)
                .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                    override fun onLeftClick(dialog: Dialog) = dialog.dismiss()

                    override fun onRightClick(dialog: Dialog) {
                        dialog.dismiss()
                        //确认后带上对应的强制标记重新选书
                        when (errorCode) {
                            // Each flag is set to 1 and kept until another book is chosen, so
                            // retries from here keep sending it. If the server then
                            // reports another code, the next retry carries both flags.
                            405 -> {
                                // 405 forces the year check through.
                                ensureYear = 1
                                selectBook()
                            }
                            408 -> {
                                // 408 forces the new-book check through.
                                ensureBookNew = 1
                                selectBook()
                            }
                            407 -> {
                                // 407 forces the type check through.
                                ensureType = 1
                                selectBook()
                            }
                            else -> {
                                toast("选书错误原因失败,请联系管理员")
                            }
                        }
                    }
                })
                .show()
    }

    /**
     * 选书
     */
    fun selectBook() {
        // All three ensure flags are always sent; bookId and bookType may be null in this map.
        val params = HashMap<String, Any?>()
        params["teacher_id"] = userId
        params["school_id"] = schoolId
        params["token"] = "1"
        params["course_teacher_id"] = courseTeacherId
        params["book_id"] = bookId
        params["type"] = bookType
        params["ensure_type"] = ensureType
        params["ensure_year"] = ensureYear
        params["ensure_book_new"] = ensureBookNew
        // The reply goes to checkSelectBookTip; a failed request only shows a toast with the
        // exception message.
        RetrofitManager.getInstance().selection.selectBook(params)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(object : Observer<JsonObject> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(jsonObject: JsonObject) =
                        checkSelectBookTip(jsonObject)


                    override fun onError(e: Throwable) {
                        toast("选用教材失败,请联系管理员 " + e.message)
                    }

                    override fun onComplete() {}
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the press picker's request code together with result code 10011 is handled; any
        // other result leaves the press unchanged.
        if(requestCode == REQUEST_CODE && resultCode == 10011){
            data?.run {
                val pressName = getStringExtra("press_name")
                // A missing press_id sets pressId back to 0, while the name is still shown.
                pressId = getStringExtra("press_id")?.toInt() ?: 0
                binding.bookPress.setText(pressName)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same key as putActivity in mOnCreate.
        ActivityTaskManager.getInstance().removeActivity("AddBookActivity")
    }

    override fun activityName(): String? {
        return "补录教材页面"
    }
}
