// Stand-in for XXPermissions' PermissionLists (com.hjq.permissions.permission): the permissions the program asks for.
package com.hjq.permissions.permission

import android.Manifest
import com.hjq.permissions.permission.base.IPermission

object PermissionLists {
    private data class Permission(override val permissionName: String) : IPermission

    @JvmStatic
    fun getCameraPermission(): IPermission = Permission(Manifest.permission.CAMERA)

    @JvmStatic
    fun getAccessFineLocationPermission(): IPermission = Permission(Manifest.permission.ACCESS_FINE_LOCATION)

    @JvmStatic
    fun getAccessCoarseLocationPermission(): IPermission = Permission(Manifest.permission.ACCESS_COARSE_LOCATION)
}
