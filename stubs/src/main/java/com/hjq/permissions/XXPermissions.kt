// Stand-in for XXPermissions (com.hjq.permissions, v26 API): checks runtime permissions and asks for the missing ones
// through Android's permission API; the result names the granted and the denied permissions.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.hjq.permissions.permission.base.IPermission

class XXPermissions private constructor(private val activity: ComponentActivity) {
    private val permissions = mutableListOf<IPermission>()

    fun permission(permission: IPermission): XXPermissions = apply { permissions += permission }

    fun request(callback: OnPermissionCallback) {
        val missing = permissions.filterNot { isGrantedPermission(activity, it) }
        if (missing.isEmpty()) {
            callback.onResult(permissions.toList(), emptyList())
            return
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "XXPermissions#" + requestCount++, ActivityResultContracts.RequestMultiplePermissions()
        ) {
            launcher.unregister()
            val granted = permissions.filter { isGrantedPermission(activity, it) }
            callback.onResult(granted, permissions - granted.toSet())
        }
        launcher.launch(missing.map { it.permissionName }.toTypedArray())
    }

    companion object {
        private var requestCount = 0

        @JvmStatic
        fun with(activity: ComponentActivity): XXPermissions = XXPermissions(activity)

        @JvmStatic
        fun isGrantedPermission(context: Context, permission: IPermission): Boolean =
            ContextCompat.checkSelfPermission(context, permission.permissionName) == PackageManager.PERMISSION_GRANTED

        /** True if one of [permissions] is denied and Android will no longer ask for it. */
        @JvmStatic
        fun isDoNotAskAgainPermissions(activity: Activity, permissions: List<IPermission>): Boolean = permissions.any {
            !isGrantedPermission(activity, it) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it.permissionName)
        }

        /** Opens the app's page of the system settings, where the permissions can be granted by hand. */
        @JvmStatic
        fun startPermissionActivity(activity: Activity, permissions: List<IPermission>) {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }

        @JvmStatic
        fun equalsPermission(permission: IPermission, permissionName: String): Boolean =
            permission.permissionName == permissionName
    }
}

fun interface OnPermissionCallback {
    fun onResult(grantedList: List<IPermission>, deniedList: List<IPermission>)
}
