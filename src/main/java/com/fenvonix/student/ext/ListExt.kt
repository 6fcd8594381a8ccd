/*
 * Splits a list into consecutive chunks of a fixed size, with any remainder forming a shorter last
 * chunk.
 */
package com.fenvonix.student.ext

/**
 * 将list按固定长度切割,余数为最后一组
 * @param source list中被分割的集合
 * @param splitItemNum  切割的固定长度
 */
fun <T> averageAssignFixLength(source: List<T>?, splitItemNum: Int): List<List<T>>? {
    val result: MutableList<List<T>> = ArrayList()

    // Null or empty input, or a non-positive size, returns an empty list, never null.
    if (source == null || source.isEmpty() || splitItemNum <= 0) {
        return result
    }

    if (source.size <= splitItemNum) {
        result.add(source)
        return result
    }

    // 判断是否有余数  如果有余数则增加一页作为剩余数量存放
    val splitNum = if (source.size % splitItemNum == 0) source.size / splitItemNum else source.size / splitItemNum + 1

    for (i in 0 until splitNum) {
        val list = if (i < splitNum - 1) {
            source.subList(i * splitItemNum, (i + 1) * splitItemNum)
            //从i * splitItemNum开始，到 (i + 1) * splitItemNum结束
        } else {
            // 余数位于最后一页
            source.subList(i * splitItemNum, source.size) //从i * splitItemNum开始,到 source.size()结束
        }
        result.add(list)
    }
    return result
}
