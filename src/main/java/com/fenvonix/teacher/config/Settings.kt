package com.fenvonix.teacher.config

/**
 * The settings of the earlier screens, under their earlier names; [AppSettings] and
 * [AppSkipUrlUtil] hold them.
 */
object Settings {

    const val wxAppId = AppSettings.wxAppId

    /** 解密电子书下载地址的 RSA 私钥 (PKCS#8, Base64): this project's own pair for the download protocol with the backend stand-in, which holds the public half */
    const val RSAPrivateKey = "MIIEvwIBADANBgkqhkiG9w0BAQEFAASCBKkwggSlAgEAAoIBAQDh0aC8usKAhS6PRCpkYhJ3uo675W6DPQGUv6CrbuenODHAJczx/Itnj0RoifEqiCosdU1Ra45OYHhpM3tVyESNG1ZRoPmAHFaaLANnCGYAGqMusASn46ETVZE/b8IZSkeR2usvD4R7ICJsO1RM0lwAF0Q3f0cY3pPRVnZSarn+SxPnRnkYbo3BZhH7geDy4FU8X0WIJCN7JVUqnji5WCg+YiM0+OckHWwkhm7vo9gD66DvvaulAXXAyTrEJHqgKp8H1JPTKS5XLPStTY7FXoBWduiSM/SYMR/4sheoSh1ADfrFL9x/nI8RQRzpI08uYbtjYaxlB7y5nqVNv5if6bhpAgMBAAECggEAThWD/K6hkfo7esup0vM8io0GTP+NIrFGKi7G+nCLhr1+KoCHqQdYFvOpxnIoY7oYxy26khRcbUqbaFkmZSeuWJKi2vAMRhnGcmIUvRxg1NlhIsQ3n+wspvhYFLTqy37tV4h4+VlmyIJ4lK9BO50jtd5VttD6fyV7vI+ms2H3NXAPRbLoFNnm9HpDEBbpTjLTXjI2F6SCombNIT6BOW1s9WHLcpFq/Ebf/6Jbu4bfZM7AZbab2mktNUfg0y2Jf835eQyaRSwudJDA2QKwLRRsb9YN+mM4L8bVjaMU/alwzQK0JyhVTSHD5EmhJI8iSUCL694bh2VB9PFsbk9ZPWO9zwKBgQDyI7B/jGK3f0XcCiwDpS4KvfYPs3FXiyYMYNes4YjC3eporDV5/sTcIVgcIeTZCJF4L3nXHbsUl00Kq9W1yIlD6nFY3UulGW8kXl7O1LX/hlHAT/9jDJ7RMcIIYXb+RK5AH38+AkpaoypZtPT9MvA4tKiQcm1Kvj6UKJhZZGoUhwKBgQDuvsbudkttn8GJz6BZs5GL+Y4qBZVtgPfoQHUEtQO/BKxt/UjeMI860u80ZmLD28sRO1HcJGUGr/RN7ctNOTHJYazeriYcOa2Nl71I+51o3eYilpysIFlFy+sFGHgwT8V/yB9VMm3O2X3ygbCoV09bzlBfgHmog7MPPqE9Stb3jwKBgQCIWWCB8mOEQL7t8SxnwRP0KJPus3UXftumDMJmL3n7gUsGNjLGx5fC/WPIM63SKOkBbHqHj85RAgH4CFsHSi1BeTrqd3KpPXFAYYOxpEX35YMTb/i3pduooQRKA9glxjb5FMNp/5AvCcJHUYbDLXPn+pMRA95XQFmsxE9Fxy2U8QKBgQDafZu/FmGXVLIhdfNQxGZ6DIwPZwbGrVWzpnGxOhvQj+1hx4ANX7Fk6y/g66aNijPAdGJJLsGKKjNRskLxTFuE6i/zprrX7+0l/O1MwoDfPNxlYSLG39/zYViXVDqCNC8R70rFhJ47xI1gB1Jt7WGCKkEh9YjhMI4JcI7NchVjfwKBgQCx4NqZ7K3P4Oh/ZkX0xE31e+azW3wxGPBc+ty6CRt4ZvOxIDpsN9KC4/PMEruUFaG0ggd/Zo6nMxxdo+0dgBc0bV8OMQDQyHRTebexucI4T2TMY8MA2Omx4i7RWcPzwCBFPTySOK/SH9hJv+NyrxBL+5zBz/WpMb2g8omNHO1/Eg=="

    fun getWxAppId() = wxAppId

    fun getOpenCxgSupportOnlineFileUrl(fileUrl: String) = AppSkipUrlUtil.getOpenCxgSupportOnlineFileUrl(fileUrl)

    /** The share page of a flash (its fields follow as query parameters). */
    fun getSharePageUrl() = "https://app.edu-portal.example/app/WebView/shareFlash?"
}
