/*
 * Collects the details of a textbook to add (name, author, press, ISBN, edition, publication date,
 * list price, a school-only flag and cover and CIP images) and submits them through
 * BookReplyManagerViewModel. On create it registers the result launchers and asks the view model
 * for a field configuration; the observer of that reply marks fields required and shows or hides
 * the two image sections. An image tap runs a permission check, then the system content picker,
 * then an upload whose returned file name is kept for submission. Submission checks the fields in
 * a fixed order, builds a parameter map, and blocks repeats through canSubmit until the view model
 * answers.
 */
package com.drarero.reply.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.drarero.base.binding.PageName
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.ext.isValidTwoDecimalNumber
import com.drarero.base.router.BaseRouterService
import com.drarero.base.utils.AliyunUpLoadService
import com.drarero.base.utils.FileUtils
import com.drarero.base.utils.GlideUtil
import com.drarero.feature.reply.R
import com.drarero.feature.reply.databinding.ReplyActivityAddBookBinding
import com.drarero.model.BookReplyAddBookParamsBean
import com.fenvonix.student.bean.press.PressListItem
import com.dylanc.longan.doOnClick
import com.kongzue.dialogx.datepicker.DatePickerDialog
import com.kongzue.dialogx.datepicker.interfaces.OnDateSelected
import com.kongzue.dialogx.dialogs.BottomMenu
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

