/*
 * Renders a row of daily sign-in cards, choosing the DAY_7 or DAY_1 layout from each model's
 * itemType. convert styles a card from two facts: whether it equals the item at position
 * currentTotal, the current day, and whether its disabled flag is set, which the branches treat as
 * signed in. Signed-in cards look the same whether current or not: purple for DAY_7, and blue with
 * the signed-in group for DAY_1. An unsigned current card is blue with white text, while every
 * other unsigned card is gray with darker text.
 */
package com.fenvonix.teacher.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.data.TeacherSignModel

/**
 * currentTotal is the position of the current day. convert reads it on each bind, so after it
 * changes the rows must be rebound to repaint.
 */
class UserSignInAdapter(data:MutableList<TeacherSignModel>,var currentTotal:Int=0) :
    BaseMultiItemQuickAdapter<TeacherSignModel, BaseViewHolder>(data) {

    init {
        // Each model's itemType picks the layout: DAY_7 uses item_day_sign_in_7 and DAY_1 uses
        // item_day_sign_in_1. The branches below set different views for each.
        addItemType(TeacherSignModel.DAY_7, R.layout.item_day_sign_in_7)
        addItemType(TeacherSignModel.DAY_1, R.layout.item_day_sign_in_1)
    }

    override fun convert(holder: BaseViewHolder, item: TeacherSignModel) {
        // Compared with ==, that is equals, against the item at currentTotal, so any item equal to
        // that one is also styled as current.
        if (item==getItem(currentTotal)){//当前
            if (item.disabled){//已签到
                // A signed-in DAY_7 card shows 已签到 (signed in) on purple, with the earned points
                // and the signed-in icon.
                if (item.itemType==TeacherSignModel.DAY_7){
                    holder.itemView.background=ContextCompat.getDrawable(context, R.drawable.bg_round_corner_purple_8dp)
                    holder.setText(R.id.tvNumDay, item.dayTitle)
                        .setText(R.id.tvNumIntegral, "已签到")
                        .setVisible(R.id.tvSignedInIntegral,true)
                        .setText(R.id.tvSignedInIntegral, "+${item.integralNum}")
                        .setTextColor(R.id.tvNumDay,ContextCompat.getColor(context,R.color.white))
                        .setTextColor(R.id.tvNumIntegral,ContextCompat.getColor(context,R.color.white_99))
                    holder.setImageDrawable(R.id.ivUnSignInIcon,ContextCompat.getDrawable(context,R.mipmap.ic_user_sign_in_integral_icon_1))
                }else{
                    // DAY_1 cards swap the unsigned group for the signed-in group, which shows the
                    // earned points, e.g. integralNum 10 gives "+10".
                    holder.itemView.background=ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_8dp)
                    holder.setVisible(R.id.groupUnSignIn,false).setVisible(R.id.groupSignedIn,true)
                        .setText(R.id.tvSignedInIntegral,"+${item.integralNum}")
                }
            }else{//未签到
                // The current unsigned day is blue, with white text showing the points still to
                // earn, e.g. "10积分".
                holder.itemView.background=ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_8dp)
                if (item.itemType==TeacherSignModel.DAY_7){
                    holder.setText(R.id.tvNumDay, item.dayTitle)
                        .setText(R.id.tvNumIntegral, "${item.integralNum}积分")
                        .setTextColor(R.id.tvNumDay,ContextCompat.getColor(context,R.color.white))
                        .setTextColor(R.id.tvNumIntegral,ContextCompat.getColor(context,R.color.white_99))
                }else{
                    holder.setVisible(R.id.groupUnSignIn,true).setVisible(R.id.groupSignedIn,false)
                        .setText(R.id.tvNumDay, item.dayTitle)
                        .setText(R.id.tvNumIntegral, "${item.integralNum}积分")
                        .setTextColor(R.id.tvNumDay,ContextCompat.getColor(context,R.color.white))
                        .setTextColor(R.id.tvNumIntegral,ContextCompat.getColor(context,R.color.white_99))
                }
            }
        }else if (item.disabled){//已签到
            // A signed-in card that is not the current day is drawn the same as the current
            // signed-in case.
            if (item.itemType==TeacherSignModel.DAY_7){
                holder.itemView.background=ContextCompat.getDrawable(context, R.drawable.bg_round_corner_purple_8dp)
                holder.setText(R.id.tvNumDay, item.dayTitle)
                    .setText(R.id.tvNumIntegral, "已签到")
                    .setVisible(R.id.tvSignedInIntegral,true)
                    .setText(R.id.tvSignedInIntegral, "+${item.integralNum}")
                    .setTextColor(R.id.tvNumDay,ContextCompat.getColor(context,R.color.white))
                    .setTextColor(R.id.tvNumIntegral,ContextCompat.getColor(context,R.color.white_99))
                holder.setImageDrawable(R.id.ivUnSignInIcon,ContextCompat.getDrawable(context,R.mipmap.ic_user_sign_in_integral_icon_1))
            }else{
                holder.itemView.background=ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_8dp)
                holder.setVisible(R.id.groupUnSignIn,false).setVisible(R.id.groupSignedIn,true)
                    .setText(R.id.tvSignedInIntegral,"+${item.integralNum}")
            }
        }else {//未签到
            // Days that are neither current nor signed in get a gray background with darker text
            // colours.
            holder.itemView.background=ContextCompat.getDrawable(context, R.drawable.bg_round_corner_gray_5_8dp)
            if (item.itemType==TeacherSignModel.DAY_7){
                holder.setText(R.id.tvNumDay, item.dayTitle)
                    .setText(R.id.tvNumIntegral, "${item.integralNum}积分")
                    .setTextColor(R.id.tvNumDay,ContextCompat.getColor(context,R.color.black_99))
                    .setTextColor(R.id.tvNumIntegral,ContextCompat.getColor(context,R.color.black_66))
            }else{
                // Both groups are set explicitly in each DAY_1 branch because the holder may come
                // recycled from a card in the other state.
                holder.setVisible(R.id.groupUnSignIn,true).setVisible(R.id.groupSignedIn,false)
                    .setText(R.id.tvNumDay, item.dayTitle)
                    .setText(R.id.tvNumIntegral, "${item.integralNum}积分")
                    .setTextColor(R.id.tvNumDay,ContextCompat.getColor(context,R.color.black_99))
                    .setTextColor(R.id.tvNumIntegral,ContextCompat.getColor(context,R.color.black_66))
            }
        }

    }
}
