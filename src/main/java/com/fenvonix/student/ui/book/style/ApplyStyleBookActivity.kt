/*
 * Shows a form for requesting a sample copy of the book whose ISBN arrives in the launching
 * intent, and submits that request. mOnCreate sets up the transparent title bar, the click
 * handlers and the purpose picker, then loads the book detail. The detail reply fills the book,
 * teacher and default-address views and the private id fields, and it starts a second request for
 * any extra fields the press requires. Picker choices, the address screen's result and those
 * stored ids are later gathered by applyStyleBook into one map and posted. On success it opens the
 * apply detail screen and finishes.
 */
package com.fenvonix.student.ui.book.style

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.drarero.ui.pickerview.builder.OptionsPickerBuilder
import com.drarero.ui.pickerview.view.OptionsPickerView
import com.fenvonix.student.R
import com.fenvonix.student.adapter.quickbook.StylebookRequiredAdapter
import com.fenvonix.student.adapter.quickbook.StylebookRequiredSubmitData
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.quickbook.AddressBean
import com.fenvonix.student.bean.quickbook.ApplyStyleBookBean
import com.fenvonix.student.bean.quickbook.PickerData
import com.fenvonix.teacher.bean.quickbook.StyleBookDetail
import com.fenvonix.student.databinding.ActivityApplyStyleBookBinding
import com.fenvonix.student.network.RetrofitManager
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.mine.UserAddressActivity
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.widget.ObservableScrollView
import com.drarero.interface1.PageName
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.hjq.gson.factory.GsonFactory
import com.cyronia.base.ext.getSafeParcelableExtra
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Objects