@PageName("补录教材")
@AndroidEntryPoint
class BookReplyAddBookActivity :
    Hilt_BookReplyAddBookActivity<ReplyActivityAddBookBinding>() {

    companion object {
        /**
         * Tags which image slot a pick is for; the value is set on tap and read again when the
         * picker result arrives.
         */
        private const val PICK_TYPE_COVER = 1
        private const val PICK_TYPE_CIP = 2

        @JvmStatic
        fun start(context: Context) {
            // The bundle is empty, so the screen needs no extras and always starts blank.
            val bundle = bundleOf(

            )
            context.startActivity(Intent(context, BookReplyAddBookActivity::class.java).putExtras(bundle))
        }
    }

    
    /**
     * Toggled by the switch icon and sent as is_school_use, 1 when true and 0 when false.
     */
    private var onlyCurrentSchoolUsed = false

    /**
     * 0 means no press chosen; the submit check and the picker preselection both test for 0.
     */
    private var pressId :Int = 0
    private var pressName = ""

    private val vm: BookReplyManagerViewModel by viewModels()
    @Inject
    lateinit var routerService : BaseRouterService

    private var currentPickType = PICK_TYPE_COVER

    /**
     * Set to false when a request is sent and back to true on any addBookData emission, so only
     * one add request is in flight at a time.
     */
    private var canSubmit = true

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        // Must run first so the lazy launchers are registered during creation.
        setupPickers()
        initListeners()
        updateOnlyCurrentSchoolUsedStatus()
        // The field configuration arrives later through getParamsOfAddBookData; until then no view
        // is marked required by this class, and needUpBookCover and needUpBookCip stay 0.
        vm.getParamsOfAddBook(emptyMap())
    }

    override fun startObserve() {
        // success, tipErrorMsg and errorWithCode are checked separately, so one emission can
        // update the form and show a toast.
        vm.getParamsOfAddBookData.observe(this){
            it.success?.let { paramsBean->
                updateRequiredStatus(paramsBean)
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorWithCode?.let { errorMsg ->
                toast(errorMsg.msg)
            }
        }
        vm.addBookData.observe(this){
            // The flag is reset before the result is inspected, so a failed add lets the user
            // submit again.
            canSubmit = true
            if (it.success!=null){
                toast("添加教材成功,请根据添加信息进行搜索")
                finish()
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorWithCode?.let { errorMsg ->
                toast(errorMsg.msg)
            }
        }
    }

    
    /**
     * Building this launcher reads the injected routerService. It is lazy but touched in
     * setupPickers, because the Activity Result API only allows registration before the activity
     * is started.
     */
    private val selectPressLauncher by lazy(LazyThreadSafetyMode.NONE) {
        // When the router returns no contract, the fallback contract always parses to null, which
        // clears pressId to 0 and pressName to an empty string.
        registerForActivityResult(routerService.getSelectPressItemContract() ?: EmptySelectPressContract()) { result ->
            pressId = result?.pressId ?: 0
            pressName = result?.pressName ?: ""
            binding.clBookPress.setItemDetails(pressName)
        }
    }


    private val requestPermissionLauncher by lazy(LazyThreadSafetyMode.NONE) {
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val denied = result.values.any { it.not() }
            if (denied){
                toast("请先开启图片访问权限")
            }else{
                openImagePicker()
            }
        }
    }

    private val selectImageLauncher by lazy(LazyThreadSafetyMode.NONE) {
        // GetContent delivers null when the user cancels; in that case nothing changes.
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let { contentUri ->
                val path = FileUtils.getPath(context, contentUri)
                    ?: FileUtils.copyUriToCache(this, contentUri)
                if (path.isNullOrEmpty()) {
                    toast("获取图片路径失败，请重新选择")
                } else {
                    when (currentPickType) {
                        PICK_TYPE_COVER -> {
                            // The previous local file for this slot is removed before its path is
                            // replaced, so repeated picks leave no stale cache copies.
                            deleteTempImageIfNeed(upBookCoverLocalPath)
                            upBookCoverLocalPath = path
                            uploadImage(path,binding.ivAddBookCover,currentPickType)
                        }

                        PICK_TYPE_CIP -> {
                            deleteTempImageIfNeed(upBookCipLocalPath)
                            upBookCipLocalPath = path
                            uploadImage(path,binding.ivAddBookCip,currentPickType)
                        }
                    }
                }
            }
        }
    }

    private var upBookCoverLocalPath: String? = null
    private var upBookCipLocalPath: String? = null

    var upBookCoverUrl: String? = null

    var upBookCipUrl: String? = null

    private var needUpBookCover = 0

    private var needUpBookCip = 0

    /**
     * Each flag equal to 1 marks its field required; any other value leaves it optional.
     */
    private fun updateRequiredStatus(item: BookReplyAddBookParamsBean) {
        binding.clBookName.setIsRequired(item.bookName == 1)
        binding.clBookIsbn.setIsRequired(item.isbn == 1)
        binding.clBookAuthor.setIsRequired(item.author == 1)
        binding.clBookPress.setIsRequired(item.pressId == 1)
        binding.clBookVersion.setIsRequired(item.bookVersion == 1)
        binding.clBookPublicationTime.setIsRequired(item.publishTime == 1)
        binding.clBookFixPrice.setIsRequired(item.originalPrice == 1)
        needUpBookCover = item.cover
        // Cover and CIP sections are shown only when their flag is 1. The same flags later decide
        // whether an uploaded image is mandatory at submit time.
        binding.llBookCover.isVisible = needUpBookCover ==1
        if (needUpBookCover ==1){
            setCoverRedTip()
        }else{
            binding.tvBookCover.text = "您所在学校补录教材可上传教材封面"
        }
        needUpBookCip = item.cipPage
        binding.llBookCip.isVisible = needUpBookCip == 1
        if (needUpBookCip ==1){
            setCipRedTip()
        }else{
            binding.tvBookCip.text = "您所在学校补录教材可上传教材CIP"
        }
    }

    private fun initListeners() {
        binding.clBookPress.setOnClickListener { clView ->
            clView.hideSoftInput()
            // With no press chosen, null is passed so the picker opens without a preselection;
            // otherwise the current id and name are passed to it.
            selectPressLauncher.launch(pressId.takeIf { it != 0 }?.let { PressListItem(it, pressName, "",true) })
        }
        binding.clBookVersion.setOnClickListener {view->
            view.hideSoftInput()
            showSelectBookVersionDialog()
        }
        binding.clBookPublicationTime.setOnClickListener {view->
            view.hideSoftInput()
            showSelectTimeDialog()
        }

        binding.ivOnlyCurrentSchoolUsed.setOnClickListener { view->
            view.hideSoftInput()
            onlyCurrentSchoolUsed = !onlyCurrentSchoolUsed
            updateOnlyCurrentSchoolUsedStatus()
        }

        binding.ivAddBookCover.setOnClickListener {view->
            view.hideSoftInput()
            currentPickType = PICK_TYPE_COVER
            checkAndPickImage()
        }
        binding.ivAddBookCip.setOnClickListener {view->
            view.hideSoftInput()
            currentPickType = PICK_TYPE_CIP
            checkAndPickImage()
        }

        // Taps are routed through longan's doOnClick with a 2000 argument; checkCanSubmit also
        // returns early while a request is pending.
        binding.tvSubmit.doOnClick(2000, true) {
            binding.tvSubmit.hideSoftInput()
            checkCanSubmit()
        }
    }


    private fun updateOnlyCurrentSchoolUsedStatus() {
        binding.ivOnlyCurrentSchoolUsed.setImageResource(if (onlyCurrentSchoolUsed) R.mipmap.ic_menu_switch_1 else R.mipmap.ic_menu_switch_0)
    }

    // Registers the result launchers before the activity is started
    private fun setupPickers() {
        selectPressLauncher
        requestPermissionLauncher
        selectImageLauncher
    }


    private fun setCoverRedTip() {
        // The first character (the asterisk) gets one colour and the rest of the text another, so
        // only the marker stands out.
        val span = SpannableString("* 您所在学校补录教材要求上传教材封面")
        span.setSpan(ForegroundColorSpan(Color.parseColor("#d93131")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(Color.parseColor("#66000000")), 1, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvBookCover.text = span
    }
    private fun setCipRedTip() {
        val span = SpannableString("* 您所在学校补录教材要求上传教材CIP")
        span.setSpan(ForegroundColorSpan(Color.parseColor("#d93131")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(Color.parseColor("#66000000")), 1, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvBookCip.text = span
    }

    private fun showSelectTimeDialog() {
        val calendar: Calendar = Calendar.getInstance(Locale.CHINA)
        val year: Int = calendar.get(Calendar.YEAR)
        // Calendar months start at 0, while the picker's bounds and default use months from 1, so
        // 1 is added.
        val month: Int = calendar.get(Calendar.MONTH) + 1
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        DatePickerDialog.build()
            .setMinTime(1970,1,1)
            .setMaxTime(2100,12,31)
            .setDefaultSelect(year,month,day)
            .show (object : OnDateSelected {
                override fun onSelect(
                    dateFormat: String?,
                    year: Int,
                    month: Int,
                    day: Int
                ) {
                    // Month and day are zero-padded to two digits, so month 3 and day 7 give the
                    // year followed by -03-07.
                    val builder = StringBuilder("${year}-")
                    if (month < 10) builder.append("0$month-") else builder.append("$month-")
                    if (day < 10) builder.append("0$day") else builder.append("$day")
                    val dateString = builder.toString()

                    binding.clBookPublicationTime.setItemDetails(dateString)
                }
            })
    }

    private fun showSelectBookVersionDialog() {
        // The chosen label, one of "1" to "10", is stored as the edition text and later sent as
        // book_version.
        BottomMenu.show(listOf("1","2","3","4","5","6","7","8","9","10"))
            .setMessage("请选择版次")
            .setOnMenuItemClickListener { dialog, text, index ->
                binding.clBookVersion.setItemDetails(text.toString())
                false
            }

    }

    private fun checkAndPickImage() {
        val needPermissions = getNeedPermissions()
        // getNeedPermissions always returns one permission, so this early return only matters if
        // that list is ever empty.
        if (needPermissions.isEmpty()) {
            openImagePicker()
            return
        }
        // Only permissions not yet granted are requested, and when all are already held the picker
        // opens at once.
        val missing = needPermissions.filter { permission ->
            ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            openImagePicker()
        } else {
            requestPermissionLauncher.launch(missing.toTypedArray())
        }
    }

    private fun getNeedPermissions(): List<String> {
        // From API 33 image access needs READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    private fun openImagePicker() {
        selectImageLauncher.launch("image/*")
    }

    /**
     * pickType is passed in rather than read from currentPickType, so a later tap on the other
     * slot cannot send this upload's result to the wrong field.
     */
    private fun uploadImage(
        localPath: String,
        imageView: ImageView,
        pickType: Int
    ) {
        toast("图片上传中...")
        AliyunUpLoadService.upLoadFile(
            context = this,
            fileType = AliyunUpLoadService.FileType.IMAGE,
            localPath = localPath,
            uploadCallBack = object : AliyunUpLoadService.UploadCallBack {
                override fun onSuccess(fileName: String) {
                    // The callback may run off the main thread; lifecycleScope runs the UI work on
                    // the main thread and drops it once the activity is destroyed.
                    lifecycleScope.launch {
                        when (pickType) {
                            PICK_TYPE_COVER -> {
                                // The returned file name is what gets submitted as cover; a failed
                                // upload leaves any earlier value in place.
                                upBookCoverUrl = fileName
                            }

                            PICK_TYPE_CIP -> {
                                upBookCipUrl = fileName
                            }
                        }
                        GlideUtil.loadImg(
                            path = fileName,
                            view = imageView
                        )
                        toast("图片上传成功")
                    }
                }

                override fun onFailure(msg: String) {
                    lifecycleScope.launch {
                        toast(msg)
                    }
                }

                override fun onUpProgress(progress: Int) {
                }
            }
        )
    }

    /**
     * Only files inside cacheDir/upload_cache are deleted; a path resolved to other storage is
     * left untouched.
     */
    private fun deleteTempImageIfNeed(path: String?) {
        if (path.isNullOrEmpty()) return
        val file = File(path)
        val cacheDir = File(cacheDir, "upload_cache")
        if (file.exists() && file.absolutePath.startsWith(cacheDir.absolutePath)) {
            file.delete()
        }
    }

    /**
     * The checks run in a fixed order, and the first failure shows its toast and stops, so the
     * user sees one problem at a time.
     */
    private fun checkCanSubmit() {
        if (!canSubmit){
            return
        }
        if (binding.clBookName.required&&binding.clBookName.getDetailsText().isNullOrEmpty()){
            toast("请输入教材名称")
            return
        }
        if (binding.clBookAuthor.required&&binding.clBookAuthor.getDetailsText().isNullOrEmpty()){
            toast("请输入教材作者")
            return
        }
        // The press is checked through pressId rather than the displayed text.
        if (binding.clBookPress.required&&pressId == 0){
            toast("请选择教材出版社信息")
            return
        }
        if (binding.clBookIsbn.required&&binding.clBookIsbn.getDetailsText().isNullOrEmpty()){
            toast("请输入教材ISBN")
            return
        }
        if (binding.clBookVersion.required&&binding.clBookVersion.getDetailsText().isNullOrEmpty()){
            toast("请选择教材版次")
            return
        }
        if (binding.clBookPublicationTime.required&&binding.clBookPublicationTime.getDetailsText().isNullOrEmpty()){
            toast("请选择教材出版时间")
            return
        }
        if (binding.clBookFixPrice.required&&binding.clBookFixPrice.getDetailsText().isNullOrEmpty()){
            toast("请输入教材定价")
            return
        }
        // The two-decimal format check runs whenever a price is entered.
        if (!binding.clBookFixPrice.getDetailsText()?.trim().isNullOrEmpty()&&!binding.clBookFixPrice.getDetailsText().toString().trim().isValidTwoDecimalNumber()){
            toast("请输入保留两位小数的数字（例如：12.34 或 56）")
            return
        }
        // The cover and CIP are checked through their uploaded URLs, so a picked image whose
        // upload has not finished or has failed still blocks submission.
        if (needUpBookCover == 1&&upBookCoverUrl.isNullOrEmpty()){
            toast("请上传教材封面")
            return
        }
        if (needUpBookCip == 1&&upBookCipUrl.isNullOrEmpty()){
            toast("请上传教材CIP")
            return
        }
        submitAddBook()
    }

    private fun submitAddBook() {
        // Cleared before the request so that a second tap is ignored until addBookData emits.
        canSubmit = false
        val params = mutableMapOf<String,Any?>()
        // Name, author, press_id and is_school_use are always sent, even when empty or 0. The
        // remaining fields are added only when non-empty.
        params["book_name"] = binding.clBookName.getDetailsText().trim()
        params["author"] = binding.clBookAuthor.getDetailsText().trim()
        params["press_id"] = pressId
        params["is_school_use"] = if (onlyCurrentSchoolUsed) 1 else 0
        binding.clBookIsbn.getDetailsText()?.trim()?.let {
            if (it.isNotEmpty()) params["ISBN"] = it
        }
        binding.clBookVersion.getDetailsText()?.trim()?.let {
            if (it.isNotEmpty()) params["book_version"] = it
        }
        binding.clBookPublicationTime.getDetailsText()?.trim()?.let {
            if (it.isNotEmpty()) params["publish_time"] = it
        }
        binding.clBookFixPrice.getDetailsText()?.trim()?.let {
            if (it.isNotEmpty()) params["original_price"] = it
        }
        // Images are sent only when uploaded, whether or not they were required.
        if (!upBookCoverUrl.isNullOrEmpty()){
            params["cover"] = upBookCoverUrl
        }
        if (!upBookCipUrl.isNullOrEmpty()){
            params["cip_page"] = upBookCipUrl
        }

        vm.addBook(params)
    }

    override fun onDestroy() {
        // Cache copies of both picked images are removed before the activity is torn down.
        deleteTempImageIfNeed(upBookCoverLocalPath)
        deleteTempImageIfNeed(upBookCipLocalPath)
        super.onDestroy()
    }

}

/**
 * A fallback contract used when the router supplies none: it builds a bare Intent, and parseResult
 * returns null for every result.
 */
private class EmptySelectPressContract : ActivityResultContract<PressListItem?, PressListItem?>() {
    override fun createIntent(
        context: Context,
        input: PressListItem?
    ): Intent = Intent()

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): PressListItem? = null
}
