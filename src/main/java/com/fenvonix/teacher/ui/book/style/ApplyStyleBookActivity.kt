/*
 * Screen where a teacher applies for a sample copy of the book whose ISBN comes in the intent. On
 * create it styles the status bar, wires the click and purpose handlers, and requests the book
 * detail. The detail observer fills the book, teacher and default address views, stores the ids,
 * limit and address rule used later, and then requests the publisher's required fields. The
 * press-required observer decides whether an extra form adapter is shown and must be filled.
 * applyStyleBook validates the state kept in the private fields, builds one parameter map and
 * sends it, and the apply observer opens the result screen on success.
 */
package com.fenvonix.teacher.ui.book.style

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.databinding.ActivityApplyStyleBookBinding
import com.fenvonix.teacher.adapter.StylebookRequiredAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.ui.mine.address.UserAddressActivity
import com.fenvonix.teacher.widget.ObservableScrollView
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_3e6af7
import com.drarero.base.ext.color_99000000
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.showSoftInput
import com.drarero.base.utils.GlideUtil
import com.drarero.core.ui.R
import com.dylanc.longan.intentExtras
import com.dylanc.longan.isTextEmpty
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.hjq.gson.factory.GsonFactory
import com.drarero.model.CxResponseBean
import dagger.hilt.android.AndroidEntryPoint

