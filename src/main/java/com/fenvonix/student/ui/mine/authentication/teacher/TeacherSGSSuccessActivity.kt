/*
 * Shows a teacher's submitted certification details from the server, lets the user correct them,
 * and resubmits them for review. mOnCreate reads schoolStake, registers for EventBus and calls
 * getInfo. setInfo then fills the rows and the id fields, and builds the position and professor
 * option lists. The pickers, the EventBus faculty event and the major result contract overwrite
 * those fields. A certificate photo goes from a choice dialog through a permission check and the
 * picture selector into callBack, which uploads it and stores its name in imgUrl. btnCommit runs
 * checkCanSave and then commitAuthentication, and every successful submit ends in onCurrentFinish,
 * either at once or after the points dialog and its timer.
 */
package com.fenvonix.student.ui.mine.authentication.teacher

import android.Manifest
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import com.fenvonix.cxui.dialog.EditTextDialog
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean as CodeTableData
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.eventbus.CommitSuccessData
import com.fenvonix.student.bean.personal.SelectFacultyBean
import com.fenvonix.student.bean.personal.TeacherSGSSuccessBean
import com.fenvonix.teacher.config.KVManager
import com.drarero.model.FinishTaskBean
import com.drarero.model.SchoolMajorItemBean
import com.fenvonix.student.databinding.ActivityTeacherSgsSuccessBinding
import com.fenvonix.student.ext.matcherSearchTitle
import com.fenvonix.student.network.NetWorkRequestManager
import com.fenvonix.student.network.PersonalHomepageService
import com.fenvonix.teacher.network.RetrofitManager
import com.fenvonix.teacher.ui.common.SelectMajorActivity
import com.drarero.base.utils.FileUtils
import com.fenvonix.teacher.util.GlideEngine
import com.drarero.base.utils.GlideUtil
import com.drarero.base.utils.LiveDataBus
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import com.drarero.ui.widget.dialog.CompleteTaskDialog
import com.fenvonix.teacher.widget.dialog.ListDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.fenvonix.student.ext.isEmails
import com.cyronia.base.utils.AliyunUpLoadService
import com.drarero.base.utils.AliyunUpLoadService.FileType
import com.drarero.base.utils.AliyunUpLoadService.UploadCallBack
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call

/**
 * The screen state lives in the nullable string fields below. setInfo seeds them, the pickers
 * overwrite them, and commitAuthentication reads them as they stand at submit time.
 */
class TeacherSGSSuccessActivity : BaseBindingActivity<ActivityTeacherSgsSuccessBinding>() {
    /**
     * Holds the server school_id as text. It is set only in setInfo and converted to Int both for
     * the major picker and for userSchoolId after a successful submit.
     */
    private var currentSchoolId: String? = null

    /**
     * Set by setInfo or onSelectFaculty and sent as faculty_name.
     */
    private var currentFacultyName: String? = null

    /**
     * Set by setInfo or onSelectFaculty and sent as faculty_id.
     */
    private var currentFacultyId: String? = null
    /**
     * position and professor hold the code-table keys, not the display labels. The picker
     * callbacks replace them with the chosen item's id.
     */
    private var position: String? = null
    private var professor: String? = null
    /**
     * Filled from setInfo or onSelectMajor. commitAuthentication sends gb_major_id only when this
     * is non-empty.
     */
    private var gbMajorId: String? = null

    /**
     * The order matters because getOptions maps the tapped index: 0 opens the camera, 1 opens the
     * gallery, and 2 (cancel) matches no branch and only closes the dialog.
     */
    private var list: List<String> = listOf("拍一张", "从相册选择", "取消")

