/*
 * Shows one publisher's page as three tabs (homepage, all books, classification), each a fragment
 * stacked in the same frame and switched by hiding two and showing one. The press id and name come
 * from intent extras and are passed to each fragment. On creation the fragments are attached, tab
 * 0 is shown, and the contact request is sent. The observer then builds the contact dialog, which
 * the contact tab opens. The fragment fields are lateinit, so mOnCreate must assign them before
 * switchTo or any click runs.
 */
package com.fenvonix.teacher.ui.press

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityPressBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.widget.dialog.ShowContactDialog
import com.drarero.base.ext.setTopDrawable
import com.dylanc.longan.getCompatColor
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PressActivity : Hilt_PressActivity<ActivityPressBinding>() {
    private val vm: PressViewModel by viewModels()

    /**
     * Falls back to "0" when the extra is missing. Two fragments call toInt on it, so it must be a
     * decimal integer string or creation throws NumberFormatException.
     */
    private val pressId: String by intentExtras(PRESS_ID, "0")
    private val pressName: String by intentExtras(PRESS_NAME, "")
    private lateinit var pressHomeFragment: Fragment
    private lateinit var pressBookAllFragment: PressBookAllFragment
    private lateinit var pressBookClassifyFragment: Fragment
    /**
     * Stays null until a successful contact response arrives. A later error response leaves any
     * earlier dialog in place.
     */
    private var contactDialog: ShowContactDialog? = null

    override fun mOnCreate(savedInstanceState: Bundle?) {
        var manager: FragmentManager = supportFragmentManager
        var transaction: FragmentTransaction = manager.beginTransaction()
        // After recreation the manager restores tagged fragments, so reusing them by tag avoids
        // stacking a second copy of each tab. A new instance is created only when the tag is
        // absent.
        pressHomeFragment = manager.findFragmentByTag("pressHomeFragment")
            ?: PressHomepageFragment.newInstance(pressId.toInt(), pressName)
        // The safe cast means that if the tag holds some other fragment type, a fresh
        // PressBookAllFragment is created instead.
        pressBookAllFragment = manager.findFragmentByTag("pressBookAllFragment") as? PressBookAllFragment
            ?: PressBookAllFragment.newInstance(pressId, pressName)
        pressBookClassifyFragment = manager.findFragmentByTag("pressBookClassifyFragment")
            ?: PressBookClassifyFragment.newInstance(pressId.toInt(), pressName)
        // Restored fragments are already added, and adding an added fragment again throws
        // IllegalStateException, so only missing ones join the transaction.
        if (!pressHomeFragment.isAdded) transaction.add(R.id.frameLayout, pressHomeFragment, "pressHomeFragment")
        if (!pressBookAllFragment.isAdded) transaction.add(R.id.frameLayout, pressBookAllFragment, "pressBookAllFragment")
        if (!pressBookClassifyFragment.isAdded) transaction.add(R.id.frameLayout, pressBookClassifyFragment, "pressBookClassifyFragment")
        transaction.commit()
        // Runs after commit: both transactions are queued on the same manager in order, so the
        // adds take effect before hide/show.
        switchTo(0)

        gePressContact()
        initClick()
    }

    override fun startObserve() {
        vm.run {
            contactData.observe(this@PressActivity){
                it.success?.let { contactBean ->
                    val contactTime = contactBean.contactTime
                    val mobile = contactBean.mobile
                    val msg = contactBean.msg
                    val msg1 = contactBean.msg1
                    val wechat = contactBean.wechat
                    // An empty msg gives the plain press layout with call and copy actions.
                    // Otherwise the message layout joins msg and msg1 with a comma, e.g. "a" and
                    // "b" become "a,b", and offers only a call action.
                    contactDialog = if (msg.isEmpty()) {
                        ShowContactDialog(context)
                            .setShowType(ShowContactDialog.ShowType.PRESS, "联系出版社")
                            .setPressContact(mobile, wechat)
                            .setOnPressCallClick { callPhone(it) }
                            .setOnPressCopyClick { copyToClipboard(it) }
                    } else {
                        ShowContactDialog(context)
                            .setShowType(ShowContactDialog.ShowType.PRESS_WITH_MESSAGE, "联系出版社")
                            .setCxgContact("$msg,$msg1", mobile, contactTime)
                            .setOnCxgCallClick { callPhone(it) }
                    }
                }
                
                // Server-side tip messages are shown as-is; request failures get a generic prefix
                // plus the error text.
                it.tipErrorMsg?.let {msg->
                    toast(msg)
                }
                it.errorWithCode?.let {error ->
                    toast("请求出错,请稍后重试" + error.msg)
                }
            }
        }
    }

    /**
     * Restyles the tab bar first, then shows the chosen fragment. A position outside 0..2 only
     * resets the bar to all-normal and leaves the visible fragment unchanged.
     * commitAllowingStateLoss keeps a click after state saving from throwing.
     */
    private fun switchTo(position: Int) {
        var manager: FragmentManager = supportFragmentManager
        var transaction: FragmentTransaction = manager.beginTransaction()
        initColorAndIcon(position)
        if (position == 0) {
            transaction.hide(pressBookAllFragment)
            transaction.hide(pressBookClassifyFragment)
            transaction.show(pressHomeFragment)
            transaction.commitAllowingStateLoss()
        } else if (position == 1) {
            transaction.hide(pressHomeFragment)
            transaction.hide(pressBookClassifyFragment)
            transaction.show(pressBookAllFragment)
            transaction.commitAllowingStateLoss()
        } else if (position == 2) {
            transaction.hide(pressHomeFragment)
            transaction.hide(pressBookAllFragment)
            transaction.show(pressBookClassifyFragment)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * All three tabs are reset to grey and the normal icon before the selected one gets the press
     * colour and selected icon, so exactly one tab is highlighted for positions 0..2.
     */
    private fun initColorAndIcon(position: Int) {
        binding.tvHome.setTextColor(this.getCompatColor(com.drarero.core.base.R.color.black_66))
        binding.tvAllBook.setTextColor(this.getCompatColor(com.drarero.core.base.R.color.black_66))
        binding.tvClassify.setTextColor(this.getCompatColor(com.drarero.core.base.R.color.black_66))
        binding.tvHome.setTopDrawable(R.mipmap.ic_press_main_normal)
        binding.tvAllBook.setTopDrawable(R.mipmap.ic_press_book_normal)
        binding.tvClassify.setTopDrawable(R.mipmap.ic_press_classify_normal)
        if (position == 0) {
            binding.tvHome.setTextColor(this.getCompatColor(R.color.press_main_color))
            binding.tvHome.setTopDrawable(R.mipmap.ic_press_main_selected)
        } else if (position == 1) {
            binding.tvAllBook.setTextColor(this.getCompatColor(R.color.press_main_color))
            binding.tvAllBook.setTopDrawable(R.mipmap.ic_press_book_selected)
        } else if (position == 2) {
            binding.tvClassify.setTextColor(this.getCompatColor(R.color.press_main_color))
            binding.tvClassify.setTopDrawable(R.mipmap.ic_press_classify_selected)
        }
    }

    private fun initClick() {
        binding.llHome.setOnClickListener { switchTo(0) }
        binding.llAllBook.setOnClickListener { switchTo(1) }
        binding.llClassify.setOnClickListener { switchTo(2) }
        binding.llContact.setOnClickListener {
            // The toast appears when no dialog exists yet, i.e. the contact request has not
            // succeeded.
            contactDialog?.show()?:toast("请检查网络或联系管理员")
        }
    }

    /**
     * 获取出版社联系方式
     */
    private fun gePressContact() {
        // Map plus map keeps the right side on duplicate keys, so press_id overrides any default
        // of the same name.
        val map = AppSettings.getDefaultParamMap() + mapOf("press_id" to pressId)
        vm.getPressContact(map)
    }

    private fun callPhone(phoneNum: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so no
        // call permission is needed.
        intent.data = Uri.parse("tel:" + phoneNum)
        startActivity(intent)
    }

    private fun copyToClipboard(phoneNum: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Puts the number on the clipboard as plain text, replacing the current primary clip.
        val clipData = ClipData.newPlainText("Label", phoneNum)
        clipboard.setPrimaryClip(clipData)
        toast("复制成功")
    }

    companion object {
        private const val PRESS_ID = "pressId"
        private const val PRESS_NAME = "pressName"

        @JvmStatic
        fun startAct(context: Context, pressId: String, pressName: String) {
            val intent = Intent(context, PressActivity::class.java)
            val bundle = Bundle().apply {
                putString(PRESS_ID, pressId)
                putString(PRESS_NAME, pressName)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
