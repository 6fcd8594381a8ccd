package com.drarero.network.data

import com.drarero.model.FeedbackQuestionItemModel

/** A question of a help-centre category: the services answer it with FeedbackQuestionItemModel. */
typealias ClassifyQuestionItemBean = FeedbackQuestionItemModel
