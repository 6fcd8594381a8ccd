/*
 * Holds the image and link URLs for the top menu, the bottom menu icon and the dialog of a
 * promotional activity.
 */
package com.fenvonix.student.bean

data class SchoolOpenGiftBagActivityBean(
        val topMenuSkipUrl:String,
        val bottomMenuShowIconUrl:String,
        val dialogShowIconUrl:String,
        val dialogSkipUrl:String
)
