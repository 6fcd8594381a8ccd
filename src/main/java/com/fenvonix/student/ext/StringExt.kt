package com.fenvonix.student.ext

import java.util.regex.Pattern

/**
 * The whole string must match, and the domain must end in 2 to 14 letters after a dot.
 */
fun String.isEmails(): Boolean {
  // 使用正则表达式判断是否为邮箱
  val pattern = "\\w[-\\w.+]*@([A-Za-z0-9][-A-Za-z0-9]+\\.)+[A-Za-z]{2,14}".toRegex()
  return pattern.matches(this)
}

/**
 * Accepts an optional 0, then 13 to 19, then nine digits, such as "13812345678".
 */
fun isPhone(str: String): Boolean {
  // 编译正则表达式
  val regex = "^0?(13|14|15|16|17|18|19)[0-9]{9}"
  val pattern = Pattern.compile(regex)
  
  // 用于匹配字符串
  val matcher = pattern.matcher(str)
  
  // 判断是否匹配
  return matcher.matches()
}

fun String.isCxPassword():Boolean {
  // Only 6 to 16 ASCII letters or digits pass.
  val pattern = "^[a-zA-Z0-9]{6,16}\$".toRegex()
  return pattern.matches(this)
}

fun isOnlyNumber(str: String): Boolean {
  // Empty input fails, because + needs at least one digit.
  return str.matches("\\d+".toRegex())
}

public fun loge(logInfo: String) {
}
