/*
 * Shared activity base that sets a light status bar, registers the activity in ActivityCollector,
 * and loads user id, role type and school id from KVManager on create. It offers toast and
 * progress-dialog helpers, a role lookup, and finish-all helpers. It also sends JSON behavior data
 * in a fire-and-forget request tied to the activity lifecycle. Each onResume records the time in
 * seconds and appends an "into" StatisticsBean to statisticsBeans. onDestroy dismisses the dialog
 * and unregisters the activity.
 */
package com.fenvonix.student.base.activity

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.fenvonix.student.bean.StatisticsBean
import com.drarero.base.enmus.RoleType
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.network.ApiService
import com.fenvonix.teacher.network.RetrofitManager
import com.fenvonix.student.network.RxScheduler
import com.drarero.base.utils.ActivityCollector
import com.fenvonix.teacher.util.AppUtils
import com.fenvonix.student.widget.dialog.ProgressDialog
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.cyronia.base.binding.BaseActivity

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 这里可以写baseActivity的一些公用逻辑
 */
abstract class CxBaseActivity : BaseActivity() {

    /**
     * Holds at most one dialog, because showProgressWithMsg dismisses any previous one before
     * replacing it.
     */
    private var progressDialog: ProgressDialog? = null

    @JvmField
    val context: Context = this

    @JvmField
    protected var startTime: Long = 0

    @JvmField
    var userId: Int = 0

    /**
     * Stays 1 until onCreate reads the stored value; getRole treats only 2 as student.
     */
    @JvmField
    var roleType: Int = 1

    @JvmField
    var schoolId: Int = 0

    /**
     * Grows by one entry on every onResume and is not cleared in this class.
     */
    var statisticsBeans: MutableList<StatisticsBean> = mutableListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 1.0f)
            .fitsSystemWindows(true)
            .statusBarColor(com.fenvonix.student.R.color.white)
            .init()
        ActivityCollector.addActivity(this)

        userId = KVManager.getInt("userId", 0)
        roleType = KVManager.getInt("roleType", 1)
        schoolId = KVManager.getInt("userSchoolId", 0)

        // Only logs whether the active network reports internet capability; the result is false
        // when there is no active network or no capabilities.
        lifecycleScope.launch {
            Log.e(TAG, "onCreate:当前网络+" + (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .run {
                    val network = activeNetwork ?: return@run false
                    val networkCapabilities = getNetworkCapabilities(network) ?: return@run false
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            })
        }
    }

    fun isLogin(): Boolean = KVManager.getBoolean("login_state", false)

    fun getRole(): RoleType {
        // Any stored value other than 2, including the default 1, maps to TEACHER.
        return if (KVManager.getInt("roleType", 1) == 2)
            RoleType.STUDENT else RoleType.TEACHER
    }

    /**
     * Null tips are dropped without showing anything.
     */
    fun toast(tip: String?) {
        if (tip != null) {
            ToastUtils.show(tip)
        }
    }


    fun showProgress(show: Boolean) {
        showProgressWithMsg(show, getString(com.fenvonix.student.R.string.loading))
    }

    fun showProgressWithMsg(show: Boolean, msg: String?) {
        if (show) {
            progressDialog?.dismiss()
            progressDialog = ProgressDialog.show(this, msg, true, null)
        } else {
            // Hiding keeps the reference, so a later show dismisses it once more before creating a
            // new dialog.
            if (progressDialog != null) progressDialog!!.dismiss()
        }
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
        ActivityCollector.removeActivity(this)
    }

    protected fun sendCollectionData(data: String) {
        if (data.isEmpty()) return
        // The string is sent unchanged as a JSON body; no validation happens here.
        val body = data.toRequestBody("application/json".toMediaTypeOrNull())
        // Results and errors are ignored; threading comes from RxScheduler.Obs_io_main, and
        // bindAutoDispose disposes the request at ON_DESTROY.
        RetrofitManager.getInstance().pbRetrofit.create(ApiService::class.java)
            .multiCollectBehavioralData(body)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(s: String) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Whole seconds since the epoch, so 5999 ms becomes 5.
        startTime = System.currentTimeMillis() / 1000
        val localClassName = this.localClassName
        // Each resume records an "into" event with this activity's local class name and the user
        // fields loaded in onCreate.
        val statisticsBean: StatisticsBean = StatisticsBean(
            startTime, 0, "2",
            AppUtils.getDeviceId(), "into", localClassName, userId, roleType, "", StatisticsBean.RequestParamsBean(0, 1)
        )
        statisticsBeans.add(statisticsBean)
    }

    /**
     * 结束所有活动
     */
    fun finishAllActivity() {
        ActivityCollector.finishAll()
    }

    fun finishAllNotThis(activity: Activity) {
        ActivityCollector.finishAllNotThis(activity)
    }

    /**
     * Open so subclasses can choose another scope; by default subscriptions end at ON_DESTROY.
     */
    open fun <T : Any> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(
                this,
                Lifecycle.Event.ON_DESTROY
            )
        )
    }
}
