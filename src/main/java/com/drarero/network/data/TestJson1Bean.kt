package com.drarero.network.data

/** The reply of the JSON test page, which only prints what arrived. */
class TestJson1Bean
