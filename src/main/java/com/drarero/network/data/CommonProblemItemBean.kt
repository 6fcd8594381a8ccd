package com.drarero.network.data

import com.drarero.model.FeedbackQuestionItemModel

/** A question found by the help-centre search: the services answer it with FeedbackQuestionItemModel. */
typealias CommonProblemItemBean = FeedbackQuestionItemModel
