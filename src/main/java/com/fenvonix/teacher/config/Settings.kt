package com.fenvonix.teacher.config

/**
 * The settings of the earlier screens, under their earlier names; [AppSettings] and
 * [AppSkipUrlUtil] hold them.
 */
object Settings {

    const val wxAppId = AppSettings.wxAppId

    /** 解密电子书下载地址的 RSA 私钥 (PKCS#8, Base64): this project's own pair for the download protocol with the backend stand-in, which holds the public half */
    const val RSAPrivateKey = "MIIEpQIBAAKCAQEA4dGgvLrCgIUuj0QqZGISd7qOu+Vugz0BlL+gq27npzgxwCXM8fyLZ49EaInxKogqLHVNUWuOTmB4aTN7VchEjRtWUaD5gBxWmiwDZwhmABqjLrAEp+OhE1WRP2/CGUpHkdrrLw+EeyAibDtUTNJcABdEN39HGN6T0VZ2Umq5/ksT50Z5GG6NwWYR+4Hg8uBVPF9FiCQjeyVVKp44uVgoPmIjNPjnJB1sJIZu76PYA+ug772rpQF1wMk6xCR6oCqfB9ST0ykuVyz0rU2OxV6AVnbokjP0mDEf+LIXqEodQA36xS/cf5yPEUEc6SNPLmG7Y2GsZQe8uZ6lTb+Yn+m4aQIDAQABAoIBAE4Vg/yuoZH6O3rLqdLzPIqNBkz/jSKxRiouxvpwi4a9fiqAh6kHWBbzqcZyKGO6GMctupIUXG1Km2hZJmUnrliSotrwDEYZxnJiFL0cYNTZYSLEN5/sLKb4WBS06st+7VeIePlZZsiCeJSvQTudI7XeVbbQ+n8le7yPprNh9zVwD0Wy6BTZ5vR6QxAW6U4y014yNhekgqJmzSE+gTltbPVhy3KRavxG3/+iW7uG32TOwGW2m9ppLTVH4NMtiX/N+XkMmkUsLnSQwNkCsC0UbG/WDfpjOC/G1Y2jFP2pcM0CtCcoVU0hw+RJoSSPIklAi+veG4dlQfTxbG5PWT1jvc8CgYEA8iOwf4xit39F3AosA6UuCr32D7NxV4smDGDXrOGIwt3qaKw1ef7E3CFYHCHk2QiReC951x27FJdNCqvVtciJQ+pxWN1LpRlvJF5eztS1/4ZRwE//Ywye0THCCGF2/kSuQB9/PgJKWqMqWbT0/TLwOLSokHJtSr4+lCiYWWRqFIcCgYEA7r7G7nZLbZ/Bic+gWbORi/mOKgWVbYD36EB1BLUDvwSsbf1I3jCPOtLvNGZiw9vLETtR3CRlBq/0Te3LTTkxyWGs3q4mHDmtjZe9SPudaN3mIpacrCBZRcvrBRh4ME/Ff8gfVTJtztl98oGwqFdPW85QX4B5qIOzDz6hPUrW948CgYEAiFlggfJjhEC+7fEsZ8ET9CiT7rN1F37bpgzCZi95+4FLBjYyxseXwv1jyDOt0ijpAWx6h4/OUQIB+AhbB0otQXk66ndyqT1xQGGDsaRF9+WDE2/4t6XbqKEESgPYJcY2+RTDaf+QLwnCR1GGwy1z5/qTEQPeV0BZrMRPRcctlPECgYEA2n2bvxZhl1SyIXXzUMRmegyMD2cGxq1Vs6ZxsTob0I/tYceADV+xZOsv4OumjYozwHRiSS7BiiozUbJC8UxbhOov86a61+/tJfztTMKA3zzcZWEixt/f82FYl1Q6gjQvEe9KxYSeO8SNYAdSbe1hgipBIfWI4TCOCXCOzXIVY38CgYEAseDameytz+Dof2ZF9MRN9Xvms1t8MRjwXPrcugkbeGbzsSA6bDfSguPzzBK7lBWhtIIHf2aOpzMcXaPtHYAXNG1fDjEA0Mh0U3m3sbnCOE9kzGPDANjpseIu0VnD88AgRT08kjiv0h/YSb/jcq8QS/ucwc/1qTG9oPKJjRztfxI="

    fun getWxAppId() = wxAppId

    fun getOpenCxgSupportOnlineFileUrl(fileUrl: String) = AppSkipUrlUtil.getOpenCxgSupportOnlineFileUrl(fileUrl)

    /** The share page of a flash (its fields follow as query parameters). */
    fun getSharePageUrl() = "https://app.edu-portal.example/app/WebView/shareFlash?"
}
