package com.fenvonix.teacher.bean.eventbus

/**
 * 活动页面的事件, posted over EventBus; [type] tells the subscribers which change happened.
 */
class ActivityDataEvent(val type: Int)
