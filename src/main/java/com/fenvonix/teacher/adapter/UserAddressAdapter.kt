/*
 * Binds a saved address row: the name, the phone, one line that joins province, city, district and
 * street with no separators, and a default marker.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.UserAddressBean

class UserAddressAdapter :
    BaseQuickAdapter<UserAddressBean, BaseViewHolder>(R.layout.item_user_address) {
    override fun convert(holder: BaseViewHolder, item: UserAddressBean) {
        holder.setText(R.id.address_user_name, item.name)
            .setText(R.id.address_user_phone, item.mobile)
            .setText(
                R.id.address_user_area,
                "${item.provinceName}${item.cityName}${item.districtName}${item.address}"
            )

        // When defaultAddress is not 1, setVisible leaves the marker invisible rather than gone,
        // so it keeps its space.
        holder.setVisible(R.id.address_is_default, item.defaultAddress == 1)
    }
}
