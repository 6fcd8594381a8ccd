package com.drarero.model

/** How handing an order to WeChat Pay went. */
enum class WxPayLaunchResult { Launched, NotInstalled, SendFailed }
