/*
 * Shows a teacher's submitted verification details, lets the user edit some of them, optionally
 * attach a teacher-card photo, and resubmit. On create, the activity reads the school's
 * verification mode, registers for EventBus, styles the views and fetches the saved record;
 * setInfo then fills the form and the state fields. Pickers, the email dialog and the EventBus
 * handlers overwrite those fields. A photo goes from the camera or gallery result to an OSS token
 * request, then an upload, then a main-thread handler that stores its URL. Commit runs
 * checkCanSave, then commitAuthentication, which ends in a points dialog or an immediate finish.
 */
package com.fenvonix.student.ui.activity.mine.authentication.teacher

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View

import com.fenvonix.cxui.dialog.EditTextDialog
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.AliOSSTokenBean
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean as CodeTableData
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.eventbus.CommitSuccessData
import com.fenvonix.student.bean.personal.SelectFacultyBean
import com.fenvonix.student.bean.personal.SelectMajorBean
import com.fenvonix.student.bean.personal.TeacherSGSSuccessBean
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.data.bean.FinishTaskBean
import com.fenvonix.student.databinding.ActivityTeacherSgsSuccessBinding
import com.fenvonix.student.ext.isEmails
import com.fenvonix.student.ext.matcherSearchTitle
import com.fenvonix.student.network.NetWorkRequestManager
import com.fenvonix.student.network.PersonalHomepageService
import com.fenvonix.student.network.RetrofitManager
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.activity.mine.authentication.SelectMajorActivity
import com.fenvonix.student.util.FileUtils
import com.fenvonix.student.util.GlideEngine
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.util.LiveDataBus
import com.fenvonix.student.util.upload.AliyunUpload
import com.fenvonix.student.util.upload.UploadCallBack
import com.fenvonix.student.widget.dialog.CodeTableDialogManager
import com.fenvonix.student.widget.dialog.CompleteTaskDialog
import com.fenvonix.student.widget.dialog.ListDialog
import com.fenvonix.student.widget.dialog.TipKnowDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import io.reactivex.rxjava3.functions.Consumer

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

import retrofit2.Call

/**
 * Most ids sent on commit come from the private fields below, while most free-text values are read
 * back from the layouts at submit time.
 */
