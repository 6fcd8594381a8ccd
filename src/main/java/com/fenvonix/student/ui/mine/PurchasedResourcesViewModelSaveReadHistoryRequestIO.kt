/*
 * Runs the block in coroutineScope, which completes only after its children do, and prints any
 * Exception instead of letting it propagate upward.
 */
package com.fenvonix.student.ui.mine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal suspend fun PurchasedResourcesViewModel.requestIOForSaveReadHistory(block: suspend CoroutineScope.() -> Unit) {
    try {
        coroutineScope { block() }
    }catch (e:Exception) {
        e.printStackTrace()
    }
}
