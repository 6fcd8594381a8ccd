/*
 * Shows a publisher's detail screen with three stacked fragment tabs (home, all textbooks,
 * categories) and a fourth tab that opens a contact dialog. On creation, the publisher id and name
 * from the launch extras are passed to every fragment. All three fragments are added to one
 * container, and switchTo then hides all but the selected one. A contact request builds the dialog
 * in the background, and the contact tab works only after that request succeeds. Callers should
 * launch the screen through startAct so the extra keys match the ones read here.
 */
package com.fenvonix.student.ui.press

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fenvonix.student.R
import com.fenvonix.student.base.BaseActivity
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.teacher.bean.press.PressContactBean
import com.fenvonix.student.databinding.ActivityPressBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.widget.dialog.ContactDialog
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class PressActivity : Hilt_PressActivity<ActivityPressBinding?>() {
    /**
     * Held as the raw extra string: the home and category fragments receive it parsed to Int,
     * while the all-textbooks fragment and the contact request get it unparsed.
     */
    private var pressId: String? = null
    private var pressHomeFragment: Fragment? = null
    private var pressBookAllFragment: PressBookAllFragment? = null
    private var pressBookClassifyFragment: Fragment? = null
    /**
     * Stays null until the contact request returns code 200, which is how the contact tab knows
     * whether data is available.
     */
    private var contactDialog: ContactDialog? = null
    override fun activityName(): String {
        return "出版社详情页面"
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // The default "0" keeps the later toInt() calls from failing when the extra is absent, but
        // any non-numeric id passed in will throw there.
        pressId = getStringExtras(PRESS_ID, "0")
        val pressName = getStringExtras(PRESS_NAME, "")
        val transaction = supportFragmentManager.beginTransaction()
        pressHomeFragment = PressHomepageFragment.Companion.newInstance(pressId!!.toInt(), pressName!!)
        pressBookAllFragment =
            PressBookAllFragment.newInstance(pressId, pressName)
        pressBookClassifyFragment =
            PressBookClassifyFragment.Companion.newInstance(pressId!!.toInt(), pressName)
        // All three fragments share R.id.frameLayout, so they overlap, and visibility is
        // controlled only by hide/show in switchTo rather than by replace.
        transaction.add(
            R.id.frameLayout,
            pressHomeFragment!!,
            "pressHomeFragment"
        )
        transaction.add(R.id.frameLayout, pressBookAllFragment!!, "pressBookAllFragment")
        transaction.add(
            R.id.frameLayout,
            pressBookClassifyFragment!!,
            "pressBookClassifyFragment"
        )
        transaction.commit()
        // This must run after the add transaction is committed, because switchTo hides and shows
        // fragments that have to be attached first. It starts on the home tab with the other two
        // hidden.
        switchTo(0)
        // Runs asynchronously, so the contact tab may be tapped before the dialog exists;
        // initClick handles that case.
        gePressContact()
        initClick()
    }

    /**
     * Calls with index 0, 1 or 2 hide the other two fragments and show the chosen one. For any
     * other index, only the tab styling resets and no transaction is committed.
     */
    private fun switchTo(index: Int) {
        var fragment: Fragment? = null
        // 开启事务
        val transaction = supportFragmentManager.beginTransaction()
        initColorAndIcon(index)
        if (index == 0) {
            fragment = pressHomeFragment
            transaction.hide(pressBookAllFragment!!)
            transaction.hide(pressBookClassifyFragment!!)
            transaction.show(fragment!!)
            // commitAllowingStateLoss avoids an exception if a tab is tapped after the activity's
            // state has been saved, at the cost of possibly losing this change on restore.
            transaction.commitAllowingStateLoss() // 事务提交
        } else if (index == 1) {
            fragment = pressBookAllFragment
            transaction.hide(pressHomeFragment!!)
            transaction.hide(pressBookClassifyFragment!!)
            transaction.show(fragment!!)
            transaction.commitAllowingStateLoss() // 事务提交
        } else if (index == 2) {
            fragment = pressBookClassifyFragment
            transaction.hide(pressHomeFragment!!)
            transaction.hide(pressBookAllFragment!!)
            transaction.show(fragment!!)
            transaction.commitAllowingStateLoss() // 事务提交
        }
    }

    /**
     * Resets all four tabs to the grey style and normal icon, then highlights just the selected
     * one. The contact tab is never highlighted, because switchTo is only called with 0 to 2.
     */
    private fun initColorAndIcon(index: Int) {
        binding!!.homeText.text = "首页"
        binding!!.allText.text = "全部教材"
        binding!!.classifyText.text = "分类"
        binding!!.contactText.text = "联系出版社"
        binding!!.homeText.setTextColor(ContextCompat.getColor(this, R.color.black_66))
        binding!!.allText.setTextColor(ContextCompat.getColor(this, R.color.black_66))
        binding!!.classifyText.setTextColor(ContextCompat.getColor(this, R.color.black_66))
        binding!!.contactText.setTextColor(ContextCompat.getColor(this, R.color.black_66))
        binding!!.homeImg.setImageResource(R.mipmap.ic_press_main_normal)
        binding!!.allImg.setImageResource(R.mipmap.ic_press_book_normal)
        binding!!.classifyImg.setImageResource(R.mipmap.ic_press_classify_normal)
        binding!!.contactImg.setImageResource(R.mipmap.ic_press_contact_nomral)
        if (index == 0) {
            binding!!.homeText.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.press_main_color
                )
            )
            binding!!.homeImg.setImageResource(R.mipmap.ic_press_main_selected)
        } else if (index == 1) {
            binding!!.allText.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.press_main_color
                )
            )
            binding!!.allImg.setImageResource(R.mipmap.ic_press_book_selected)
        } else if (index == 2) {
            binding!!.classifyText.setTextColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.press_main_color
                )
            )
            binding!!.classifyImg.setImageResource(R.mipmap.ic_press_classify_selected)
        }
    }

    private fun initClick() {
        binding!!.homeLayout.setOnClickListener { switchTo(0) }
        binding!!.allLayout.setOnClickListener { switchTo(1) }
        binding!!.classifyLayout.setOnClickListener { switchTo(2) }
        // The contact tab does not switch fragments. It shows the dialog only if gePressContact
        // has already built it; otherwise a network or admin hint is shown.
        binding!!.contactLayout.setOnClickListener {
            if (contactDialog == null) {
                toast("请检查网络或联系管理员")
                return@setOnClickListener
            }
            contactDialog!!.show()
        }
    }

    /**
     * Fetches the publisher's contact data for the current user and role, on an IO thread with
     * results delivered on the main thread. bindAutoDispose ties the subscription to this screen's
     * lifecycle.
     */
    private fun gePressContact() {
        RetrofitClient.Companion.getInStance()
            .getService()
            .getPressContact(userId, roleType, pressId)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<PressContactBean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(baseObjectBean: BaseObjectBean<PressContactBean>) {
                    val code = baseObjectBean.error
                    // Success is signalled by the value 200 in the error field. Any other code,
                    // like onError, leaves contactDialog null.
                    if (code == 200) {
                        val pressContactBean = baseObjectBean.data
                        val wechat = pressContactBean.c_time
                        val phone = pressContactBean.mobile
                        val cs_phone1 = pressContactBean.msg
                        val cs_wechat1 = pressContactBean.msg1
                        val comment_service = pressContactBean.wechat
                        // When msg is empty, a type-1 dialog is built with mobile and wechat,
                        // offering both call and copy. Otherwise a type-2 dialog gets "msg,msg1"
                        // joined by a comma (for example msg "A" and msg1 "B" become "A,B"), plus
                        // mobile and c_time, and offers only call. A null msg throws here.
                        if (cs_phone1!!.length == 0) {
                            contactDialog = ContactDialog(context, 1, "联系出版社",
                                phone, comment_service,
                                object : ContactDialog.PressDialogListener {
                                    override fun toCall(phone: String) {
                                        callPhone(phone)
                                    }

                                    override fun toCopyContact(phone: String) {
                                        copyToClipboard(phone)
                                    }
                                })
                        } else {
                            contactDialog = ContactDialog(
                                context,
                                2,
                                "联系出版社",
                                "$cs_phone1,$cs_wechat1",
                                phone,
                                wechat
                            ) { phone -> callPhone(phone!!) }
                        }
                    }
                }

                // Failures are silently ignored; the only user-visible effect is the toast when
                // the contact tab is tapped.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    @SuppressLint("SuspiciousIndentation")
    fun callPhone(phoneNum: String?) {
        val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + phoneNum)
            startActivity(intent)
    }

    fun copyToClipboard(text: String?) {
        // Gets a handle to the clipboard service.
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Creates a new text clip to put on the clipboard.
        val clip = ClipData.newPlainText("Label", text)
        // Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip)
        // Confirms the copy to the user, since setting the clipboard gives no visible feedback by
        // itself.
        toast("复制成功")
    }

    companion object {
        /**
         * These keys must match the ones read in mOnCreate; startAct writes under them so callers
         * never handle the strings directly.
         */
        private const val PRESS_ID = "pressId"
        private const val PRESS_NAME = "pressName"
        @JvmStatic
        fun startAct(context: Context, pressId: String, pressName: String) {
            val intent = Intent(context, PressActivity::class.java)
            val bundle = Bundle()
            bundle.putString(PRESS_ID, pressId)
            bundle.putString(PRESS_NAME, pressName)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
