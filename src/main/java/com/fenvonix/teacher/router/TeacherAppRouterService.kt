/*
 * Connects the teacher app's screens to the shared BaseRouterService interface. Each override does
 * one of three things: starts a screen, forwards a statistics code to the injected
 * PageStatisticsManager, or shows a share dialog. Two methods build ActivityResultContracts for
 * the press selection page. Both launch PressSelect2Activity and decode the JSON it returns in the
 * "selectedPressItem" extra with Gson. One returns only the press id as a string, and the other
 * returns the whole PressListItem. The injected manager is the only state the class keeps.
 */
package com.fenvonix.teacher.router

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity

import com.fenvonix.teacher.ui.common.ShareDialogFragment
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.homepage.SearchTempPageActivity
import com.fenvonix.teacher.ui.login.LoginActivity
import com.fenvonix.teacher.ui.mine.TaskCenterActivity
import com.fenvonix.teacher.ui.pay.CxPayActivity
import com.fenvonix.teacher.ui.press.PressSelect2Activity
import com.drarero.base.router.BaseRouterService
import com.fenvonix.student.bean.press.PressListItem
import com.drarero.network.statistics.PageStatisticsManager
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

class TeacherAppRouterService @Inject constructor(
    private val pageStatisticsManager: PageStatisticsManager
) : BaseRouterService {

    override fun nav2Login(context: Context) {
        context.startActivity(Intent(context, LoginActivity::class.java))
    }

    override fun nav2Pay(context: Context, goodsId: Int) {
        CxPayActivity.startWithGoodsId(context, goodsId)
    }

    override fun nav2SearchTempPage(context: Context, searchId: Int) {
        SearchTempPageActivity.startSearchResultActivity(context, searchId)
    }

    override fun nav2WebPage(context: Context, webTitle: String, webUrl: String, showTitle: Boolean, canShare: Boolean) {
        WebPageActivity.startActivity(context, webTitle, webUrl,showTitle, canShare)
    }

    override fun nav2TaskCenter(context: Context) {
        context.startActivity(Intent(context, TaskCenterActivity::class.java))
    }

    /**
     * The code is passed through unchanged and recorded as a page-enter event.
     */
    override fun sendStatisticsData(code: String) {
        pageStatisticsManager.sendEnterViewData(code)
    }

    override fun showShareDialog(
        activity: FragmentActivity,
        shareTitle: String,
        shareDescription: String,
        shareUrl: String,
        cover: String
    ) {
        // The dialog is attached to the activity's support fragment manager under the tag
        // "shareDialog". The fragment that apply returns is not kept.
        ShareDialogFragment.newInstance(shareTitle, shareDescription, shareUrl,cover).apply {
            show(activity.supportFragmentManager,"shareDialog")
        }
    }

    override fun getSelectPressContract(): ActivityResultContract<String, String?> {
        return object : ActivityResultContract<String, String?>() {
            override fun createIntent(context: Context, input: String): Intent {
                // The caller's string is handed to the page as the preselected press id, and the
                // press name is passed as null.
                return PressSelect2Activity.getStartIntent(context, input, null)
            }

            override fun parseResult(resultCode: Int, intent: Intent?): String? {
                // 10019: result code returned by the press selection page
                if (resultCode == 10019 && intent != null){
                    intent.getStringExtra("selectedPressItem")?.let {
                        // A new Gson instance is built each time a result is parsed, with default
                        // settings.
                        val gson = GsonBuilder().create()
                        val pressListItem = gson.fromJson<PressListItem>(
                            it,
                            object : TypeToken<PressListItem>() {}.type
                        )
                        // Only the id is returned to the caller, so a selected item whose pressId
                        // is 7 comes back as "7".
                        return pressListItem.pressId.toString()
                    }
                }
                return null
            }

        }
    }

    override fun getSelectPressItemContract(): ActivityResultContract<PressListItem?, PressListItem?> {
        return object : ActivityResultContract<PressListItem?, PressListItem?>() {

            override fun createIntent(context: Context, input: PressListItem?): Intent {
                // When the input is null, both the id and the name reach the page as null.
                return PressSelect2Activity.getStartIntent(context, input?.pressId?.toString(), input?.pressName)
            }

            override fun parseResult(resultCode: Int, intent: Intent?): PressListItem? {
                // 10019: result code returned by the press selection page
                if (resultCode == 10019 && intent != null){
                    intent.getStringExtra("selectedPressItem")?.let {
                        val gson = GsonBuilder().create()
                        // The caller receives the full decoded item, name and id together. If the
                        // extra is absent, the method falls through to the null return.
                        return gson.fromJson<PressListItem>(
                            it,
                            object : TypeToken<PressListItem>() {}.type
                        )
                    }
                }
                return null
            }
        }
    }
}
