/*
 * Integer list helpers for the maximum, the minimum and neighbour differences, each done in one
 * pass; an empty list gives 0 or an empty list.
 */
package com.fenvonix.student.ext

/**
 * 获取一个list中的最大值
 */
fun List<Int>.getMaxNum(): Int {
    if (this.isEmpty()) {
        return 0
    }
    var max = this[0]
    for (t in this) {
        if (max < t) {
            max = t
        }
    }
    return max
}

/**
 * 获取一个list中的最小值
 */
fun List<Int>.getMinNum(): Int {
    if (this.isEmpty()) {
        return 0
    }
    var min = this[0]
    for (t in this) {
        if (min > t) {
            min = t
        }
    }
    return min
}

/**
 * 获取一个list中相邻数字之差(后一个减前一个)
 */
fun List<Int>.getDifferenceBeforeAndAfter(): List<Int> {
    val result = mutableListOf<Int>()
    // For [3, 5, 4] this gives [2, -1]; a list with fewer than two elements gives an empty result.
    this.forEachIndexed { index, i ->
        if (index < this.size - 1) {
            result.add(get(index + 1) - i)
        }
    }
    return result
}
