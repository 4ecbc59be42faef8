/*
 * Reads the signed-in user and the build channel from Common.headers. Each channel check is an
 * exact, case-sensitive match, so with no channel header every check is false.
 */
package com.norritro.dfytl.global

import com.dreamlin.data_core.interceptor.Common

object GlobalInstance {
    /**
     * The signed-in user's id, or "" before sign-in has put it into the headers.
     */
    fun getUserId(): String = Common.headers["userId"] ?: ""

    fun isHuawei() = isChannel("huawei")

    fun isXiaomi() = isChannel("xiaomi")

    fun isVivo() = isChannel("vivo")

    fun isOppo() = isChannel("oppo")

    fun isHonor() = isChannel("honor")

    // App puts the manifest's CHANNEL into the headers at start.
    private fun isChannel(name: String) = Common.headers["channel"] == name
}
