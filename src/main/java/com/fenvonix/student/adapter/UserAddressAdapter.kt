/*
 * Shows a saved address with the name, phone and full address, and marks the default one.
 */
package com.fenvonix.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.quickbook.AddressBean

class UserAddressAdapter :
    BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.item_user_address) {
    override fun convert(holder: BaseViewHolder, item: AddressBean) {
        // Province, city, district and street are joined with no separator between them.
        holder.setText(R.id.address_user_name, item.name).setText(R.id.address_user_phone, item.mobile)
            .setText(R.id.address_user_area, "${item.province_name}${item.city_name}${item.district_name}${item.address}")
        // Only is_default 1 shows the badge, and the badge is reset on every bind.
        holder.setVisible(R.id.address_is_default,item.is_default==1)
    }
}
