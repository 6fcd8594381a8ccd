/*
 * Forwards each download status that a flow emits to the view model's downloadStatus holder.
 */
package com.fenvonix.teacher.ui.mine.purchased

import com.fenvonix.teacher.data.api.DownloadStatus
import kotlinx.coroutines.flow.FlowCollector

class DownloadStatusCollector(
    private val viewModel: PurchasedResourcesViewModel
) : FlowCollector<DownloadStatus> {
    /**
     * Every value is posted as it is, with no filtering or mapping.
     */
    override suspend fun emit(value: DownloadStatus) {
        viewModel.downloadStatus.postValue(value)
    }
}
