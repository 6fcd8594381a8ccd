/*
 * Supplies the entry lists from which menu items are built: a fixed group of account and settings
 * rows, two large promotional cards, and a grid of resource shortcuts. Each entry either names an
 * activity class to open or carries a parameterStart lambda that opens a web page through
 * WebPageActivity, with an address taken from KtSettings. The first list is built once and shared.
 * The other two are rebuilt on each call so that their lambdas capture the caller's Context.
 */
package com.fenvonix.teacher.config

import android.content.Context
import com.fenvonix.student.R
import com.fenvonix.teacher.data.bean.FunctionEntranceFiveData
import com.fenvonix.teacher.data.bean.FunctionEntranceOneData
import com.fenvonix.teacher.data.bean.FunctionEntranceTwoData
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.book.style.MyStyleBookActivity
import com.fenvonix.teacher.ui.booklist.TeacherBookListActivity
import com.fenvonix.teacher.ui.courseresource.AppliedCourseResourceListActivity
import com.fenvonix.teacher.ui.mine.AccountAndSecurityActivity
import com.fenvonix.teacher.ui.mine.SettingActivity
import com.fenvonix.teacher.ui.mine.TaskCenterActivity
import com.fenvonix.teacher.ui.mine.collect.UserCollectActivity
import com.fenvonix.teacher.ui.mine.feedback.UserHelpActivity
import com.fenvonix.teacher.ui.mine.purchased.PurchasedResourcesActivity

object CxDataService {

    /**
     * Built on first read and then kept for the life of the process, so every caller gets the same
     * MutableList, and a change made to it by one caller is seen by all later callers.
     */
    val listOne by lazy {
        // The third entry passes null as its activity class, so code that launches these entries
        // by class has to check for null.
        mutableListOf(
            FunctionEntranceOneData(
                "账号与安全",
                R.mipmap.ic_teacher_mine_account_security,
                AccountAndSecurityActivity::class.java,
                true
            ),
            FunctionEntranceOneData(
                "帮助与反馈",
                R.mipmap.ic_teacher_mine_feedback,
                UserHelpActivity::class.java,
                true
            ),
            FunctionEntranceOneData(
                "联系客服",
                R.mipmap.ic_teacher_mine_service,
                null,
                false
            ),
            FunctionEntranceOneData(
                "设置",
                R.mipmap.ic_teacher_mine_setting,
                SettingActivity::class.java,
                false
            ),
        )
    }

    @JvmName("listOneEntries")
    fun getListOne() = listOne

    /**
     * Returns a new list on every call. The invite lambda keeps a reference to the given context
     * for as long as the list lives, and it reads userId and roleType from KVManager when it runs,
     * not when the list is built.
     */
    fun getList1(
        context: Context,
    ): MutableList<FunctionEntranceTwoData> {
        // Entries without a parameterStart rely on activity. The invite entry has none and
        // opens a web page instead.
        return mutableListOf(
            FunctionEntranceTwoData(
                bg = R.mipmap.ic_task_center,
                icon = R.mipmap.ic_task_icon,
                name = "任务中心",
                childName = "做任务兑好礼",
                activity = TaskCenterActivity::class.java
            ),
            FunctionEntranceTwoData(
                bg = R.mipmap.ic_invitation_and_polite,
                icon = R.mipmap.ic_invite_icon,
                name = "邀请有礼",
                childName = "神秘礼物等你拿",
                parameterStart = {
                    WebPageActivity.startActivity(
                        context,
                        "邀请有礼",
                        KtSettings.getEbookInviteAppUrl(
                            KVManager.getInt("userId", 0),
                            KVManager.getInt("roleType", 1)
                        ),
                        true,
                        false
                    )
                }
            ),
        )
    }

    /**
     * Like getList1, this builds a new list per call. The context is used only by the prize
     * entry's lambda, which opens the page from KtSettings.getMyPrizeUrl().
     */
    fun getList2(context: Context): MutableList<FunctionEntranceFiveData> {
        // Five entries open an activity class, and the prize entry has no class and relies on
        // parameterStart instead. Every entry sets showRedTag to true.
        return mutableListOf(
            FunctionEntranceFiveData(
                name = "已购资源",
                icon = R.mipmap.ic_mine_icon_1,
                activity = PurchasedResourcesActivity::class.java,
                showRedTag = true
            ),
            FunctionEntranceFiveData(
                name = "已申请资源",
                icon = R.mipmap.ic_mine_icon_2,
                activity = AppliedCourseResourceListActivity::class.java,
                showRedTag = true
            ),
            FunctionEntranceFiveData(
                name = "我的样书",
                icon = R.mipmap.ic_mine_icon_3,
                activity = MyStyleBookActivity::class.java,
                showRedTag = true
            ),
            FunctionEntranceFiveData(
                name = "我的收藏",
                icon = R.mipmap.ic_mine_icon_4,
                activity = UserCollectActivity::class.java,
                showRedTag = true
            ),
            FunctionEntranceFiveData(
                name = "我的奖品",
                icon = R.mipmap.ic_mine_icon_5,
                parameterStart = {
                    WebPageActivity.startActivity(
                        context,
                        "我的奖品",
                        KtSettings.getMyPrizeUrl(),
                        true,
                        false
                    )
                },
                showRedTag = true
            ),
            FunctionEntranceFiveData(
                name = "我的书单",
                icon = R.mipmap.ic_mine_icon_9,
                activity = TeacherBookListActivity::class.java,
                showRedTag = true
            ),
        )
    }
}
