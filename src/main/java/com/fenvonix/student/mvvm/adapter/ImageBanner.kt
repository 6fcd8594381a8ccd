/*
 * Contract for types that expose a read-only cover string.
 */
package com.fenvonix.student.mvvm.adapter

interface ImageBanner {
    val cover: String
}
