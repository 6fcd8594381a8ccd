/*
 * Lets a teacher enter a textbook by hand and then attach it to the course given by
 * courseTeacherId. On create, the page asks the view model for the school's add-book setting and
 * its only-student-use flag. The observers in startObserve then mark required rows, show the cover
 * and CIP upload rows, and store the flag. Submitting runs addBook2CxgDb, whose result gives
 * either a new book id or a popup of existing books. Both paths end in selectBook, and
 * confirmation codes from selection set an ensure flag and resend it; resetPageVar clears those
 * flags after success or a new choice.
 */
package com.fenvonix.teacher.ui.bookselect.teacher

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityAddCustomBookBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.press.PressSelect2Activity
import com.fenvonix.teacher.widget.dialog.SelectBookTypeDialog
import com.fenvonix.teacher.widget.popupwindow.SelectAlickBookPopupWindow
import com.drarero.base.binding.PageName
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.ext.isValidTwoDecimalNumber
import com.drarero.base.ext.isVisible
import com.drarero.base.utils.AliyunUpLoadService
import com.drarero.base.utils.FileUtils
import com.drarero.base.utils.GlideUtil
import com.drarero.model.AddCustomBookItemBean
import com.fenvonix.student.bean.press.PressListItem
import com.drarero.ui.pickerview.builder.OptionsPickerBuilder
import com.drarero.ui.pickerview.view.OptionsPickerView
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.intentExtras
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.datepicker.DatePickerDialog
import com.kongzue.dialogx.datepicker.interfaces.OnDateSelected
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Screen for adding a textbook by hand and selecting it for a course; it expects a course teacher
 * id in its extras, as startAct supplies.
 */
