package com.drarero.network.data

class CommonProblemItemBean
