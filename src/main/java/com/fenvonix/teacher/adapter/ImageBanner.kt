/*
 * Requires any banner item type to expose a cover string.
 */
package com.fenvonix.teacher.adapter

/**
 *  图片Banner实体类
 */

interface ImageBanner{
    val cover:String
}