    /**
     * Read from KVManager "school_stake", defaulting to 1. A value of 2 colours the certificate
     * tip and makes the photo mandatory on submit. Any value other than 1 or 2 blocks photo
     * picking.
     */
    private var schoolStake = 0
    /**
     * The codes "1" and "2" match the sex values that setInfo reads and sends back.
     */
    private val sexList = listOf(CodeTableData("男", "1"), CodeTableData("女", "2"))
    /**
     * positions and professors stay empty until setInfo appends the server's position_arr and
     * professor_arr. Until then their picker dialogs have no items. getInfo runs once per
     * onCreate, so they are filled once.
     */
    private val positions = mutableListOf<CodeTableData>()
    private val professors = mutableListOf<CodeTableData>()
    /**
     * Holds "1" or "2" after setInfo, which forces any code other than 2 to "1". The sex dialog
     * later replaces it with the chosen id.
     */
    private var sex: String? = null

    /**
     * 修改授课课程的状态  0不能修改 其他可以修改
     */
    private var modifyStake: Int = 0

    /**
     * Assigned only when a submit returns points. timer.onFinish checks isInitialized before
     * touching it.
     */
    private lateinit var taskDialog: CompleteTaskDialog
    /**
     * Holds the uploaded file name or the server image_url. An empty value means there is no
     * photo: checkCanSave then blocks when schoolStake is 2, and commitAuthentication leaves
     * image_url out.
     */
    var imgUrl: String = ""
    /**
     * Both the camera and the single-selection gallery deliver their result to this one listener,
     * so the upload path is the same for both.
     */
    private val callBack by lazy {
        object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // Only the first item is used; both launch modes return one image.
                val media: LocalMedia = result[0]
                // From Android Q the media path is parsed as a Uri and resolved to a file path
                // through FileUtils. A null resolution becomes an empty string.
                val path: String =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) FileUtils.getPath(
                        context,
                        Uri.parse(media.path)
                    ).orEmpty() else media.path

