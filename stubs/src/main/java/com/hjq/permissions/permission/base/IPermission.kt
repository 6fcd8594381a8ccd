// Stand-in for XXPermissions' IPermission (com.hjq.permissions.permission.base): one Android runtime permission.
package com.hjq.permissions.permission.base

interface IPermission {
    val permissionName: String
}
