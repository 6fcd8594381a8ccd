/*
 * Settings model that wraps the ad dialog's details in adDialogInfo.
 */
package com.drarero.model

data class AppSettingBean(
    val adDialogInfo: AppHomeAdDialogBean
)
