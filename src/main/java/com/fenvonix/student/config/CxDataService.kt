/*
 * Builds the entry lists for the personal page: a fixed account and settings list, a two-card
 * promotion list and a six-item grid whose contents depend on the stored role type. Each entry
 * either names an Activity class to open or carries a lambda that opens WebPageActivity with a URL
 * from KtSettings. getList1 and getList2 build a new list on every call, while listOne is built
 * once.
 */
package com.fenvonix.student.config

import android.content.Context
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.FunctionEntranceFiveData
import com.fenvonix.student.data.bean.FunctionEntranceOneData
import com.fenvonix.student.data.bean.FunctionEntranceTwoData
import com.fenvonix.student.ui.WebPageActivity
import com.fenvonix.student.ui.book.style.MyStyleBookActivity
import com.fenvonix.student.ui.booklist.TeacherBookListActivity
import com.fenvonix.student.ui.courseware.ApplyListActivity
import com.fenvonix.student.ui.mine.AccountAndSecurityActivity
import com.fenvonix.student.ui.mine.BookPayRecordActivity
import com.fenvonix.student.ui.mine.PurchasedResourcesActivity
import com.fenvonix.student.ui.mine.SettingActivity
import com.fenvonix.student.ui.mine.TaskCenterActivity
import com.fenvonix.student.ui.mine.UserCollectActivity
import com.fenvonix.student.ui.mine.feedback.UserHelpActivity
import com.fenvonix.student.ui.mine.student.StudentOrder2Activity
import com.fenvonix.student.ui.student.evaluation.AllEvaluationActivity

object CxDataService {

    /**
     * Built on first access and then reused, so the same list instance is returned for the rest of
     * the process.
     */
    val listOne: List<FunctionEntranceOneData> by lazy {
        // The contact-service entry has a null class, unlike the other three, and the last flag is
        // true only for the first two entries.
        mutableListOf(
            FunctionEntranceOneData(
                "账号与安全",
                R.mipmap.ic_teacher_mine_account_security,
                AccountAndSecurityActivity::class.java, true
            ),
            FunctionEntranceOneData(
                "帮助与反馈",
                R.mipmap.ic_teacher_mine_feedback,
                UserHelpActivity::class.java, true
            ),
            FunctionEntranceOneData(
                "联系客服",
                R.mipmap.ic_teacher_mine_service,
                null, false
            ),
            FunctionEntranceOneData(
                "设置",
                R.mipmap.ic_teacher_mine_setting,
                SettingActivity::class.java, false
            )
        )
    }

    /**
     * Returns a fresh list on each call; the invite card's lambda captures context and keeps it
     * for as long as the list is held.
     */
    fun getList1(context: Context): List<FunctionEntranceTwoData> {
        return mutableListOf(
            FunctionEntranceTwoData(
                R.mipmap.ic_task_center,
                R.mipmap.ic_task_icon,
                "任务中心",
                "做任务兑好礼",
                TaskCenterActivity::class.java
            ),
            FunctionEntranceTwoData(
                R.mipmap.ic_invitation_and_polite,
                R.mipmap.ic_invite_icon,
                "邀请有礼",
                "神秘礼物等你拿"
            ) {
                // userId and roleType are read inside the lambda, so the invite URL uses their
                // values at tap time, falling back to 0 and 1 when unset.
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
        )
    }

    fun getList2(context: Context): List<FunctionEntranceFiveData> {
        // Role is read once when the list is built; an unset role defaults to 1, and every value
        // other than 1 gets the second list.
        return if (KVManager.getInt("roleType", 1) == 1) {
            mutableListOf(
                FunctionEntranceFiveData(
                    "已购资源",
                    R.mipmap.ic_mine_icon_1,
                    PurchasedResourcesActivity::class.java
                ),
                FunctionEntranceFiveData(
                    "已申请资源",
                    R.mipmap.ic_mine_icon_2,
                    ApplyListActivity::class.java
                ),
                FunctionEntranceFiveData(
                    "我的样书",
                    R.mipmap.ic_mine_icon_3,
                    MyStyleBookActivity::class.java
                ),
                FunctionEntranceFiveData(
                    "我的收藏",
                    R.mipmap.ic_mine_icon_4,
                    UserCollectActivity::class.java
                ),
                FunctionEntranceFiveData(
                    "我的奖品",
                    R.mipmap.ic_mine_icon_5,
                    null, {
                        // Entries without a target Activity pass null for the class, then the
                        // click lambda, then false as the final flag.
                        WebPageActivity.startActivity(
                            context,
                            "我的奖品",
                            KtSettings.getMyPrizeUrl(),
                            true,
                            false
                        )
                    }, false
                ),
                FunctionEntranceFiveData(
                    "我的书单",
                    R.mipmap.ic_mine_icon_9,
                    TeacherBookListActivity::class.java
                )
            )
        } else {
            // Shared entries sit at different positions here; for example, purchased resources is
            // second instead of first, so any position-based handling differs by role.
            mutableListOf(
                FunctionEntranceFiveData(
                    "教材订单",
                    R.mipmap.ic_mine_icon_6,
                    StudentOrder2Activity::class.java
                ),
                FunctionEntranceFiveData(
                    "已购资源",
                    R.mipmap.ic_mine_icon_1,
                    PurchasedResourcesActivity::class.java
                ), FunctionEntranceFiveData(
                    "我的收藏",
                    R.mipmap.ic_mine_icon_4,
                    UserCollectActivity::class.java
                ),
                FunctionEntranceFiveData(
                    "我的奖品",
                    R.mipmap.ic_mine_icon_5,
                    null, {
                        // Same prize-page action as in the role-1 list; both lambdas must be
                        // changed together to keep the two roles consistent.
                        WebPageActivity.startActivity(
                            context,
                            "我的奖品",
                            KtSettings.getMyPrizeUrl(),
                            true,
                            false
                        )
                    }, false
                ),
                FunctionEntranceFiveData(
                    "教材评价",
                    R.mipmap.ic_mine_icon_8,
                    AllEvaluationActivity::class.java
                ),
                FunctionEntranceFiveData(
                    "消费记录",
                    R.mipmap.ic_mine_icon_7,
                    BookPayRecordActivity::class.java
                )
            )
        }
    }

}
