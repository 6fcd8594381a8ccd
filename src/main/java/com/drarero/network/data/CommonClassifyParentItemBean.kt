package com.drarero.network.data

import com.drarero.model.CommonClassifyItemBean

/** A top-level category of the common classification: the services answer it with CommonClassifyItemBean. */
typealias CommonClassifyParentItemBean = CommonClassifyItemBean
