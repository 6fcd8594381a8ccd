/*
 * Reports consent from the isAgree flag in the settings store; a missing flag reads as false.
 */
package com.fenvonix.teacher.config

import com.drarero.base.manager.DeviceIdPrivacyProvider
import javax.inject.Inject

class TeacherDeviceIdPrivacyProvider @Inject constructor() : DeviceIdPrivacyProvider {
    override fun isPrivacyAgreed(): Boolean {
        return KVManager.getBoolean(KVManager.settingsKv, "isAgree")
    }
}
