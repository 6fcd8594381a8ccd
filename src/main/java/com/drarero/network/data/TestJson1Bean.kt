package com.drarero.network.data

class TestJson1Bean
