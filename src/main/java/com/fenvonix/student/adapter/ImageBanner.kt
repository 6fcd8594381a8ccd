/*
 * Declares a single method that returns a cover string.
 */
package com.fenvonix.student.adapter

interface ImageBanner {
    fun getCover():String
}
