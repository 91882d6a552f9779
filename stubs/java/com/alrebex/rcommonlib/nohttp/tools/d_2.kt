// Stand-in for the SDK's repackaged NoHttp library: its encryption tools (obfuscated name).
package com.alrebex.rcommonlib.nohttp.tools

import java.security.MessageDigest

object d_2 {

    fun getMD5ForString(content: String): String =
        MessageDigest.getInstance("MD5").digest(content.toByteArray()).joinToString("") { "%02x".format(it) }
}