                // The photo is shown only after the upload succeeds. On failure imgUrl keeps its
                // previous value.
                AliyunUpLoadService.upLoadFile(context, FileType.IMAGE, path, object : UploadCallBack{
                    override fun onSuccess(fileName: String) {
                        Log.e(TAG, "onSuccess: $fileName")
                        imgUrl = fileName
                        // The image load is posted to the UI thread because it touches a view from
                        // inside the upload callback.
                        runOnUiThread {
                            GlideUtil.loadImg(fileName,binding.ivTeacherCardBg)
                        }
                    }

                    override fun onUpProgress(progress: Int) {
                    }

                    override fun onFailure(msg: String) {
                        toast(msg)
                    }
                })
            }

            /**
             * Cancelling leaves imgUrl and the current image unchanged.
             */
            override fun onCancel() {
                toast("您取消了选择图片")
            }
        }
    }

    /**
     * schoolStake must be read before initView, which uses it for the tip text and the photo tap.
     * getInfo is asynchronous, so initClick wires the rows before any data arrives.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        schoolStake = KVManager.getInt("school_stake",1)
        // Registered here and unregistered in onDestroy. Faculty choices made on other screens
        // arrive through the @Subscribe method below.
        EventBus.getDefault().register(this)

        binding.courseTitle.matcherSearchTitle(
            Color.parseColor("#FFF74A3E"),
            "教授课程1 *", "*"
        )

        initTopBar()
        initView()
        getInfo()
        initClick()
    }

    private fun initTopBar() {
        binding.apply {
            val btBack = topBar.addLeftBackImgButton()
            btBack.setOnClickListener {
                finish()
            }
        }
    }


    /**
     * With schoolStake 2, every character but the last of the existing tip text is tinted grey and
     * the last one red. For a 5-character text the spans cover 0..4 and 4..5. Any other value
     * replaces the text with plain 教师证.
     */
    private fun initView() {
        if (schoolStake ==2){
            val str = binding.tvTeacherCarTip.text.toString()
            val spannableString = SpannableString(str)
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#66000000")),
                0,
                spannableString.length-1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#d93131")),
                spannableString.length-1,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvTeacherCarTip.text=spannableString
        } else {
            binding.tvTeacherCarTip.text ="教师证"
        }

        binding.apply {
            ivTeacherCardBg.setOnClickListener {
                // Only schoolStake 1 or 2 allows choosing a certificate photo; other values ignore
                // the tap.
                if (schoolStake !=1 && schoolStake !=2){
                    return@setOnClickListener
                }

                // The tapped index goes to getOptions once the dialog is dismissed.
                ListDialog(context).setDataList(list)
                    .setItemClickListener { position, dialog ->
                        dialog.dismiss()
                        getOptions(position)
                    }.show()
            }

            btnCommit.setOnClickListener { checkCanSave() }
        }
    }

    private fun initClick() {
        binding.apply {

            // resultId is "1" or "2" from sexList. The row shows the name, and the code is what
            // gets submitted.
            sexLayout.setOnClickListener {
                CodeTableDialogManager
                    .codeTableDialog(context, "选择性别", sexList) { resultName, resultId ->
                        sexLayout.setItemDetails(resultName)
                        sex = resultId
                    }.show()
            }

            // No separate email field is kept. Only an input that passes isEmails reaches the row,
            // and commitAuthentication reads the row text.
            emailLayout.setOnClickListener {
                EditTextDialog(context)
                    .setTitleText("修改邮箱")
                    .setInputTextHintText("请输入您的邮箱")
                    .setDialogButtonOnclickListener(object :
                        EditTextDialog.EditTextDialogOnClickListener {
                        override fun onCancelClick(dialog: EditTextDialog) {
                            dialog.dismiss()
                        }

                        override fun onConfirmClick(dialog: EditTextDialog, data: String) {
                            if (data.isEmails()) {
                                dialog.dismiss()
                                emailLayout.setItemDetails(data)
                            } else {
                                toast("请输入正确的邮箱格式")
                            }
                        }

                    }).show()

            }

            majorLayout.setClick {
                // currentSchoolId is set only by setInfo, so before the info request succeeds this
                // tap does nothing. The chosen major comes back through selectMajorResult.
                currentSchoolId?.let { schoolId ->
                    selectMajorResult.launch(bundleOf("school_id" to schoolId.toInt()))
                }
            }

            positionLayout.setClick {
                choosePositions()
            }

            // professors is filled only after setInfo, like positions.
            professorLayout.setClick {
                chooseProfessors()
            }


        }
    }

    /**
     * Stores the id of the chosen position and shows its label. The items come from positions.
     */
    private fun choosePositions() {
        CodeTableDialogManager
            .codeTableDialog(context, "选择职务", positions) { resultName, resultId ->
                position = resultId
                binding.positionLayout.setItemDetails(resultName)
            }.show()
    }

    /**
     * Works the same way as choosePositions, using professors and the professor field.
     */
    private fun chooseProfessors() {
        CodeTableDialogManager
            .codeTableDialog(context, "选择职称", professors) { resultName, resultId ->
                professor = resultId
                binding.professorLayout.setItemDetails(resultName)
            }.show()
    }

    /**
     * position here is the ListDialog index, which shadows the position field.
     */
    private fun getOptions(position: Int) {
        when (position) {
            0 -> {
                checkHasCameraPermission()
            }
            1 -> {
                checkHasIOPermission()

            }

        }
    }

    /**
     * 检查是否有拍照权限
     */
    private fun checkHasCameraPermission() {
        //检查授权
        if (PermissionX.isGranted(this, Manifest.permission.CAMERA)) {
            start2TakePhoto()
        } else {
            TipKnowDialog(
                context,
                "提示",
                "上传教师资格证需要给与应用程序需要获取相机权限才可以进行上传",
                "知道了"
            ) {
                PermissionX.init(this)
                    .permissions(Manifest.permission.CAMERA)
                    .onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(deniedList, "您必须授予应用程序相应的权限才可以进行上传头像哦!", "确定",
                            "取消")
                    }
                    .onForwardToSettings { scope, deniedList ->
                        scope.showForwardToSettingsDialog(
                            deniedList,
                            "您需要去应用程序设置当中手动开启权限",
                            "确定",
                            "取消"
                        )
                    }
                    .request { allGranted, grantedList, deniedList ->
                        if (!allGranted) {
                            toast("您拒绝权限$deniedList")
                        } else {
                            start2TakePhoto()
                        }
                    }
            }.show()


        }
    }

    /**
     * The captured photo is handed to callBack, which uploads it.
     */
    private fun start2TakePhoto() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResult(callBack)
    }

    /**
     * 检查是否有IO权限
     */
    private fun checkHasIOPermission() {
        // Both API branches follow the same pattern as the camera check and differ only in the
        // permission requested and the wording.
        var showDialog: TipKnowDialog? = null
        //检查授权
        //13以下 需要读取存储权限 13及以上 需要读取媒体图片权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionX.isGranted(
                    this,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            ) {
                start2SelectPic()
            } else {
                showDialog = TipKnowDialog(
                    context, "提示", "上传教师资格证需要给与应用程序需要获取读取相册媒体权限才可以进行上传", "知道了"
                ) {
                    PermissionX.init(this)
                        .permissions(
                            Manifest.permission.READ_MEDIA_IMAGES
                        )
                        .onExplainRequestReason { scope, deniedList ->
                            scope.showRequestReasonDialog(
                                deniedList,
                                "您必须授予应用程序使用读取文件权限才可以进行上传图片哦!",
                                "确定",
                                "取消"
                            )
                        }
                        .onForwardToSettings { scope, deniedList ->
                            scope.showForwardToSettingsDialog(
                                deniedList,
                                "您需要去应用程序设置当中手动开启权限",
                                "确定",
                                "取消"
                            )
                        }
                        .request { allGranted, grantedList, deniedList ->
                            if (!allGranted) {
                                toast("您拒绝权限$deniedList")
                            } else {
                                start2SelectPic()
                            }
                        }
                }
                showDialog.show()
            }

        } else {
            if (PermissionX.isGranted(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                start2SelectPic()
            } else {
                showDialog = TipKnowDialog(
                    context, "提示", "上传教师资格证需要给与应用程序需要获取读写内存权限才可以进行上传", "知道了"
                ) {
                    PermissionX.init(this)
                        .permissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .onExplainRequestReason { scope, deniedList ->
                            scope.showRequestReasonDialog(
                                deniedList,
                                "您必须授予应用程序使用读取文件权限才可以进行上传图片哦!",
                                "确定",
                                "取消"
                            )
                        }
                        .onForwardToSettings { scope, deniedList ->
                            scope.showForwardToSettingsDialog(
                                deniedList,
                                "您需要去应用程序设置当中手动开启权限",
                                "确定",
                                "取消"
                            )
                        }
                        .request { allGranted, grantedList, deniedList ->
                            if (!allGranted) {
                                toast("您拒绝权限$deniedList")
                            } else {
                                start2SelectPic()
                            }
                        }
                }
                showDialog.show()
            }
        }
    }

    /**
     * The gallery is limited to single, non-GIF images so that callBack's result[0] is the only
     * choice.
     */
    private fun start2SelectPic() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isGif(false)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(callBack)
    }

    /**
     * The request uses userId and roleType. Only a success with a non-null body reaches setInfo.
     * Every failure path just toasts, which leaves currentSchoolId null (so the major row does
     * nothing) and the option lists empty.
     */
    private fun getInfo() {
        val call = RetrofitManager.getInstance().retrofit.create(
            PersonalHomepageService::class.java
        ).getTeacherSGSSuccessInfo(userId, roleType)
        NetWorkRequestManager.getInstance().fetchObjectData(context, call,
            object : NetWorkRequestManager.NetWorkRequestObjectListener<TeacherSGSSuccessBean> {
                override fun failNotSuccessCodeAndNoBody(call: Call<BaseObjectBean<TeacherSGSSuccessBean>>) {
                    toast("获取信息失败")
                }

                override fun success(
                    call: Call<BaseObjectBean<TeacherSGSSuccessBean>>,
                    data: TeacherSGSSuccessBean?
                ) {
                    data?.let { setInfo(it) }

                }

                override fun failWithMsg(
                    call: Call<BaseObjectBean<TeacherSGSSuccessBean>>,
                    errMsg: String?,
                    errCode: Int
                ) {
                    toast(errMsg)
                }

                override fun fail(
                    call: Call<BaseObjectBean<TeacherSGSSuccessBean>>,
                    t: Throwable?
                ) {
                    toast("获取信息失败")
                    Log.e(TAG, "fail: ${t?.message}")
                }
            })
    }

    /**
     * Text rows are overwritten only when the server value is non-empty, so the layout defaults
     * stay otherwise. The id fields are always replaced with the string form of the server values.
     */
    private fun setInfo(data: TeacherSGSSuccessBean) {
        if (!TextUtils.isEmpty(data.teacher_name)) {
            binding.nameLayout.setItemDetails(data.teacher_name)
        }
        sex = "${data.sex}"
        currentSchoolId = "${data.school_id}"
        currentFacultyName = data.faculty_name.toString()
        currentFacultyId = "${data.faculty_id}"
        position = "${data.position}"
        professor = "${data.professor}"
        gbMajorId = "${data.gb_major_id}"

        // Only code 2 shows 女; 1 and any other value show 男 and are sent as 1.
        when (data.sex) {
            2 -> {
                binding.sexLayout.setItemDetails("女")
            }
            else -> {
                binding.sexLayout.setItemDetails("男")
                sex = "1"
            }
        }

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

        // The position row shows a label only when the current position code is a key in
        // position_arr. For example, position "3" with an entry 3 → label shows that label; a
        // missing key leaves the row as it was.
        val positionMap = HashMap<String, String>()
        data.position_arr?.forEach {
            positionMap[it.key] = it.value
        }
        if (positionMap.containsKey(data.position)) {
            binding.positionLayout.setItemDetails(positionMap[data.position])
        }

        // Same key lookup for the professor title against professor_arr.
        val professorMap = HashMap<String, String>()
        data.professor_arr?.forEach {
            professorMap[it.key] = it.value
        }
        if (professorMap.containsKey(data.professor)) {
            binding.professorLayout.setItemDetails(professorMap[data.professor])
        }

        // 证件照片
        if (!TextUtils.isEmpty(data.image_url)) {
            imgUrl=data.image_url
            GlideUtil.loadImg(data.image_url, binding.ivTeacherCardBg)
        }

        // is_modify 0 shows read-only text holding only the part before the first comma, so "A,B"
        // shows "A". Any other value shows the editable field with the whole string. With 0,
        // course_name must be non-null or the !! throws.
        modifyStake = data.is_modify
        if (modifyStake == 0) {
            binding.courseEditLayout.visibility = View.GONE
            binding.courseTextLayout.visibility = View.VISIBLE
            val courseName = data.course_name!!
            if (courseName.contains(",")) {
                val nameArray = courseName.split(",")
                binding.courseText.text = nameArray[0]
            } else {
                binding.courseText.text = data.course_name
            }
        } else {
            binding.courseTextLayout.visibility = View.GONE
            binding.courseEditLayout.visibility = View.VISIBLE
            binding.courseEdit.setText(data.course_name)
        }

        if (!TextUtils.isEmpty(data.course_name1)) {
            binding.courseName1Layout.setItemDetails(data.course_name1)
        }
        if (!TextUtils.isEmpty(data.course_name2)) {
            binding.courseName2Layout.setItemDetails(data.course_name2)
        }

        // Each server entry becomes a picker item whose label is the value and whose id is the
        // key, matching the ids that position and professor hold.
        data.position_arr?.forEach {
            positions.add(CodeTableData(it.value, "${it.key}"))
        }
        data.professor_arr?.forEach {
            professors.add(CodeTableData(it.value, "${it.key}"))
        }
    }

    /**
     * Checks the required rows in display order and stops at the first empty one with its own
     * toast. Email, major, position and professor are not required. The course check reads
     * whichever course view modifyStake made visible, and trimming characters up to ' ' makes
     * whitespace-only input count as empty.
     */
    private fun checkCanSave() {
        if (TextUtils.isEmpty(binding.nameLayout.getDetailsText())) {
            toast("请输入姓名")
            return
        }

        if (TextUtils.isEmpty(binding.sexLayout.getDetailsText())) {
            toast("请选择性别")
            return
        }

        if (TextUtils.isEmpty(binding.phoneNumLayout.getDetailsText())) {
            toast("请输入手机号")
            return
        }

        if (TextUtils.isEmpty(binding.schoolLayout.getDetailsText())) {
            toast("请选择所属院校")
            return
        }

        if (TextUtils.isEmpty(binding.facultyLayout.getDetailsText())) {
            toast("请选择所属院系")
            return
        }

        if (TextUtils.isEmpty(binding.jobMumLayout.getDetailsText())) {
            toast("请输入工号")
            return
        }
        if (schoolStake == 2 && TextUtils.isEmpty(imgUrl)) {
            toast("请上传和教师相关的证件照片")
            return
        }


        if (modifyStake == 0) {
            if (TextUtils.isEmpty(binding.courseText.text.toString().trim { it <= ' ' })) {
                toast("请输入授课课程名")
                return
            }
        } else {
            if (TextUtils.isEmpty(binding.courseEdit.text.toString().trim { it <= ' ' })) {
                toast("请输入授课课程名")
                return
            }
        }

        commitAuthentication()

    }

    /**
     * Text fields come from the row contents, while ids come from the tracked fields, which may
     * still be null if info never loaded. course_name comes from the same view that checkCanSave
     * validated. gb_major_id and image_url are added only when non-empty.
     */
    private fun commitAuthentication() {
        val map = HashMap<String, Any?>()
        map["user_id"] = userId
        map["role_type"] = roleType
        map["teacher_name"] = binding.nameLayout.getDetailsText()
        map["sex"] = sex
        map["mobile"] = binding.phoneNumLayout.getDetailsText()
        map["email"] = binding.emailLayout.getDetailsText()
        map["code"] = binding.jobMumLayout.getDetailsText()
        map["school_id"] = currentSchoolId
        map["faculty_id"] = currentFacultyId
        map["faculty_name"] = currentFacultyName
        if (!TextUtils.isEmpty(gbMajorId)) {
            map["gb_major_id"] = gbMajorId
        }
        map["position"] = position
        map["professor"] = professor
        if (modifyStake == 0) {
            map["course_name"] = binding.courseText.text.toString().trim { it <= ' ' }
        } else {
            map["course_name"] = binding.courseEdit.text.toString().trim { it <= ' ' }
        }

        map["course_name1"] = binding.courseName1Layout.getDetailsText()
        map["course_name2"] = binding.courseName2Layout.getDetailsText()

        if (!TextUtils.isEmpty(imgUrl)) {
            map["image_url"] = imgUrl
        }

        Log.e(TAG, "commitAuthentication: $map")
        val call =
            RetrofitManager.getInstance().retrofit.create(PersonalHomepageService::class.java)
                .commitAuthentication(map)

        NetWorkRequestManager.getInstance()
            .fetchObjectData(context, call, object : NetWorkRequestManager.NetWorkRequestObjectListener<FinishTaskBean> {
                override fun failNotSuccessCodeAndNoBody(call: Call<BaseObjectBean<FinishTaskBean>>) {
                    toast("提交失败,请稍后重试")
                }

                override fun success(
                    call: Call<BaseObjectBean<FinishTaskBean>>,
                    bean: FinishTaskBean?
                ) {
                    // SGSType 1 and userSchoolId are stored, and "success" is posted on the
                    // submitSgsAction LiveDataBus channel, before any dialog or finish.
                    toast("认证已经提交成功,请等待审核")
                    KVManager.put("SGSType", 1)
                    KVManager.put("userSchoolId", currentSchoolId?.toInt())

                    LiveDataBus.with("submitSgsAction", String::class.java).postValue("success")

                    // The points dialog appears only when pointsNum is positive and a title
                    // exists. Dismissing it by hand cancels the timer and calls onFinish directly,
                    // so the screen closes either on dismissal or after three seconds.
                    if (bean != null && bean.pointsNum > 0 && bean.pointsTitle != null) {
                        taskDialog =
                            CompleteTaskDialog(context, bean.pointsNum, bean.pointsTitle)
                        taskDialog.setOnDismissListener {
                            timer.cancel()
                            timer.onFinish()
                        }
                        taskDialog.show()
                        timer.start()
                    } else {
                        onCurrentFinish()
                    }
                }

                override fun failWithMsg(
                    call: Call<BaseObjectBean<FinishTaskBean>>,
                    errMsg: String?,
                    errCode: Int
                ) {
                    // Code 203 shows its message in a dialog the user must acknowledge, and other
                    // codes toast. Only this branch posts CommitSuccessData(false); the other two
                    // failure paths only toast.
                    if (errCode == 203) {
                        TipKnowDialog(context, "提示", errMsg!!, "知道了").show()
                    } else {
                        toast(errMsg)
                    }
                    EventBus.getDefault().post(CommitSuccessData(false))
                }

                override fun fail(call: Call<BaseObjectBean<FinishTaskBean>>, t: Throwable?) {
                    toast("提交失败,请稍后重试")
                    Log.e(TAG, "fail: ${t?.message}")
                }
            })
    }

    /**
     * Runs 3000 ms with ignored 1000 ms ticks. It is started only after the points dialog is
     * shown.
     */
    private val timer: CountDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(l: Long) {
        }

        // The dismiss listener is cleared before dismissing, because that listener calls onFinish
        // itself and would otherwise run onCurrentFinish a second time.
        override fun onFinish() {
            if (this@TeacherSGSSuccessActivity::taskDialog.isInitialized && taskDialog.isShowing) {
                taskDialog.setOnDismissListener(null)
                taskDialog.dismiss()
            }
            onCurrentFinish()
        }
    }

    /**
     * Posts the success event and then closes the screen. All successful submit paths end here.
     */
    private fun onCurrentFinish() {
        EventBus.getDefault().post(CommitSuccessData(true))
        finish()
    }

    /**
     * Cancelling the timer stops onFinish from posting and calling finish after the activity is
     * destroyed. The registration check avoids unregistering twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun activityName(): String {
        return "教师认证状态页面"
    }

    /**
     * Runs on the main thread and updates both the faculty row and the two fields that
     * commitAuthentication sends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectFaculty(dataEntity: SelectFacultyBean.DataEntity) {
        binding.facultyLayout.setItemDetails(dataEntity.faculty_name)
        currentFacultyName = dataEntity.faculty_name
        currentFacultyId = dataEntity.id.toString()
    }

    /**
     * The major picker answers through its result contract.
     */
    private val selectMajorResult = registerForActivityResult(SelectMajorActivity.SelectFacultyContracts()) {
        it?.let(::onSelectMajor)
    }

    /**
     * Shows the major name and stores its id as text, which commitAuthentication then includes as
     * gb_major_id.
     */
    fun onSelectMajor(dataEntity: SchoolMajorItemBean) {
        binding.majorLayout.setItemDetails(dataEntity.majorName)
        gbMajorId = "${dataEntity.id}"
    }
}