@PageName("申请样书")
@AndroidEntryPoint
class ApplyStyleBookActivity :
    Hilt_ApplyStyleBookActivity<ActivityApplyStyleBookBinding>(),
    ObservableScrollView.OnObservableScrollViewListener {
    companion object {
        private const val KET_ISBN = "isbn"

        /**
         * Puts the ISBN into the extras under KET_ISBN, where the isbn delegate reads it back; a
         * missing extra gives an empty string.
         */
        @JvmStatic
        fun startActivity(context: Context, isbn: String) {
            val intent = Intent(context, ApplyStyleBookActivity::class.java)
            val bundle = Bundle()
            bundle.putString(KET_ISBN, isbn)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private val vm by viewModels<ApplyStyleBookViewModel>()
    /**
     * Measured height of the title bar, used as the scroll distance over which the bar fades in;
     * it stays 0 until the first layout pass.
     */
    private var mHeight = 0
    private val isbn by intentExtras(KET_ISBN, "")
    // 1->纸质书；2->电子书
    private var bookType = 1

    // 纸质书必须选择地址；电子书取决于是否需要选择地址
    private var needSelectAddressStatus = false

    // 1->教材/专业课； 2->备课/进修/讲座； 3->其他
    private var purposeId = 1
    /**
     * These ids and names come from the teacher part of the book detail and are sent back
     * unchanged in the apply request.
     */
    private var currentSchoolId = ""
    private var professorId = ""
    private var positionId = ""
    private var facultyName = ""
    /**
     * Id of the chosen address; empty means none chosen, which blocks submitting while an address
     * is required.
     */
    private var myAddressId = ""
    /**
     * Set to true only by the press-required observer, right after it creates requiredAdapter, so
     * applyStyleBook reads the lateinit adapter only once it exists.
     */
    private var pressNeedInfo = false
    /**
     * Per-request upper bound from the book detail; while it is still 0, the add button only shows
     * the limit toast.
     */
    private var onceApplyMaxSum = 0
    private lateinit var requiredAdapter: StylebookRequiredAdapter
    /**
     * Opens the address picker. A null result, such as leaving without a choice, keeps the current
     * address. A chosen address replaces the id and the shown text, joining province, city,
     * district and street with no separator.
     */
    private val registerForActivityResult =
        registerForActivityResult(UserAddressActivity.SelectAddressContracts()) { bean ->
            if (null != bean) {
                binding.llAddressChild.visibility = View.VISIBLE
                myAddressId = bean.id.toString()
                binding.tvUserSelectAddressInfo.text = String.format(
                    "%s%s%s%s",
                    bean.provinceName, bean.cityName,
                    bean.districtName, bean.address
                )
                binding.tvUserSelectAddressName.text = bean.name
                binding.tvUserSelectAddressPhone.text = bean.mobile
            }
        }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true, 0f)
            .fitsSystemWindows(false)
            .transparentBar()
            .init()
        // 软键盘弹出时平移界面
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The status bar is transparent and the window does not fit it, so this spacer takes the
        // status bar height to keep the content below it.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        binding.llTopStatusBar.layoutParams.height = statusBarHeight
        // 获取控件高度
        binding.llTitle.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed at once, so the height is read only on the first layout;
                // the scroll listener is then set again, now with mHeight known.
                binding.llTitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mHeight = binding.llTitle.height
                binding.scrollView.setOnObservableScrollViewListener(this@ApplyStyleBookActivity)
            }
        })
        //滑动监听
        binding.scrollView.setOnObservableScrollViewListener(this)
        initClick()

        initPickerStyleBookUse()

        // Starts the request chain: the detail response triggers the press-required request.
        loadBookDetail()
    }

    override fun startObserve() {
        // The book list and teacher are read directly, while the address and press tip may be
        // absent.
        vm.styleBookDetailData.observe(this) { result ->
            val success = result.success
            if (null != success) {
                val book = success.list
                onceApplyMaxSum = book.onceApplyMaxSum
                // 获取出版社的必填信息
                getPressRequiredInfo(book.pressId)
                // 封面
                GlideUtil.loadBookImg(book.cover, binding.ivBookCover)
                // 书名
                binding.tvBookName.text = book.bookName
                // ISBN
                binding.tvBookIsbn.text = String.format("ISBN：%s", book.isbn)
                // 作者
                binding.tvBookAuthor.text = String.format("作者：%s", book.author)
                // 出版社
                binding.tvBookPress.text = String.format("出版社：%s", book.pressName)
                // 出版时间
                binding.tvBookPubTime.text = String.format("出版时间：%s", book.publishDate)
                // 价格
                binding.tvBookPrice.text = String.format("¥%s", book.originalPrice)

                // 1-是电子书
                if (book.digitalBookFlag == 1) {
                    // Digital book: an address is asked for and sent only when
                    // digitalNeedSelectAddress is 1; otherwise the address block is hidden.
                    bookType = 2
                    binding.ivBookType.isVisible(true)
                    needSelectAddressStatus = book.digitalNeedSelectAddress == 1
                    val addressVisible = book.digitalNeedSelectAddress == 1
                    binding.llAddressParent.isVisible(addressVisible)
                } else {
                    // Paper book: an address is always required.
                    bookType = 1
                    needSelectAddressStatus = true
                    binding.ivBookType.isVisible(false)
                    binding.llAddressParent.isVisible(true)
                }

                // 教师信息
                val teacher = success.teacher
                // 学校名称
                binding.tvUserSchoolName.text = teacher.schoolName
                // 院系名
                binding.tvUserFaculty.text = teacher.facultyName
                // 所属专业
                binding.tvUserMajor.text = teacher.gbMajorName
                // 专业技术职务
                binding.tvUserProfessional.text = teacher.professorName
                // 现任行政职务
                binding.tvUserPosition.text = teacher.positionName
                // 课程名称
                binding.edStyleBookUserCourse.setText(teacher.courseName)

                // These values are not shown on screen but stored for the apply request; schoolId
                // is kept in its string form.
                facultyName = teacher.facultyName
                professorId = teacher.professor
                positionId = teacher.position
                currentSchoolId = teacher.schoolId.toString()

                // A default address from the server preselects myAddressId; without one, the
                // detail row stays hidden until the picker returns.
                val address = success.addressBean
                if (null == address) {
                    binding.llAddressChild.visibility = View.GONE
                } else {
                    binding.llAddressChild.visibility = View.VISIBLE
                    myAddressId = address.id.toString()
                    binding.tvUserSelectAddressInfo.text = String.format(
                        "%s%s%s%s",
                        address.provinceName, address.cityName,
                        address.districtName, address.address
                    )
                    binding.tvUserSelectAddressName.text = address.name
                    binding.tvUserSelectAddressPhone.text = address.mobile
                }

                // When the server sends no tip, the press tip keeps the text from its layout.
                if (success.pressApplyTipStr.isNotNullOrEmpty()) {
                    binding.tvPressTipInfo.text = success.pressApplyTipStr
                }
            }
            // Each error field is checked on its own, so one result can show two toasts.
            val tipErrorMsg = result.tipErrorMsg
            if (null != tipErrorMsg)toast(tipErrorMsg)
            val errorWithCode = result.errorWithCode
            if (null != errorWithCode) toast(errorWithCode.msg)
            // Without the detail the limit and the school and professor ids stay empty, so the
            // form is not sent.
            if (null == success) binding.tvApplyStyleBook.isEnabled = false
        }

        vm.applyStyleBookData.observe(this) { result ->
            val success = result.success
            // On success, the result screen gets the ISBN and the returned value, and finish
            // removes this form from the back stack.
            if (null != success) {
                toast("申请样书提交成功")
                ApplyStyleBookDetailActivity.startActivity(context, isbn, success.result)
                finish()
            }
            val tipErrorMsg = result.tipErrorMsg
            if (null != tipErrorMsg) toast(tipErrorMsg)
            val errorWithCode = result.errorWithCode
            if (null != errorWithCode) toast(errorWithCode.msg)
        }

        vm.pressRequiredData.observe(this) {
            try {
                // The raw response is turned back into text and parsed again as a response whose
                // data is a JSON object.
                val typeToken = object : TypeToken<CxResponseBean<JsonObject>>() {}.type
                val bean: CxResponseBean<*> =
                    GsonFactory.getSingletonGson().fromJson(it.toString(), typeToken)
                // The extra form is shown only for code 200 with data that is neither empty nor
                // "{}". For example, data {} hides it and leaves pressNeedInfo false.
                if (bean.code == 200 && bean.data != null && !TextUtils.isEmpty(bean.data.toString()) && bean.data.toString() != "{}") {
                    binding.llPressRequiredInfo.visibility = View.VISIBLE
                    pressNeedInfo = true
                    // Each response builds a new adapter that replaces the earlier fields; the
                    // adapter turns the data text into the list of inputs.
                    requiredAdapter = StylebookRequiredAdapter()
                    val data =
                        requiredAdapter.str2StylebookRequiredSubmitData(bean.data.toString())
                    requiredAdapter.setNewInstance(data.toMutableList())
                    binding.rvPressRequiredInfo.adapter = requiredAdapter
                } else {
                    binding.llPressRequiredInfo.visibility = View.GONE
                    pressNeedInfo = false
                }
            } catch (e: Exception) {
                // A parse failure is only printed, leaving the section and pressNeedInfo as they
                // were.
                e.printStackTrace()
            }
        }
    }

    /**
     * Fades the title bar from clear to white over the first mHeight pixels of scroll; for mHeight
     * 100 and t 40, alpha is 255*0.4 = 102. At the top, the title and back icon are white. From
     * mHeight onward they switch to black text and the arrow drawable; in between, only the
     * background changes. Before mHeight is measured it is 0, so any positive offset gives the
     * opaque state.
     */
    override fun onObservableScrollViewListener(l: Int, t: Int, oldl: Int, oldt: Int) {
        if (t <= 0) {
            binding.llTitle.setBackgroundColor(Color.argb(0, 255, 255, 255))
            binding.tvTitle.setTextColor(Color.argb(255, 255, 255, 255))
            binding.ivBack.setImageResource(R.mipmap.ic_back_white)
        } else if (t < mHeight) {
            val alpha = 255 * (t.toFloat() / mHeight)
            binding.llTitle.setBackgroundColor(Color.argb(alpha.toInt(), 255, 255, 255))
        } else {
            binding.llTitle.setBackgroundColor(Color.argb(255, 255, 255, 255))
            binding.tvTitle.setTextColor(Color.argb(255, 0, 0, 0))
            binding.ivBack.setImageResource(R.drawable.ic_arrow_left_36)
        }
    }

    /**
     * 选中用户样书用途
     */
    private fun initPickerStyleBookUse() {
        // Each of the three buttons sets purposeId, highlights itself and greys the other two.
        // Only purpose 3 shows the remark field, which applyStyleBook then requires and sends.
        binding.tvUserType1.setOnClickListener {
            purposeId = 1
            binding.tvUserType1.background =
                ContextCompat.getDrawable(context, com.fenvonix.student.R.drawable.bg_item_blue_1)
            binding.tvUserType1.setTextColor(color_3e6af7)

            binding.tvUserType2.background =
                ContextCompat.getDrawable(context, R.drawable.bg_round_corner_gray_8dp)
            binding.tvUserType2.setTextColor(color_99000000)

            binding.tvUserType3.background =
                ContextCompat.getDrawable(context, R.drawable.bg_round_corner_gray_8dp)
            binding.tvUserType3.setTextColor(color_99000000)

            binding.edInputStyleBookRemark.isVisible(false)
        }
        binding.tvUserType2.setOnClickListener {
            purposeId = 2
            binding.tvUserType2.background =
                ContextCompat.getDrawable(context, com.fenvonix.student.R.drawable.bg_item_blue_1)
            binding.tvUserType2.setTextColor(color_3e6af7)

            binding.tvUserType1.background =
                ContextCompat.getDrawable(context, R.drawable.bg_round_corner_gray_8dp)
            binding.tvUserType1.setTextColor(color_99000000)

            binding.tvUserType3.background =
                ContextCompat.getDrawable(context, R.drawable.bg_round_corner_gray_8dp)
            binding.tvUserType3.setTextColor(color_99000000)

            binding.edInputStyleBookRemark.isVisible(false)
        }
        binding.tvUserType3.setOnClickListener {
            purposeId = 3
            binding.tvUserType3.background =
                ContextCompat.getDrawable(context, com.fenvonix.student.R.drawable.bg_item_blue_1)
            binding.tvUserType3.setTextColor(color_3e6af7)

            binding.tvUserType2.background =
                ContextCompat.getDrawable(context, R.drawable.bg_round_corner_gray_8dp)
            binding.tvUserType2.setTextColor(color_99000000)

            binding.tvUserType1.background =
                ContextCompat.getDrawable(context, R.drawable.bg_round_corner_gray_8dp)
            binding.tvUserType1.setTextColor(color_99000000)

            binding.edInputStyleBookRemark.isVisible(true)
        }
    }

    private fun initClick() {
        binding.ivBack.setOnClickListener { finish() }
        // The picker result arrives in the registerForActivityResult callback above.
        binding.tvSelectAddress.setOnClickListener { registerForActivityResult.launch(1) }
        // 申请样书
        binding.tvApplyStyleBook.setOnClickListener { applyStyleBook() }
        // 申请样书数量：减
        binding.tvBookCountSubtract.setOnClickListener {
            // The count text must hold an integer for toInt to succeed. The count never drops
            // below 1, and reaching 1 switches to the ic_subtract_0 icon.
            val currentCount = binding.tvBookCount.text.toString().toInt()
            if (currentCount > 1) {
                val resultCount = currentCount - 1
                if (resultCount == 1) binding.tvBookCountSubtract.setImageResource(com.fenvonix.student.R.mipmap.ic_subtract_0)
                else binding.tvBookCountSubtract.setImageResource(com.fenvonix.student.R.mipmap.ic_subtract_1)
                binding.tvBookCount.text = resultCount.toString()
            } else {
                binding.tvBookCountSubtract.setImageResource(com.fenvonix.student.R.mipmap.ic_subtract_0)
            }
        }
        // 申请样书数量：加
        binding.tvBookCountAdd.setOnClickListener {
            val currentCount = binding.tvBookCount.text.toString().toInt()
            // The count rises up to onceApplyMaxSum; with a limit of 3, count 2 becomes 3, and a
            // further tap only shows the limit toast.
            if (currentCount < onceApplyMaxSum) {
                val resultCount = currentCount + 1
                binding.tvBookCount.text = resultCount.toString()
                if (resultCount > 1) binding.tvBookCountSubtract.setImageResource(com.fenvonix.student.R.mipmap.ic_subtract_1)
                else binding.tvBookCountSubtract.setImageResource(com.fenvonix.student.R.mipmap.ic_subtract_0)
            } else {
                toast("该本样书最多一次申请${onceApplyMaxSum}本")
            }
        }
    }

    /**
     * 获取样书详情
     */
    private fun loadBookDetail() {
        val defaultParamMap = AppSettings.getDefaultParamMap()
        val keyMap = mutableMapOf("isbn" to isbn)
        // Map plus keeps the right side on clashing keys, so this isbn overrides any isbn already
        // in the defaults.
        val result = defaultParamMap + keyMap
        vm.getStyleBookDetail(result)
    }

    /**
     * 申请样书
     */
    private fun applyStyleBook() {
        if (purposeId == 0) {
            toast("请选择样书用途")
            return
        }
        // The checks run in order and stop at the first failure, focusing the field concerned
        // where there is one.
        if (3 == purposeId && binding.edInputStyleBookRemark.isTextEmpty()) {
            toast("请填写详细的样书用途")
            binding.edInputStyleBookRemark.showSoftInput()
            return
        }
        // The address is checked only when needed: always for paper books, and for digital books
        // as the detail decides.
        if (needSelectAddressStatus && myAddressId.isEmpty()) {
            toast("请选择收货地址")
            return
        }
        if (binding.edStyleBookUserCourse.isTextEmpty()) {
            toast("请输入您的授课课程名称")
            binding.edStyleBookUserCourse.showSoftInput()
            return
        }
        // 获取数量、教师授课课程名称
        val bookCount = binding.tvBookCount.text.toString().trim()
        val userCourse = binding.edStyleBookUserCourse.text.toString().trim()

        val paramMap = HashMap<String, Any>(15)
        paramMap["professor"] = professorId
        paramMap["position"] = positionId

        paramMap["isbn"] = isbn
        paramMap["purpose"] = purposeId // 申请样书用途
        if (3 == purposeId) paramMap["remark"] =
            binding.edInputStyleBookRemark.text.toString() // 备注申请样书用途，当申请样书用途为其他

        paramMap["school_id"] = currentSchoolId
        paramMap["faculty_name"] = facultyName
        // my_address_id is left out of the request entirely when no address is needed.
        if (needSelectAddressStatus) paramMap["my_address_id"] = myAddressId // 收货地址id
        paramMap["course_name"] = userCourse

        paramMap["book_sum"] = bookCount // 申请样书数量
        if (pressNeedInfo) {
            // A null or an empty submit info both stop the request with the same toast; otherwise
            // its entries join the map and can replace keys set above.
            val submitInfo = requiredAdapter.getSubmitInfo()
            if (null != submitInfo) {
                if (submitInfo.isEmpty()) {
                    toast("请填写出版社需要统计的信息")
                    return
                }
                paramMap.putAll(submitInfo)
            } else {
                toast("请填写出版社需要统计的信息")
                return
            }
        }
        // The defaults go in last, so they win over any form key with the same name.
        paramMap.putAll(AppSettings.getDefaultParamMap())
        vm.applyStyleBook(paramMap)
    }

    /**
     * 获取出版社需要的信息
     */
    private fun getPressRequiredInfo(pressId: Int) {
        // The result arrives in pressRequiredData, which startObserve observes; this is called
        // only from the detail observer, after the book's pressId is known.
        vm.getPressRequiredData(pressId)
    }
}
