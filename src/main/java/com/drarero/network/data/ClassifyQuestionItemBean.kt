package com.drarero.network.data

class ClassifyQuestionItemBean
