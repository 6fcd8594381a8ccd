/*
 * Wraps the RushAnswerStatus2ItemBean entries sent under the key list.
 */
package com.drarero.model

data class RandomInteractionDetailsBean(
    val list: MutableList<RushAnswerStatus2ItemBean>
)
