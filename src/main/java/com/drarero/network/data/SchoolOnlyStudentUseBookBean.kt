package com.drarero.network.data

class SchoolOnlyStudentUseBookBean