@PageName("补录教材")
@AndroidEntryPoint
class AddCustomBookActivity :
    Hilt_AddCustomBookActivity<ActivityAddCustomBookBinding>() {

    companion object {

        /**
         * Intent extra key shared by startAct and the courseTeacherId delegate, so both sides read
         * and write the same string.
         */
        private const val COURSE_TEACHER_ID = "courseTeacherId"

        /**
         * Tags for the image slot a picked or uploaded image belongs to; currentPickType holds one
         * while the gallery is open, and uploadImage receives one directly.
         */
        private const val PICK_TYPE_COVER = 1
        private const val PICK_TYPE_CIP = 2

        /**
         * Puts courseTeacherId into the extras under COURSE_TEACHER_ID and starts the screen from
         * the given context.
         */
        @JvmStatic
        fun startAct(context: Context, courseTeacherId: String) {
            val intent = Intent(context, AddCustomBookActivity::class.java)
            val bundle = Bundle()
            bundle.putString(COURSE_TEACHER_ID, courseTeacherId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * View model that runs every request; its live data is observed in startObserve.
     */
    private val vm by viewModels<AddCustomBookViewModel>()


    /**
     * Read from the intent extras, falling back to an empty string when absent; it is sent as
     * course_teacher_id and passed on to the evaluation and course screens.
     */
    private val courseTeacherId: String by intentExtras(COURSE_TEACHER_ID, "")

    /**
     * Id from the press picker; 0 means no press chosen yet, which fails the press check when that
     * row is required, and it is sent as press_id either way.
     */
    private var pressId = 0

    /**
     * Passed back to the press picker so it can show the current choice.
     */
    private var pressName: String? = null

    /**
     * needType from the school setting; 1 shows the cover and CIP rows and makes both uploads
     * mandatory in addBook2CxgDb and selectBook.
     */
    private var userSchoolAddBookType = 0

    /**
     * Toggled between 0 and 1 by the switch and sent as is_school_use.
     */
    private var isCurrentSchoolUsed: Int = 0


    /**
     * Uploaded addresses of the CIP and cover images, set only by a successful upload; the submit
     * and select checks look at these, not at the local paths.
     */
    private var upBookCipUrl: String? = null

    /**
     * Local files used for the last uploads, kept so they can be deleted when replaced or when the
     * screen closes.
     */
    private var upBookCipLocalPath: String? = null
    private var upBookCoverUrl: String? = null

    private var upBookCoverLocalPath: String? = null

    /*临时变量,由选书提示弹窗按错误码置位*/
    private var ensureType = 0
    /**
     * Starts at -1, unlike the other flags, and becomes 1 only after the user confirms a 405 from
     * selection; resetPageVar returns it to -1.
     */
    private var ensureYear = -1
    private var ensureBookNew = 0
    private var filterCheckAuth = 0

    /**
     * Result of the only-student-use request; when it is 1, no type dialog is shown and bookType
     * is forced to 1.
     */
    private var currentUserSchoolOnlyStudentUseBook: Int =
        0//是否只允许学生用书

    /*所选书的id,用于后面确认选书*/
    var bookId = 0

    /*所选书的userBookType,用于后面确认选书*/
    var bookType = 0

    /**
     * Sent to the evaluation screen; it is set empty for a newly added book, which leads to the
     * success dialog instead of evaluation.
     */
    var bookIsbn = ""

    /**
     * Wires every click, then starts the two school requests. Their answers arrive in the
     * observers, so required marks and upload rows appear only after the responses.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }

        binding.clBookVersion.setOnClickListener {
            it.hideSoftInput()
            pickerVersion.show()
        }

        // 选择出版社
        binding.clBookPress.setOnClickListener {
            // The current press id and name go to the picker; the result comes back through
            // selectPressForResult.
            val intent = PressSelect2Activity.getStartIntent(context, pressId.toString(), pressName)
            selectPressForResult.launch(intent)
        }


        binding.tvSubmit.setOnClickListener {
            it.hideSoftInput()
            // "0" is the fre value of a first submission; the similar-book popup's continue action
            // resends with "1".
            addBook2CxgDb("0")
        }

        binding.clBookPublicationTime.setClick {
            it.hideSoftInput()
            showSelectTimeDialog()
        }


        binding.ivOnlyCurrentSchoolUsed.setOnClickListener {
            it.hideSoftInput()
            // Flips 0 to 1 and 1 to 0, swapping the switch icon to match.
            if (isCurrentSchoolUsed == 0) {
                isCurrentSchoolUsed = 1
                binding.ivOnlyCurrentSchoolUsed.setImageResource(com.drarero.core.ui.R.mipmap.ic_menu_switch_1)
            } else {
                isCurrentSchoolUsed = 0
                binding.ivOnlyCurrentSchoolUsed.setImageResource(com.drarero.core.ui.R.mipmap.ic_menu_switch_0)
            }
        }

        binding.ivAddBookCover.setOnClickListener {
            it.hideSoftInput()
            // The slot must be set before picking, because the gallery callback reads
            // currentPickType to decide where the image goes.
            currentPickType = PICK_TYPE_COVER
            checkAndPickImage()
        }

        binding.ivAddBookCip.setOnClickListener {
            it.hideSoftInput()
            currentPickType = PICK_TYPE_CIP
            checkAndPickImage()
        }

        vm.getSchoolAddBookSetting(AppSettings.bookSelectDefaultParamMap)
        vm.getSchoolOnlyStudentUseBook(AppSettings.bookSelectDefaultParamMap)
    }

    override fun startObserve() {
        // Applies the school setting: needType 1 shows both upload rows with their red notes, and
        // each requiredField value of 1 marks its row required, which addBook2CxgDb then enforces.
        vm.getSchoolAddBookSettingData().observe(this) {
            it.success?.let { data ->
                userSchoolAddBookType = data.needType
                if (userSchoolAddBookType == 1) {
                    binding.llBookCover.isVisible(true)
                    binding.llBookCip.isVisible(true)
                    setRedTip()
                }

                binding.clBookName.setIsRequired(data.requiredField.bookName == 1)
                binding.clBookAuthor.setIsRequired(data.requiredField.author == 1)
                binding.clBookPress.setIsRequired(data.requiredField.pressId == 1)
                binding.clBookIsbn.setIsRequired(data.requiredField.isbn == 1)
                binding.clBookVersion.setIsRequired(data.requiredField.bookVersion == 1)
                binding.clBookPublicationTime.setIsRequired(data.requiredField.publishTime == 1)
                binding.clBookFixPrice.setIsRequired(data.requiredField.originalPrice == 1)
            }
            // Request errors are shown in a dialog, with a fixed fallback text when the coded
            // error carries no message.
            it.tipErrorMsg?.let { msg ->
                TipKnowDialog(context)
                    .setTipContent(msg)
                    .show()
            }
            it.errorWithCode?.let { msg ->
                TipKnowDialog(context)
                    .setTipContent(msg.msg ?: "未知提示")
                    .show()
            }

        }
        // Result of adding the book: 200 carries the new book in list, 405 carries existing books
        // to choose from, and any other error code shows the server message.
        vm.addCustomBookData.observe(this) {
            it.success?.let { model ->
                when (model.error) {
                    200 -> {
                        // Only the first entry is used; a null list or id leaves bookId 0, which
                        // selectBook refuses.
                        val bean = model.list?.get(0)
                        resetPageVar()
                        // With only-student-use on, type 1 is used without asking; otherwise the
                        // type dialog supplies the type.
                        if (currentUserSchoolOnlyStudentUseBook == 1) {
                            bookType = 1
                            bookId = bean?.id ?: 0
                            bookIsbn = ""
                            selectBook()
                        } else {
                            SelectBookTypeDialog(this@AddCustomBookActivity)
                                .setShowAddTextBookSuccessTip(true)
                                .setOnSubmitClick { value: Int ->
                                    bookType = value
                                    bookId = bean?.id ?: 0
                                    bookIsbn = ""
                                    selectBook()
                                }
                                .show()
                        }
                    }
                    // The popup is filled when a list came back and is shown in every 405 case;
                    // the page is dimmed until the popup's onDismiss restores it.
                    405 -> {
                        val list = model.list
                        if (list != null) {
                            selectAlickBookPopupWindow.setBookList(list)
                        }
                        selectAlickBookPopupWindow.showAtLocation(
                            binding.root,
                            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                            0,
                            0
                        )
                        changeScreenAlpha()
                    }
                    else -> {
                        TipKnowDialog(context)
                            .setTipContent(model.message)
                            .show()
                    }
                }
            }

            it.tipErrorMsg?.let { msg ->
                TipKnowDialog(context)
                    .setTipContent(msg)
                    .show()
            }
            it.errorWithCode?.let { msg ->
                TipKnowDialog(context)
                    .setTipContent(msg.msg ?: return@observe)
                    .show()
            }
        }

        // Result of attaching the book to the course.
        vm.getSelectCurrentBookData().observe(this) {
            it.success?.let { data ->
                when (data.error) {
                    200 -> {
                        /*重置临时变量*/
                        resetPageVar()
                        // When needEvaluateStatus is 1 or no ISBN is known, the success dialog is
                        // shown. Otherwise the evaluation screen opens with the book, ISBN, course
                        // and courseBookId, and this screen closes.
                        val courseBookId = data.courseBookId
                        // 成功后的处理
                        if (data.needEvaluateStatus == 1) {
                            showSelectBookSuccessDialog()
                        } else {
                            /*没有isbn不能评价*/
                            if (bookIsbn.isEmpty()) {
                                showSelectBookSuccessDialog()
                            } else {
                                BookEvaluateActivity.start(
                                    context,
                                    bookId,
                                    bookIsbn,
                                    courseTeacherId,
                                    courseBookId,
                                    2
                                )
                                finish()
                            }
                        }
                    }
                    // These four codes ask for confirmation, and the answer resends the selection
                    // with a matching flag set. They are handled the same whether they come in a
                    // success body or as a coded error.
                    405, 407, 408, 409 -> {
                        showSelectBookTipDialog(data.error, data.message)
                    }
                    else -> {
                        TipKnowDialog(context)
                            .setTipContent(data.message)
                            .show()
                    }
                }
            }

            it.tipErrorMsg?.let { msg ->
                // 失败后各种情况处理
                TipKnowDialog(context)
                    .setTipContent(msg)
                    .show()
            }

            it.errorWithCode?.let { msg ->
                // 失败后各种情况处理
                when (msg.code) {
                    405, 407, 408, 409 -> {
                        showSelectBookTipDialog(msg.code, msg.msg!!)
                    }
                    else -> {
                        TipKnowDialog(context)
                            .setTipContent(msg.msg ?: return@observe)
                            .show()
                    }
                }
            }

        }

        // Stores the only-student-use flag used when a book is chosen; until this arrives, the
        // flag stays 0 and the type dialog is shown.
        vm.getUserSchoolOnlyStudentUseBookData().observe(this) {
            it.success?.let { data ->
                currentUserSchoolOnlyStudentUseBook = data.result
            }

            it.tipErrorMsg?.let { msg ->

            }

            it.errorWithCode?.let { msg ->

            }
        }

    }

    /**
     * 恢复屏幕透明度
     * **/
    fun recoveryScreenAlpha() {
        // Undoes changeScreenAlpha by returning the window alpha to full opacity; it is called
        // from the popup's onDismiss.
        val lp = window.attributes
        lp.alpha = 1f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }

    /**
     * 改变屏幕透明度
     * */
    private fun changeScreenAlpha(){
        val lp = window.attributes
        // Alpha 0.6 makes the page translucent behind the similar-book popup.
        lp.alpha = 0.6f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }

    /**
     * Only flags that a confirmation set to 1 are cleared, and ensureYear goes back to -1 rather
     * than 0. This runs after a 200 on selection and when another book is chosen, so a
     * confirmation given for one book is not sent with the next one.
     */
    private fun resetPageVar() {
        //重置变量
        if (ensureYear == 1) ensureYear = -1
        if (ensureBookNew == 1) ensureBookNew = 0
        if (ensureType == 1) ensureType = 0
        if (filterCheckAuth == 1) filterCheckAuth = 0
    }

    /**
     * 版次选择
     * */
    private val optionsItems: List<String> by lazy {
        // Edition choices "1" to "10"; picker index n shows as n+1, so index 0 gives "1".
        val list = ArrayList<String>()
        for (i: Int in 1..10) {
            list.add(i.toString())
        }
        list
    }
    /**
     * Built once on first tap; the chosen text is written into the edition row, which
     * addBook2CxgDb later reads as book_version.
     */
    private val pickerVersion: OptionsPickerView<String> by lazy {
        val view = OptionsPickerBuilder(context)
            .setTitleText("选择版次").setCancelText("取消").setSubmitText("确定")
            .setOnOptionsSelectListener { options1, _, _, _ ->
                binding.clBookVersion.setItemDetails(optionsItems[options1])
            }
            .setSubmitColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            .build<String>()
        view.setPicker(optionsItems)
        view
    }

    /**
     * 时间选择
     * */
    private fun showSelectTimeDialog() {
        // The dialog opens on today's date, with the month made one-based because Calendar.MONTH
        // starts at 0; choices are bounded by the min and max set below.
        val calendar = Calendar.getInstance(Locale.CHINA)
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        DatePickerDialog.build()
            .setMinTime(1970, 1, 1)
            .setMaxTime(2100, 12, 31)
            .setDefaultSelect(year, month, day)
            .show(object : OnDateSelected {
                override fun onSelect(
                    originalText: String,
                    year: Int,
                    month: Int,
                    day: Int
                ) {
                    // Builds year-MM-DD with month and day padded to two digits, so month 3 and
                    // day 7 give "03" and "07"; the row text is later sent as publish_time.
                    val sb = StringBuilder()
                    sb.append("${year}-")
                    if (month < 10) {
                        sb.append(month.toString().padStart(2, '0') + "-")
                    } else {
                        sb.append("$month-")
                    }
                    if (day < 10) {
                        sb.append(day.toString().padStart(2, '0'))
                    } else {
                        sb.append("$day")
                    }
                    binding.clBookPublicationTime.setItemDetails(sb.toString())
                }
            })
    }

    /**
     * 选择出版社
     * */
    private val selectPressForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode != 10019) return@registerForActivityResult
        // Only result code 10019 with selectStatus true is accepted. The press arrives as JSON
        // under selectedPressItem and is parsed into PressListItem with Gson, and any missing part
        // leaves the current press unchanged.
        result.data?.let { data ->
            val selectStatus = data.getBooleanExtra("selectStatus", false)
            if (!selectStatus) return@registerForActivityResult
            val selectedPressItemJson = data.getStringExtra("selectedPressItem") ?: return@let
            val gson = GsonBuilder().create()
            val type = object : TypeToken<PressListItem>() {}.type
            val selectedPressItem = gson.fromJson<PressListItem>(selectedPressItemJson, type)
            onSelectPressFinish(selectedPressItem)
        }
    }

    /**
     * Slot the next gallery result belongs to; it starts as the cover.
     */
    private var currentPickType = PICK_TYPE_COVER

    /**
     * 动态权限申请（Android 6.0+ 核心权限功能点）
     * 流程：选图前先检查 → 无权限则申请 → 用户授权后 → 打开相册选图
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val denied = result.values.any { !it }
            // If any requested permission is refused, the picker stays closed and a toast asks for
            // access.
            if (denied) {
                toast("请先开启图片访问权限")
                return@registerForActivityResult
            }
            openImagePicker()
        }

    /**
     * 相册选择结果回调
     * ActivityResultContracts.GetContent：返回图片 URI
     */
    private val selectImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri ?: return@registerForActivityResult

        // URI → 真实文件路径（直接用于上传，无需压缩）
        val localPath = FileUtils.getPath(context, uri)
            ?: FileUtils.copyUriToCache(this, uri)

        // The path comes from FileUtils.getPath, or from a cache copy when that returns null; an
        // empty result stops here.
        if (localPath.isNullOrEmpty()) {
            toast("获取图片路径失败，请重新选择")
            return@registerForActivityResult
        }
        // The old local file of the same slot is removed before the new path replaces it, then the
        // new file is uploaded; any other slot value does nothing.
        when (currentPickType) {
            PICK_TYPE_COVER -> {
                deleteTempImageIfNeed(upBookCoverLocalPath)
                upBookCoverLocalPath = localPath
                uploadImage(localPath, binding.ivAddBookCover, PICK_TYPE_COVER)
            }

            PICK_TYPE_CIP -> {
                deleteTempImageIfNeed(upBookCipLocalPath)
                upBookCipLocalPath = localPath
                uploadImage(localPath, binding.ivAddBookCip, PICK_TYPE_CIP)
            }
        }
    }

    /**
     * 权限检查（根据 Android 版本适配不同存储权限）
     */
    private fun checkAndPickImage() {
        // Requests only the permissions for this SDK level that are not yet granted. When all are
        // granted, the gallery opens at once; otherwise requestPermissionLauncher opens it after
        // the grant.
        val needPermissions = getNeedPermissions()
        if (needPermissions.isEmpty()) {
            openImagePicker()
            return
        }

        val deniedPermissions = needPermissions.filterNot { permission ->
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        }

        if (deniedPermissions.isEmpty()) {
            openImagePicker()
        } else {
            requestPermissionLauncher.launch(deniedPermissions.toTypedArray())
        }
    }

    /**
     * 获取当前版本需要申请的权限列表
     */
    private fun getNeedPermissions(): List<String> {
        // API 33 and above use READ_MEDIA_IMAGES, older versions READ_EXTERNAL_STORAGE.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+
            listOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            // Android 12 及以下
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * 打开系统相册选择图片
     */
    private fun openImagePicker() {
        selectImageLauncher.launch("image/*")
    }

    /**
     * 上传图片到阿里云
     * AliyunUpLoadService 是业务封装的上传服务，回调中返回图片地址
     */
    private fun uploadImage(
        localPath: String,
        imageView: ImageView,
        pickType: Int
    ) {
        // The URL is stored only on success, so a failed or pending upload leaves the earlier URL
        // in place, and the later checks still see it.
        toast("图片上传中...")
        AliyunUpLoadService.upLoadFile(
            this,
            AliyunUpLoadService.FileType.IMAGE,
            localPath,
            object : AliyunUpLoadService.UploadCallBack {
                override fun onUpProgress(progress: Int) {
                }

                override fun onSuccess(fileName: String) {
                    // Callback work is launched in lifecycleScope so views and fields are touched
                    // on the main thread. The pickType captured here, not currentPickType, picks
                    // the field, so a later pick of the other slot cannot misroute this result.
                    lifecycleScope.launch {
                        // fileName：上传后的图片地址
                        when (pickType) {
                            PICK_TYPE_COVER -> upBookCoverUrl = fileName
                            PICK_TYPE_CIP -> upBookCipUrl = fileName
                        }
                        GlideUtil.loadImg(fileName, imageView)
                        toast("图片上传成功")
                    }
                }

                override fun onFailure(errorMsg: String) {
                    lifecycleScope.launch {
                        toast(errorMsg)
                    }
                }
            }
        )
    }

    /**
     * Deletes a file only if it exists and its absolute path begins with the upload_cache folder
     * of the app cache; null, empty or other paths are left alone.
     */
    private fun deleteTempImageIfNeed(path: String?) {
        if (path.isNullOrEmpty()) return
        val file = File(path)
        val cacheDir = cacheDir.resolve("upload_cache").absolutePath
        if (file.exists() && file.absolutePath.startsWith(cacheDir)) {
            file.delete()
        }
    }

    /**
     * Created on first use. Choosing a book clears the confirmation flags and goes through the
     * same type step as a new book, using the chosen book's id and ISBN.
     */
    private val selectAlickBookPopupWindow: SelectAlickBookPopupWindow by lazy {
        SelectAlickBookPopupWindow(context, object : SelectAlickBookPopupWindow.PopupListener {
            override fun onSelectBook(customTextBook: AddCustomBookItemBean) {
                resetPageVar()
                if (currentUserSchoolOnlyStudentUseBook == 1) {
                    bookType = 1
                    bookId = customTextBook.bookId
                    bookIsbn = customTextBook.isbn
                    selectBook()
                } else {
                    SelectBookTypeDialog(context).setOnSubmitClick { value: Int ->
                        bookType = value
                        bookId = customTextBook.bookId
                        bookIsbn = customTextBook.isbn
                        selectBook()
                    }.show()
                }
            }

            override fun onContinue() {
                // Resubmits the same form with fre "1".
                addBook2CxgDb("1")
            }

            override fun onDismiss() {
                recoveryScreenAlpha()
            }
        })
    }

    /**
     * 销毁临时存放图片
     * */
    override fun onDestroy() {
        // Both paths go through the upload_cache check, so only cache copies are removed.
        deleteTempImageIfNeed(upBookCoverLocalPath)
        deleteTempImageIfNeed(upBookCipLocalPath)
        super.onDestroy()
    }

    /**
     * 新增补录书本
     * */
    fun addBook2CxgDb(allowSimilar: String) {
        // Only fields the school setting marks required must be filled. The first empty one stops
        // submission with its own message.
        if (binding.clBookName.required) {
            if (binding.clBookName.detailsText.isNullOrEmpty()) {
                toast("请输入教材名称")
                return
            }
        }

        if (binding.clBookAuthor.required) {
            if (binding.clBookAuthor.detailsText.isNullOrEmpty()) {
                toast("请输入教材作者")
                return
            }
        }

        if (binding.clBookPress.required) {
            if (pressId == 0) {
                toast("请选择教材出版社信息")
                return
            }
        }

        if (binding.clBookIsbn.required) {
            if (binding.clBookIsbn.detailsText.isNullOrEmpty()) {
                toast("请输入教材ISBN")
                return
            }
        }

        if (binding.clBookVersion.required) {
            if (binding.clBookVersion.detailsText.isNullOrEmpty()) {
                toast("请选择教材版次")
                return
            }
        }

        if (binding.clBookPublicationTime.required) {
            if (binding.clBookPublicationTime.detailsText.isNullOrEmpty()) {
                toast("请选择教材出版时间")
                return
            }
        }

        if (binding.clBookFixPrice.required) {
            if (binding.clBookFixPrice.detailsText.isNullOrEmpty()) {
                toast("请输入教材定价")
                return
            }
        }
        // A price, when entered, must pass the two-decimal check, e.g. "12.34" or "56".
        val price = binding.clBookFixPrice.detailsText.toString().trim()
        if (price.isNotEmpty() && !isValidTwoDecimalNumber(price)) {
            toast("请输入保留两位小数的数字（例如：12.34 或 56）")
            return
        }

        // Uploads are checked by their returned URLs, so an image still uploading counts as
        // missing.
        if (userSchoolAddBookType == 1) {
            if (upBookCoverUrl.isNullOrEmpty()) {
                toast("请上传教材封面")
                return
            }
            if (upBookCipUrl.isNullOrEmpty()) {
                toast("请上传教材CIP")
                return
            }
        }

        // Text rows are trimmed, except book_name, which is sent as entered. cover and cip_page
        // are added only in upload mode. The school defaults are merged last, so their values win
        // over same-named keys here.
        val mParamMap: MutableMap<String, Any?> = mutableMapOf()
        mParamMap["token"] = "1"
        mParamMap["book_name"] = binding.clBookName.detailsText
        mParamMap["ISBN"] = binding.clBookIsbn.detailsText.toString().trim()
        mParamMap["author"] = binding.clBookAuthor.detailsText.toString().trim()
        mParamMap["book_version"] = binding.clBookVersion.detailsText.toString().trim()
        mParamMap["publish_time"] = binding.clBookPublicationTime.detailsText.toString().trim()
        mParamMap["original_price"] = binding.clBookFixPrice.detailsText.toString().trim()
        mParamMap["press_id"] = pressId
        mParamMap["is_school_use"] = isCurrentSchoolUsed
        mParamMap["fre"] = allowSimilar
        if (userSchoolAddBookType == 1) {
            mParamMap["cover"] = upBookCoverUrl!!
            mParamMap["cip_page"] = upBookCipUrl!!
        }

        vm.addCustomBook(mParamMap + AppSettings.bookSelectDefaultParamMap)
    }

    /**
     * The left button closes this screen so another book can be picked; the right one returns to
     * the course details for courseTeacherId via startAndClearTop.
     */
    private fun showSelectBookSuccessDialog() {
        MultipleChoiceDialog(context)
            .setTipTitleText("选用成功")
            .setContentText("是否为该课程继续选用教材?")
            .setLeftText("继续选用")
            .setRightText("返回课程")
            .setOnLeftClick {
                it.dismiss()
                finish()
            }
            .setOnRightClick {
                it.dismiss()
                BookSelectCourseDetailsActivity.startAndClearTop(context, courseTeacherId)
            }
            .show()
    }

    /**
     * The right button sets the flag tied to the code and sends selectBook again, so flags from
     * several codes add up until resetPageVar runs; without that button, nothing is sent.
     */
    private fun showSelectBookTipDialog(errorCode: Int, errorMessage: String) {
        MultipleChoiceDialog(context)
            .setContentText(errorMessage)
            .setOnRightClick {
                it.dismiss()
                when (errorCode) {
                    405 -> {
                        ensureYear = 1
                        selectBook()
                    }
                    407 -> {
                        ensureType = 1
                        selectBook()
                    }
                    408 -> {
                        ensureBookNew = 1
                        selectBook()
                    }
                    409 -> {
                        filterCheckAuth = 1
                        selectBook()
                    }
                    else -> {
                        toast("选书错误原因失败,请联系管理员")
                    }
                }
            }.show()
    }

    /**
     * 新增选中的教材去某个课程下
     * "需传"教材id,教材类型
     */
    fun selectBook() {
        //book_id为0不允许操作,要开发人员注意
        if (bookId == 0) {
            toast("当前教材id为0,请联系管理员")
            return
        }
        // A bookType of 0 means no use was chosen, so nothing is sent.
        if (bookType == 0) {
            toast("请选择教材用途")
            return
        }

        // In the same school mode, selecting again requires both uploaded images to be present.
        if (userSchoolAddBookType == 1) {
            if (upBookCoverUrl.isNullOrEmpty()) {
                toast("请上传补录教材封面")
                return
            }
            if (upBookCipUrl.isNullOrEmpty()) {
                toast("请上传补录教材cip")
                return
            }
        }

        // The four ensure and filter flags are always sent with their current values, which are -1
        // or 0 until a confirmation sets one to 1; school defaults are merged last, as in
        // addBook2CxgDb.
        val params: MutableMap<String, Any?> = HashMap()
        params["token"] = "1"
        params["course_teacher_id"] = courseTeacherId
        params["book_id"] = bookId
        params["type"] = bookType
        /*可能用到的变量*/
        params["ensure_type"] = ensureType
        params["ensure_year"] = ensureYear
        params["ensure_book_new"] = ensureBookNew
        params["filter_check_auth"] = filterCheckAuth

        if (userSchoolAddBookType == 1) {
            params["cover"] = upBookCoverUrl!!
            params["cip_page"] = upBookCipUrl!!
        }

        vm.selectCurrentBook(params + AppSettings.bookSelectDefaultParamMap)
    }

    /**
     * Stores the chosen press id and name and shows the name in the press row.
     */
    private fun onSelectPressFinish(selectedPressItem: PressListItem) {
        pressId = selectedPressItem.pressId
        binding.clBookPress.setItemDetails(selectedPressItem.pressName)
        pressName = selectedPressItem.pressName
    }

    /**
     * 补录提醒教材
     * */
    private fun setRedTip() {
        // Only the first character, the asterisk, gets the first colour, and the rest of the text
        // gets the second; the CIP note below uses the same span layout.
        val spannableString = SpannableString("* 您所在学校补录教材要求上传教材封面")
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#d93131")),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#66000000")),
            1,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvBookCover.text = spannableString

        val cipTextSpannableString = SpannableString("* 您所在学校补录教材要求上传教材CIP")
        cipTextSpannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#d93131")),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        cipTextSpannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#66000000")),
            1,
            cipTextSpannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvBookCip.text = cipTextSpannableString
    }

}
