package com.fenvonix.teacher.ui.mine.purchased

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the block and prints any exception instead of propagating it.
internal suspend fun PurchasedResourcesViewModel.checkOrderPayStakeIo(block: suspend CoroutineScope.() -> Unit) {
    withContext(Dispatchers.IO) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