class TeacherSGSSuccessActivity : BaseBindingActivity<ActivityTeacherSgsSuccessBinding>(),
    EasyPermissions.PermissionCallbacks {

    /**
     * Filled by setInfo from school_id; while null, tapping the major row does nothing. On a
     * successful commit it is converted with toInt(), which stores null for a null id and throws
     * NumberFormatException for a non-numeric one.
     */
    private var currentSchoolId: String? = null
    /**
     * Seeded by setInfo and replaced by onSelectFaculty; both faculty fields are sent as they
     * stand on commit.
     */
    private var currentFacultyName: String? = null
    private var currentFacultyId: String? = null

    /**
     * Holds the code "1" or "2" from sexList, not the label shown in sexLayout.
     */
    private var sex: String? = null

    /**
     * Holds the key of the chosen position_arr or professor_arr entry as a string; setInfo seeds
     * both fields from the saved record.
     */
    private var position: String? = null
    private var professor: String? = null

    /**
     * Created only when a successful commit returns points.
     */
    private var taskDialog: CompleteTaskDialog? = null

    //学校给认证方式
    private var schoolStake = 1

    /**
     * Sent as gb_major_id only when non-empty; seeded by setInfo and replaced by onSelectMajor.
     */
    private var gbMajorId: String? = null

    //课程名字是否可以修改
    private var modifyStake = 0

    /**
     * Option labels for the photo dialog; the clicked index goes to getOptions, where 0 is camera,
     * 1 is gallery and 2 does nothing.
     */
    private var list = listOf("拍一张", "从相册选择", "取消")

    /**
     * The ids "1" and "2" match the codes that setInfo maps to these two labels.
     */
    private val sexList: MutableList<CodeTableData> = mutableListOf(
        CodeTableData("男", "1"),
        CodeTableData("女", "2")
    )

    /**
     * Filled in setInfo from position_arr and professor_arr, so the position and professor dialogs
     * are empty until getInfo succeeds.
     */
    private val positions: MutableList<CodeTableData> = mutableListOf()
    private val professors: MutableList<CodeTableData> = mutableListOf()

    /**
     * Bound to the main looper so the image view is updated on the main thread, whichever thread
     * runs the upload's onSuccess.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                val fileUrl = msg.data.getString("fileUrl")
                // The uploaded file name becomes imgUrl, which checkCanSave requires when
                // schoolStake is 2 and which commitAuthentication sends as image_url.
                imgUrl = fileUrl
                GlideUtil.loadImg(context, fileUrl, binding.ivTeacherCardBg)
            }
        }
    }

    /**
     * Local file chosen in onActivityResult; it is read from this field by upLoadUserImg after the
     * token arrives.
     */
    private var uploadPath: String? = ""
    private var imgUrl: String? = ""

    /**
     * Runs 3000 ms with 1000 ms ticks; only onFinish acts. It closes the points dialog and
     * finishes the activity three seconds after a successful commit.
     */
    private val timer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            taskDialog?.let {
                if (it.isShowing) {
                    // The dismiss listener itself calls timer.onFinish. Without clearing it,
                    // dismissing here would run onFinish a second time, and CommitSuccessData
                    // would be posted twice.
                    it.setOnDismissListener(null)
                    it.dismiss()
                }
            }
            onCurrentFinish()
        }
    }

    override fun activityName(): String {
        return "教师认证状态页面"
    }

    /**
     * schoolStake must be read before initView, because initView styles the tip and gates the
     * photo picker on it. Registering EventBus first lets the faculty and major selections reach
     * this activity.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {

        // Defaults to 1 when the key has never been stored.
        schoolStake = KVManager.getInt("school_stake", 1)
        EventBus.getDefault().register(this)

        matcherSearchTitle(
            binding.courseTitle, Color.parseColor("#FFF74A3E"),
            "教授课程1 *", "[*]"
        )

        initTopBar()

        initView()

        getInfo()

        initClick()
    }

    private fun initTopBar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener {
            finish()
        }
    }

    private fun initView() {
        // Mode 2 makes the photo mandatory in checkCanSave. The tip is drawn translucent black
        // except its last character, which is red; for a 5-character text, the spans are 0..4 and
        // 4..5. This assumes the layout text is at least one character long.
        if (schoolStake == 2) {
            val strOne = binding.tvTeacherCarTip.text.toString()
            val ss = SpannableString(strOne)
            ss.setSpan(
                ForegroundColorSpan(Color.parseColor("#66000000")),
                0,
                ss.length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                ForegroundColorSpan(Color.parseColor("#d93131")),
                ss.length - 1,
                ss.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvTeacherCarTip.text = ss
        } else {
            // In every other mode, a plain label replaces the styled tip.
            binding.tvTeacherCarTip.text = "教师证"
        }

        binding.ivTeacherCardBg.setOnClickListener {
            // The photo picker opens only when schoolStake is 1 or 2. For any other value the
            // card image cannot be changed here.
            if (schoolStake != 1 && schoolStake != 2) return@setOnClickListener
            // The dialog is dismissed before dispatching, so choosing "取消" (index 2) just closes
            // it.
            ListDialog(context).setDataList(list)
                .setItemClickListener { position, dialog ->
                    dialog.dismiss()
                    getOptions(position)
                }.show()
        }


        // Nothing is sent unless every check in checkCanSave passes.
        binding.btnCommit.setOnClickListener {
            checkCanSave()
        }
    }

    private fun initClick() {
        // The callback gives the label for display and the id for the sex field.
        binding.sexLayout.setOnClickListener {
            CodeTableDialogManager
                .codeTableDialog(context, "选择性别", sexList) { item, id ->
                    binding.sexLayout.setItemDetails(item)
                    sex = id
                }
                .show()
        }

        // A valid email only updates the row text, which commitAuthentication reads back; an
        // invalid one keeps the dialog open and shows a toast.
        binding.emailLayout.setOnClickListener {
            EditTextDialog(context)
                .setTitleText("修改邮箱")
                .setInputTextHintText("请输入您的邮箱")
                .setDialogButtonOnclickListener(object :
                    EditTextDialog.EditTextDialogOnClickListener {
                    override fun onCancelClick(editTextDialog: EditTextDialog) {
                        editTextDialog.dismiss()
                    }

                    override fun onConfirmClick(editTextDialog: EditTextDialog, data: String) {
                        if (data.isEmails()) {
                            editTextDialog.dismiss()
                            binding.emailLayout.setItemDetails(data)
                        } else {
                            toast("请输入正确的邮箱格式")
                        }
                    }

                })
                .show()
        }

        // The chosen major comes back through the onSelectMajor EventBus handler, not through an
        // activity result.
        binding.majorLayout.setClick {
            currentSchoolId?.let {
                SelectMajorActivity.start(context, it)
            }
        }

        binding.positionLayout.setClick {
            choosePositions()
        }

        binding.professorLayout.setClick {
            chooseProfessors()
        }
    }

    /**
     * The id passed to the callback is the position_arr key as a string, and it is what
     * commitAuthentication sends as position.
     */
    private fun choosePositions() {
        CodeTableDialogManager
            .codeTableDialog(context, "选择职务", positions) { item, id ->
                position = id
                binding.positionLayout.setItemDetails(item)
            }.show()
    }

    /**
     * Same flow as choosePositions, using professor_arr keys.
     */
    private fun chooseProfessors() {
        CodeTableDialogManager
            .codeTableDialog(context, "选择职称", professors) { item, id ->
                professor = id
                binding.professorLayout.setItemDetails(item)
            }.show()
    }

    /**
     * Indexes other than 0 and 1 fall through and do nothing.
     */
    private fun getOptions(pos: Int) {
        when (pos) {
            0 -> {
                //拍照
                newTakePhoto()
            }
            1 -> {
                //从相册选择
                newSelectPic()
            }
            else -> {
            }
        }
    }

    /***
     *
     * 打开相机
     */
    private fun newTakePhoto() {
        // With the permission granted, the camera opens with request code 909. Otherwise the
        // permission is requested with code 1021, and onPermissionsGranted opens the camera once
        // the user allows it.
        if (EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(false)// 是否裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .forResult(909)
        } else {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this,
                    1021,
                    Manifest.permission.CAMERA
                )
                    .setRationale("您使用的功能需要您提供APP使用设备的相机权限")
                    .setPositiveButtonText("确定")
                    .setNegativeButtonText("取消")
                    .build()
            )
        }
    }

    /**
     * 单选图片
     */
    private fun newSelectPic() {
        // Single-image gallery pick with request code 188, handled in onActivityResult; no
        // permission check is made on this path.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .isEnableCrop(false) //是否裁剪
            .maxSelectNum(1)
            .isGif(false)
            .freeStyleCropEnabled(true)//裁剪框是否可拖动
            .circleDimmedLayer(false)
            .showCropFrame(false)
            .showCropGrid(false)
            .forResult(188);
    }


    /**
     * Loads the saved record by userId and roleType. A successful response with null data is
     * silently ignored, and the other failure paths show a toast.
     */
    private fun getInfo() {
        val call: Call<BaseObjectBean<TeacherSGSSuccessBean>> =
            RetrofitManager.getInstance().retrofit
                .create(PersonalHomepageService::class.java)
                .getTeacherSGSSuccessInfo(userId, roleType)
        NetWorkRequestManager.getInstance().fetchObjectData(context, call,
            object : NetWorkRequestManager.NetWorkRequestObjectListener<TeacherSGSSuccessBean> {
                override fun failNotSuccessCodeAndNoBody(call: Call<BaseObjectBean<TeacherSGSSuccessBean>>?) {
                    toast("获取信息失败")
                }

                override fun success(
                    call: Call<BaseObjectBean<TeacherSGSSuccessBean>>?,
                    data: TeacherSGSSuccessBean?
                ) {
                    if (data == null) return
                    setInfo(data)
                }

                override fun failWithMsg(
                    call: Call<BaseObjectBean<TeacherSGSSuccessBean>>?,
                    errMsg: String?,
                    errCode: Int
                ) {
                    toast(errMsg)
                }

                override fun fail(call: Call<BaseObjectBean<TeacherSGSSuccessBean>>?, t: Throwable?) {
                    toast("获取信息失败")
                    Log.e(TAG, "fail: ${t?.message}")
                }

            }
        )
    }

    /**
     * Fills the form from the saved record and seeds the state fields that commitAuthentication
     * sends unless the user changes them.
     */
    @SuppressLint("SetTextI18n")
    private fun setInfo(data: TeacherSGSSuccessBean) {
        if (!TextUtils.isEmpty(data.teacher_name)) {
            binding.nameLayout.setItemDetails(data.teacher_name)
        }

        // Any sex value other than 1 or 2 is shown as "男", and this field is then set to "1" to
        // match.
        sex = data.sex.toString()

        // Each id is stored through toString(), so the state fields hold strings even where the
        // bean holds numbers.
        currentSchoolId = data.school_id.toString()
        currentFacultyName = data.faculty_name.toString()
        currentFacultyId = data.faculty_id.toString()
        position = data.position.toString()
        professor = data.professor.toString()
        gbMajorId = data.gb_major_id.toString()

        // Maps the numeric code to the label shown in sexLayout.
        when (data.sex) {
            1 -> binding.sexLayout.setItemDetails("男")
            2 -> binding.sexLayout.setItemDetails("女")
            else -> {
                binding.sexLayout.setItemDetails("男")
                sex = "1"
            }
        }

        // Optional text rows are set only when non-empty, so blank server values leave the
        // layout's existing text in place.
        if (!TextUtils.isEmpty(data.mobile)) {
            binding.phoneNumLayout.setItemDetails(data.mobile)
        }

        if (!TextUtils.isEmpty(data.email)) {
            binding.emailLayout.setItemDetails(data.email)
        }

        if (!TextUtils.isEmpty(data.school_name)) {
            binding.schoolLayout.setItemDetails(data.school_name)
        }

        if (!TextUtils.isEmpty(data.faculty_name)) {
            binding.facultyLayout.setItemDetails(data.faculty_name)
        }

        if (!TextUtils.isEmpty(data.gb_major_name)) {
            binding.majorLayout.setItemDetails(data.gb_major_name)
        }

        if (!TextUtils.isEmpty(data.code)) {
            binding.jobMumLayout.setItemDetails(data.code)
        }

        // A key-to-label map lets the numeric position show its label. For example, position_arr
        // [{1,"A"}] with position 1 shows "A"; a key missing from the array leaves the row
        // unchanged.
        val positionHashMap = HashMap<Int, String>()
        for (entity in data.position_arr.orEmpty()) {
            positionHashMap[entity.key] = entity.value
        }
        if (positionHashMap.containsKey(data.position)) {
            binding.positionLayout.setItemDetails(positionHashMap[data.position])
        }

        val professorHashMap = HashMap<Int, String>()
        for (entity in data.professor_arr.orEmpty()) {
            professorHashMap[entity.key] = entity.value
        }
        if (professorHashMap.containsKey(data.professor)) {
            binding.professorLayout.setItemDetails(professorHashMap[data.professor])
        }


        // Setting imgUrl from the saved record lets a mode-2 school pass the photo check without a
        // new upload.
        if (!TextUtils.isEmpty(data.image_url)) {
            imgUrl = data.image_url
            GlideUtil.loadImg(context, data.image_url, binding.ivTeacherCardBg)
        }

        // When is_modify is 0, a read-only text shows only the first comma-separated part:
        // "Math,Physics" shows "Math". Otherwise, an editable field holds the full string.
        modifyStake = data.is_modify
        if (modifyStake == 0) {
            binding.courseEditLayout.visibility = View.GONE
            binding.courseTextLayout.visibility = View.VISIBLE

            val courseName = data.course_name
            if (courseName.contains(",")) {
                binding.courseText.text = courseName.split(",")[0]
            } else {
                binding.courseText.text = data.course_name
            }
        } else {
            binding.courseTextLayout.visibility = View.GONE
            binding.courseEditLayout.visibility = View.VISIBLE
            binding.courseEdit.setText(data.course_name)
        }

        // Each extra course row is filled only when the server value is non-empty.
        data.course_name1.let {
            if (!TextUtils.isEmpty(data.course_name1)) {
                binding.courseName1Layout.setItemDetails(data.course_name1)
            }
        }

        data.course_name2.let {
            if (!TextUtils.isEmpty(data.course_name2)) {
                binding.courseName2Layout.setItemDetails(data.course_name2)
            }
        }

        // These loops append to the dialog lists, so each call of setInfo adds the entries again.
        for (entity in data.position_arr.orEmpty()) {
            positions.add(CodeTableData(entity.value, "${entity.key}"))
        }

        for (entity in data.professor_arr.orEmpty()) {
            professors.add(CodeTableData(entity.value, "${entity.key}"))
        }

    }

    /**
     * Checks run in order and stop at the first empty field with a toast. Email, major, position
     * and professor are not checked, and the photo is required only in mode 2.
     */
    private fun checkCanSave() {
        if (TextUtils.isEmpty(binding.nameLayout.detailsText)) {
            toast("请输入姓名")
            return
        }
        if (TextUtils.isEmpty(binding.sexLayout.detailsText)) {
            toast("请选择性别")
            return
        }
        if (TextUtils.isEmpty(binding.phoneNumLayout.detailsText)) {
            toast("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(binding.schoolLayout.detailsText)) {
            toast("请选择所属院校")
            return
        }
        if (TextUtils.isEmpty(binding.facultyLayout.detailsText)) {
            toast("请选择所属院系")
            return
        }
        if (TextUtils.isEmpty(binding.jobMumLayout.detailsText)) {
            toast("请输入工号")
            return
        }
        if (schoolStake == 2 && TextUtils.isEmpty(imgUrl)) {
            toast("请上传和教师相关的证件照片")
            return
        }

        // The course name is checked in whichever view setInfo made visible, after trimming
        // spaces.
        if (modifyStake == 0) {
            if (TextUtils.isEmpty(binding.courseText.text.toString().trim())) {
                toast("请输入授课课程名")
                return
            }
        } else {
            if (TextUtils.isEmpty(binding.courseEdit.text.toString().trim())) {
                toast("请输入授课课程名")
                return
            }
        }

        commitAuthentication()

    }

    /**
     * Builds the request map from state fields and layout texts. gb_major_id and image_url are
     * left out when empty; the other keys are included even when their value is null.
     */
    private fun commitAuthentication() {
        val params = HashMap<String, Any?>()
        params["user_id"] = userId
        params["role_type"] = roleType

        params["teacher_name"] = binding.nameLayout.detailsText

        params["sex"] = sex

        params["mobile"] = binding.phoneNumLayout.detailsText
        params["email"] = binding.emailLayout.detailsText

        params["code"] = binding.jobMumLayout.detailsText

        params["school_id"] = currentSchoolId

        params["faculty_id"] = currentFacultyId
        params["faculty_name"] = currentFacultyName

        if (!TextUtils.isEmpty(gbMajorId)) {
            params["gb_major_id"] = gbMajorId
        }

        params["position"] = position
        params["professor"] = professor


        // The read-only branch sends only the first comma segment shown in courseText. For
        // example, a saved "Math,Physics" is resubmitted as "Math".
        if (modifyStake == 0) {
            params["course_name"] = binding.courseText.text.toString().trim()
        } else {
            params["course_name"] = binding.courseEdit.text.toString().trim()
        }

        params["course_name1"] = binding.courseName1Layout.detailsText
        params["course_name2"] = binding.courseName2Layout.detailsText

        if (!TextUtils.isEmpty(imgUrl)) {
            params["image_url"] = imgUrl
        }


        val call: Call<BaseObjectBean<FinishTaskBean>> =
            RetrofitManager.getInstance().retrofit
                .create(PersonalHomepageService::class.java)
                .commitAuthentication(params)
        // The network call is sent with the completed parameter map, and its listener handles the
        // outcome.
        NetWorkRequestManager.getInstance().fetchObjectData(context, call,
            object : NetWorkRequestManager.NetWorkRequestObjectListener<FinishTaskBean> {
                override fun failNotSuccessCodeAndNoBody(call: Call<BaseObjectBean<FinishTaskBean>>) {
                    toast("提交失败,请稍后重试")
                }

                override fun success(
                    call: Call<BaseObjectBean<FinishTaskBean>>?,
                    data: FinishTaskBean?) {
                        // Stores SGSType 1 and the school id, and posts "success" on
                        // submitSgsAction before deciding how to close.
                        toast("认证已经提交成功,请等待审核")

                        KVManager.put("SGSType", 1)
                        KVManager.put("userSchoolId", currentSchoolId?.toInt())

                        LiveDataBus
                            .with("submitSgsAction", String::class.java)
                            .postValue("success")

                    // The data is assumed to be non-null here. A user dismissal triggers the
                    // listener, which cancels the timer and runs onFinish at once; otherwise the
                    // timer closes the dialog after 3 s. Either way, onCurrentFinish runs once.
                    if (data!!.pointsNum > 0 && data.pointsTitle != null) {
                        taskDialog = CompleteTaskDialog(context, data.pointsNum, data.pointsTitle)
                        taskDialog!!.setOnDismissListener {
                            timer.cancel()
                            timer.onFinish()
                        }
                        taskDialog!!.show()
                        timer.start()
                    } else {
                        onCurrentFinish()
                    }
                }

                override fun failWithMsg(
                    call: Call<BaseObjectBean<FinishTaskBean>>?,
                    errMsg: String?,
                    errCode: Int
                ) {
                    // Code 203 shows the message in a dialog, and other codes show a toast. Both
                    // then post CommitSuccessData(true), while the activity stays open.
                    if (errCode == 203) {
                        TipKnowDialog(context, "提示", errMsg!!, "知道了").show()
                    } else {
                        toast(errMsg)
                    }
                    EventBus.getDefault().post(CommitSuccessData(true))
                }

                // A transport failure only shows a toast, with no event posted and no finish.
                override fun fail(call: Call<BaseObjectBean<FinishTaskBean>>?, t: Throwable?) {
                    toast("提交失败,请稍后重试")
                    Log.e(TAG, "fail: ${t?.message}")
                }

            }
        )
    }

    /**
     * Used by both the points path and the no-points path, so the event is always posted before
     * the screen closes.
     */
    private fun onCurrentFinish() {
        EventBus.getDefault().post(CommitSuccessData(true))
        finish()
    }

    /**
     * 选择证件照片后直接上传
     *
     */
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled: 188 is the gallery and 909 is the camera. Each item
        // stores uploadPath and starts a token request. A null item or one with an empty path
        // returns, which stops any remaining items from being processed.
        if (resultCode == RESULT_OK) {
            var path: String
            if (requestCode == 188) {
                val mediaList = PictureSelector.obtainMultipleResult(data);
                for (localMedia: LocalMedia? in mediaList) {
                    if (localMedia == null || TextUtils.isEmpty(localMedia.path)) {
                        return
                    }
                    /**
                     * 这里直接上传操作需要 注意：
                     *    1.Android 10 以上，调用 内置沙盒 AndroidQToPath
                     *    2.Android 10 以下，直接拿 Path
                     */
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        path = FileUtils.getPath(
                            context,
                            Uri.parse(localMedia.path)
                        )
                    } else {
                        // On Android 10 and later, when no sandbox copy exists, the same URI
                        // lookup used below Android 10 applies.
                        if (localMedia.androidQToPath.isNullOrEmpty()) {
                            path = FileUtils.getPath(
                                context,
                                Uri.parse(localMedia.path)
                            )
                        } else {
                            Log.e(TAG, "Android Q特有地址: ${localMedia.androidQToPath}")
                            path = localMedia.androidQToPath
                        }
                    }
                    // The path is stored in the field because upLoadUserImg reads it only after
                    // the asynchronous token request returns.
                    uploadPath = path
                    geAliOssToken()
                }
            } else if (requestCode == 909) {
                val mediaList = PictureSelector.obtainMultipleResult(data);
                for (localMedia: LocalMedia? in mediaList) {

                    if (localMedia == null || TextUtils.isEmpty(localMedia.path)) {
                        return
                    }

                    // Order of checks: cropped and uncompressed gives cutPath. Otherwise,
                    // uncompressed gives androidQToPath when present, else path. Compressed gives
                    // compressPath. This local shadows the field, which is why this.uploadPath is
                    // assigned below.
                    var uploadPath = when {
                        localMedia.isCut && !localMedia.isCompressed -> {
                            // 裁剪过
                            localMedia.cutPath
                        }
                        !localMedia.isCompressed && (!localMedia.isCut || !localMedia.isCompressed) -> {
                            // 原图
                            if (localMedia.androidQToPath.isNullOrEmpty()) {
                                localMedia.path
                            } else {
                                localMedia.androidQToPath
                            }
                        }
                        else -> {
                            localMedia.compressPath
                        }
                    }
                    this.uploadPath = uploadPath;
                    geAliOssToken()
                }
            }
        }
    }


    /**
     * Passes the result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults,
            this
        )
    }

    /**
     * Cancelling the timer stops onFinish from calling finish and posting the event after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    /**
     * Opens the camera for any granted request code; CAMERA with code 1021 is the only request
     * made here. The result returns as 909.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .isEnableCrop(false)// 是否裁剪
            .isGif(false)//是否显示gif图片
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
            .circleDimmedLayer(false)// 是否圆形裁剪
            .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .forResult(909)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        toast("您使用的功能需要您提供APP使用设备的相机权限,您已经拒绝,无法继续")
    }

    /**
     * The upload starts only when error is 200. Any other code or a failed request shows a toast,
     * and on 200 data must be non-null.
     */
    private fun geAliOssToken() {
        // The token is fetched on an IO thread and handled on the main thread, with the
        // subscription tied to bindAutoDispose. A 200 response hands its credentials to
        // upLoadUserImg.
        RetrofitClient.getInStance().service.aliyunOssToken1
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(Consumer { aliOSSTokenBeanBaseObjectBean: BaseObjectBean<AliOSSTokenBean> ->
                if (aliOSSTokenBeanBaseObjectBean.error == 200) {
                    val aliOSSTokenBean: AliOSSTokenBean? = aliOSSTokenBeanBaseObjectBean.data
                    upLoadUserImg(aliOSSTokenBean!!)
                } else {
                    toast("图片上传失败,请稍后重试")
                }
            }, Consumer { t: Throwable ->
                toast("图片上传失败,请稍后重试")
                Log.e(TAG, "fail: ${t.message}")
            })
    }

    /**
     * Uploads the file at uploadPath with the temporary key, secret and security token. Success
     * sends the returned file name to the handler; failure only hides progress and leaves imgUrl
     * unchanged.
     */
    private fun upLoadUserImg(bean: AliOSSTokenBean) {
        AliyunUpload.getInstance().upLoadFile(
            context, bean.accessKeyId, bean.accessKeySecret,
            bean.securityToken, uploadPath, object : UploadCallBack {
                override fun onSuccess(fileName: String) {
                    showProgress(false)
                    val msg: Message = Message()
                    msg.what = 1
                    val bundle = Bundle()
                    bundle.putString("fileUrl", fileName)
                    msg.data = bundle
                    handler.sendMessage(msg)
                }

                override fun onFail() {
                    showProgress(false)
                }
            })
    }

    /**
     * Replaces the displayed faculty and both faculty fields that commitAuthentication sends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectFaculty(dataEntity: SelectFacultyBean.DataEntity) {
        binding.facultyLayout.setItemDetails(dataEntity.faculty_name)
        currentFacultyName = dataEntity.faculty_name
        currentFacultyId = dataEntity.id.toString()
    }

    /**
     * A non-empty id set here makes commitAuthentication include gb_major_id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectMajor(dataEntity: SelectMajorBean.DataEntity) {
        binding.majorLayout.setItemDetails(dataEntity.gb_major_name)
        gbMajorId = dataEntity.id.toString()
    }
}
