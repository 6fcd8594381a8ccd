package com.fenvonix.teacher.ui.mine.purchased

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the block and prints any exception instead of propagating it.
internal suspend fun PurchasedResourcesViewModel.cancelBookOrderIo(block: suspend CoroutineScope.() -> Unit) {
    // Moves the block onto the IO dispatcher; the caller resumes only after it finishes or fails.
    withContext(Dispatchers.IO) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