@PageName("申请样书")
class ApplyStyleBookActivity :
    BaseBindingActivity<ActivityApplyStyleBookBinding>(),
    ObservableScrollView.OnObservableScrollViewListener {

    /**
     * Height of the title bar, measured after its first layout. It stays 0 until then, and in that
     * state any positive scroll falls into the fully opaque branch, so nothing is divided by zero.
     */
    private var mHeight = 0

    /**
     * Read once from the extras under KET_ISBN. It becomes an empty string when the extra is
     * missing or is not a String. There is no locking because only UI callbacks read it.
     */
    private val isbn: String by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KET_ISBN) as? String ?: "" }

    /**
     * Per-request cap taken from the detail reply. While it is still 0, the add button only shows
     * the limit toast, because no count is below 0.
     */
    private var onceApplyMaxSum: Int = 0

    /**
     * Built in initPickerStyleBookUse, which mOnCreate calls before any click can arrive. The
     * show() call depends on that order because it uses !!.
     */
    private var pickerUse: OptionsPickerView<PickerData>? = null

    /**
     * This id and the ids and names below are copied from the detail reply's teacher block and
     * sent unchanged in the submit map.
     */
    private var currentSchoolId: String = ""

    private var professorId: String = ""

    private var positionId: String = ""

    /**
     * Stays empty until the picker sets "1", "2" or "3". Submission is refused while it is empty,
     * and "3" also requires a remark.
     */
    private var purposeId: String = ""

    private var facultyName: String = ""

    /**
     * Filled from the detail reply's saved address or from the address screen's result. An empty
     * value blocks submission.
     */
    private var myAddressId: String = ""

    //是否需要填写出版社额外信息
    private var pressNeedInfo = false

    /**
     * Created only when the press info reply carries a non-empty object. applyStyleBook reads it
     * only when pressNeedInfo is true, and that flag is set in the same branch that creates the
     * adapter.
     */
    private lateinit var requiredAdapter: StylebookRequiredAdapter

    /**
     * The order matters: the picker must exist before its click handler can fire, and the detail
     * load also starts the press info request.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        //设置沉浸式
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0f)
            .fitsSystemWindows(false)
            .transparentBar()
            .init()

        //输入法弹出时平移布局
        this@ApplyStyleBookActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The bar is transparent and not fitted to system windows, so the top spacer is sized to
        // the status bar to keep content from sliding under it.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)

        binding.llTopStatusBar.layoutParams.let {
            it.height = statusBarHeight
        }

        //监听标题布局的高度，便于滑动渐变实现
        binding.llTitle.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // The listener removes itself so it runs only once, then stores the measured height
            // and re-attaches the scroll listener now that mHeight can be used.
            override fun onGlobalLayout() {
                binding.llTitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mHeight = binding.llTitle.height
                binding.scrollView.setOnObservableScrollViewListener(this@ApplyStyleBookActivity)
            }
        })


        // Registered right away as well, so scrolling before the first layout still drives the
        // title, using the opaque branch while mHeight is 0.
        binding.scrollView.setOnObservableScrollViewListener(this)
        //初始化各点击事件
        initClick()
        //样书用途选择器
        initPickerStyleBookUse()
        //加载样书详情
        loadBookDetail()
    }

    /**
     * Fades the title background with vertical scroll: transparent at the top and opaque once the
     * scroll reaches the title height. For example, with mHeight 200 and reduceY 50, w is 0.25 and
     * alpha is 63. The middle branch changes only the background and leaves the text colour and
     * back icon as the last end branch set them.
     */
    override fun onObservableScrollViewListener(reduceX: Int, reduceY: Int, oldReduceX: Int, oldReduceY: Int) {
        if (reduceY <= 0) {
            binding.llTitle.setBackgroundColor(Color.argb(0, 255, 255, 255))
            binding.tvTitle.setTextColor(Color.argb(255, 255, 255, 255))
            binding.ivBack.setImageResource(R.mipmap.ic_back_white)
        } else if (reduceY < mHeight) {
            val w: Float = reduceY.toFloat() / mHeight
            val argb = (255 * w).toInt()
            binding.llTitle.setBackgroundColor(Color.argb(argb, 255, 255, 255))
        } else {
            binding.llTitle.setBackgroundColor(Color.argb(255, 255, 255, 255))
            binding.tvTitle.setTextColor(Color.argb(255, 0, 0, 0))
            binding.ivBack.setImageResource(R.mipmap.ic_back_black)
        }
    }

    /**
     * Picker rows map to purpose ids "1", "2" and "3". The callback's first index picks the row,
     * storing its id and showing its name.
     */
    private fun initPickerStyleBookUse() {
        val styleBookUseData = mutableListOf<PickerData>()
        styleBookUseData.add(PickerData("1", "备选教材"))
        styleBookUseData.add(PickerData("2", "参考用书"))
        styleBookUseData.add(PickerData("3", "其他"))
        pickerUse = OptionsPickerBuilder(this) { firstIndex, _, _, _ ->
            val selectPickerData = styleBookUseData[firstIndex]
            purposeId = selectPickerData.id
            binding.tvSelectStyleBookUse.text = selectPickerData.name
        }
            .setTitleText("选择用途")
            .setCancelText("取消")
            .setSubmitText("确定")
            .setSubmitColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            .build()
        pickerUse?.setPicker(styleBookUseData)
    }

    private fun initClick() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSelectAddress.setOnClickListener { v ->
            UserAddressActivity.startActivityForResult(this, "1")
        }

        binding.tvSelectStyleBookUse.setOnClickListener { v ->
            pickerUse!!.show()
        }

        binding.tvApplyStyleBook.setOnClickListener { v ->
            applyStyleBook()
        }

        // Lowers the count but never below 1, and dims the minus icon once it reaches 1. For
        // example, 3 becomes 2 with ic_subtract_1, and 2 becomes 1 with ic_subtract_0.
        binding.tvBookCountSubtract.setOnClickListener { v ->
            val s = binding.tvBookCount.text.toString()
            val parseInt = s.toInt()
            if (parseInt > 1) {
                var i = parseInt - 1
                if (i == 1) {
                    binding.tvBookCountSubtract.setImageResource(R.mipmap.ic_subtract_0)
                } else {
                    binding.tvBookCountSubtract.setImageResource(R.mipmap.ic_subtract_1)
                }
                binding.tvBookCount.text = "$i"
            } else {
                binding.tvBookCountSubtract.setImageResource(R.mipmap.ic_subtract_0)
            }
        }

        // Raises the count up to onceApplyMaxSum and shows a toast at the cap. For example, with a
        // cap of 5, the count goes from 4 to 5, and the next tap only shows the toast.
        binding.tvBookCountAdd.setOnClickListener { v ->
            val s = binding.tvBookCount.text.toString()
            val parseInt = s.toInt()
            if (parseInt < onceApplyMaxSum) {
                var i = parseInt + 1
                binding.tvBookCount.text = "$i"
                if (i > 1) {
                    binding.tvBookCountSubtract.setImageResource(R.mipmap.ic_subtract_1)
                } else {
                    binding.tvBookCountSubtract.setImageResource(R.mipmap.ic_subtract_0)
                }
            } else {
                toast("该本样书最多一次申请${onceApplyMaxSum}本")
            }
        }
    }

    /**
     * Only the result code is checked, not the request code. A missing or null "address_data"
     * extra leaves the previously shown address and myAddressId unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == PICKER_ADDRESS_RESULT_CODE) {
            val userAddress = data?.getSafeParcelableExtra("address_data", AddressBean::class.java)
            userAddress?.let {
                binding.styleBookAddressLayout.visibility = View.VISIBLE
                // The address screen's bean uses snake_case names, while the detail reply's
                // address bean below uses camelCase names for the same parts.
                myAddressId = "${it.id}"
                binding.tvUserSelectAddressInfo.text = String.format(
                    "%s%s%s%s",
                    it.province_name,
                    it.city_name,
                    it.district_name,
                    it.address
                )
                binding.tvUserSelectAddressName.text = it.name
                binding.tvUserSelectAddressPhone.text = it.mobile
            }
        }
    }

    /**
     * Requests the book detail for this user, role and ISBN. The result is delivered on the main
     * thread, and bindAutoDispose ties the subscription to this screen's lifecycle.
     */
    private fun loadBookDetail() {
        RetrofitManager.getInstance().api.getStyleBookDetail(userId, roleType, isbn)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<StyleBookDetail>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(stringBaseObjectBean: BaseObjectBean<StyleBookDetail>) {
                    // Replies with any other error code leave the form unfilled, with no message.
                    if (stringBaseObjectBean.error == 200) {
                        val bookResult = stringBaseObjectBean.data
                        val book = bookResult.list
                        // This cap must be set before the user taps add, or the add button keeps
                        // refusing.
                        onceApplyMaxSum = bookResult.list.onceApplyMaxSum
                        //样书信息
                        getPressRequiredInfo(book.pressId)

                        GlideUtil.loadBookImg(
                            context,
                            book.cover,
                            binding.ivBookCover
                        )
                        binding.tvBookName.text = book.bookName
                        binding.tvBookAuthor.text = String.format("作者：%s", book.author)
                        binding.tvBookPress.text = String.format("出版社：%s", book.pressName)
                        binding.tvBookPubTime.text =
                            String.format("出版时间：%s", book.publishDate)
                        binding.tvBookPrice.text = String.format("¥%s", book.originalPrice)

                        //用户信息
                        val teacher = bookResult.teacher
                        binding.tvUserSchoolName.text = teacher.schoolName
                        binding.tvUserFaculty.text = teacher.facultyName
                        binding.tvUserMajor.text = teacher.gbMajorName
                        binding.tvUserProfessional.text = teacher.professorName
                        binding.tvUserPosition.text = teacher.positionName
                        binding.edStyleBookUserCourse.setText(teacher.courseName)

                        facultyName = teacher.facultyName
                        professorId = teacher.professor
                        positionId = teacher.position
                        currentSchoolId = "${teacher.schoolId}"

                        //收货地址
                        val orderAddress = bookResult.addressBean
                        // With no saved address the block is hidden and myAddressId stays empty,
                        // so submission waits until the user picks an address.
                        if (orderAddress == null) {
                            binding.styleBookAddressLayout.visibility = View.GONE
                        } else {
                            binding.styleBookAddressLayout.visibility = View.VISIBLE

                            myAddressId = "${orderAddress.id}"
                            binding.tvUserSelectAddressInfo.text = String.format(
                                "%s%s%s%s",
                                orderAddress.provinceName,
                                orderAddress.cityName,
                                orderAddress.districtName,
                                orderAddress.address
                            )
                            binding.tvUserSelectAddressName.text = orderAddress.name
                            binding.tvUserSelectAddressPhone.text = orderAddress?.mobile
                        }

                        val pressApplyTipStr =
                            bookResult.pressApplyTipStr
                        // The tip replaces the layout's default text only when it is non-null, not
                        // the literal text "null" in any case, and not blank after trimming.
                        if (
                            pressApplyTipStr != null && !"null".equals(pressApplyTipStr.trim(), ignoreCase = true)
                            && pressApplyTipStr.trim().isNotEmpty()
                        ) {
                            binding.tvPressTipInfo.text = bookResult.pressApplyTipStr
                        }
                    }
                }

                // A failed load disables the submit button, because the form would lack the
                // teacher ids and the cap.
                override fun onError(e: Throwable) {
                    toast("获取样书详情失败")
                    binding.tvApplyStyleBook.isEnabled = false
                }
                override fun onComplete() {}
            })
    }

    /**
     * Checks the form in a fixed order, stopping at the first failure with a toast: purpose, the
     * remark when the purpose is "3", the address, then the course name. Only after those checks
     * does it build and post the request map.
     */
    private fun applyStyleBook() {
        if (purposeId.isEmpty()) {
            toast("请选择样书用途")
            return
        }

        val remark = binding.edInputStyleBookRemark.text.toString().trim { it <= ' ' }
        if ("3" == purposeId && remark.isEmpty()) {
            toast("请填写详细的样书用途")
            return
        }
        if (myAddressId.isEmpty()) {
            toast("请选择收货地址")
            return
        }

        // The count is sent as the displayed text, not as a number.
        val bookSum = binding.tvBookCount.text.toString().trim { it <= ' ' }
        val courseName = binding.edStyleBookUserCourse.text.toString().trim { it <= ' ' }
        if (courseName.isEmpty()) {
            toast("请输入您的授课课程名称")
            return
        }

        val resultMap = hashMapOf<String, Any>(
            "user_id" to userId,
            "role_type" to roleType,
            "professor" to professorId,
            "position" to positionId,
            "isbn" to isbn,
            "purpose" to purposeId,
            "school_id" to currentSchoolId,
            "faculty_name" to facultyName,
            "my_address_id" to myAddressId,//送货地址id
            "course_name" to courseName,
            "book_sum" to bookSum
        )
        // The remark is sent only for purpose "3". For the other purposes it is dropped even if
        // typed.
        if ("3" == purposeId) {
            resultMap.put("remark", remark)
        }
        // When the press requires extra fields, an empty or null set of answers blocks submission.
        // Otherwise the answers are merged with putAll, so a key that matches a base key replaces
        // its value.
        if (pressNeedInfo) {
            val submitInfo =
                requiredAdapter.submitInfo
            if (submitInfo.isNullOrEmpty()) {
                toast("请填写出版社需要统计的信息")
                return
            }
            resultMap.putAll(submitInfo)
        }
        RetrofitManager.getInstance().api.appendStyleBook(resultMap)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<ApplyStyleBookBean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {
                    toast("申请样书提交失败")
                }
                override fun onComplete() {}
                override fun onNext(listBaseObjectBean: BaseObjectBean<ApplyStyleBookBean>) {
                    // On success the new apply_id is passed to the detail screen and this screen
                    // finishes. Any other code shows the server's message and keeps the form open.
                    if (listBaseObjectBean.error == 200) {
                        toast("申请样书提交成功")
                        ApplyStyleBookDetailActivity.startActivity(context, isbn, listBaseObjectBean.data.apply_id)
                        finish()
                    } else toast(listBaseObjectBean.errMsg)
                }
            })
    }

    /**
     * Fetches the press's extra required fields as a raw string and parses it here with Gson.
     */
    private fun getPressRequiredInfo(pressId: Int) {
        RetrofitClient.getInStance().service
            .getPressRequireInfo(pressId)
            .compose(RxScheduler.Obs_io_main())
            .to(Objects.requireNonNull(bindAutoDispose()))
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {
                    toast("获取出版社统计信息失败")
                }

                override fun onComplete() {}
                override fun onNext(resultBody: String) {
                    try {
                        // The TypeToken keeps the generic argument that erasure would otherwise
                        // lose, so data parses as a JsonObject.
                        val type = object : TypeToken<BaseObjectBean<JsonObject?>?>() {}.type
                        val data = GsonFactory.getSingletonGson().fromJson<BaseObjectBean<JsonObject>>(resultBody, type)
                        // The section is shown only for code 200 with an object that is neither
                        // null, empty text nor "{}". For example, a reply whose data is {} hides
                        // the section and clears pressNeedInfo.
                        if (data.error == 200
                            && data.data != null
                            && !TextUtils.isEmpty(data.data.toString())
                            && data.data.toString() != "{}"
                        ) {
                            binding.llPressRequiredInfo.visibility = View.VISIBLE
                            pressNeedInfo = true
                            requiredAdapter = StylebookRequiredAdapter()
                            val list =
                                requiredAdapter.str2StylebookRequiredSubmitData(data.data.toString())
                            requiredAdapter.setNewInstance(list as MutableList<StylebookRequiredSubmitData>)
                            binding.rvPressRequiredInfo.adapter = requiredAdapter
                        } else {
                            binding.llPressRequiredInfo.visibility = View.GONE
                            pressNeedInfo = false
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "onNext: " + e.message)
                        e.printStackTrace()
                    }
                }
            })
    }

    override fun activityName(): String? {
        return "申请样书页面"
    }

    companion object {
        private const val KET_ISBN = "isbn"

        /**
         * onActivityResult compares against this code to accept a returned address.
         */
        const val PICKER_ADDRESS_RESULT_CODE = 1002


        /**
         * Puts the ISBN under KET_ISBN, the same key the lazy isbn field reads, then starts this
         * screen.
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
}
