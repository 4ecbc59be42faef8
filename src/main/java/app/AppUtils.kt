/*
 * Keeps a consent flag in MMKV under "keyAgree", formats device memory as megabyte text, opens the
 * online support chat in WebActivity and compares dotted version strings. The chat page takes the
 * same shared query parameters as the policy pages, through PrivacyUrls.appendHeaders.
 */
package app

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle

import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.extension.startActivity
import com.dreamlin.utils.ThreadUtils
import com.norritro.dfytl.common.component.WebActivity
import com.norritro.dfytl.global.GlobalInstance
import com.tencent.bugly.crashreport.CrashReport
import kotlin.math.max

object AppUtils {
    fun isAgreed(): Boolean {
        return CoreMMKV.mmkv.decodeBool("keyAgree", false)
    }

    //    * 内存信息
    //     * @param context 上下文
    //     * @return  内存信息
    //    内存计算
    //    1KB=1024B
    //    1MB=1024KB=1048576B
    //    1GB=1024MB=1048576KB
    fun getMemoryInfo(context: Context): String {
        val usedMemory: Long
        val leftSize: Long
        val am = context.getSystemService(Context.ACTIVITY_SERVICE)
        if (am is ActivityManager) {
            val memoryInfo = ActivityManager.MemoryInfo()
            am.getMemoryInfo(memoryInfo)
            // Used memory is total minus available; each byte count is then divided by 1024*1024
            // with integer truncation, so a totalMem of 4,294,967,296 bytes prints as 4096MB.
            usedMemory = memoryInfo.totalMem - memoryInfo.availMem
            leftSize = memoryInfo.availMem
            return "总内存:${memoryInfo.totalMem / (1024 * 1024)}MB\n" +
                    "已使用内存:${usedMemory / (1024 * 1024)}MB\n" +
                    "可用内存:${leftSize / (1024 * 1024)}MB"
        }
        // Reached only when the system service is not an ActivityManager, giving the labels with
        // no figures.
        return "总内存：\n" +
                "已使用内存\n" + "可用内存:"
    }

    fun openOnlineService(activity: NoBindActivity) {
        // The user id from GlobalInstance is appended last, and since the url already holds '?',
        // appendHeaders joins the shared parameters with '&'.
        val url = "https://chat.service.example/chat.html?staffid=YOUR_STAFF_ID&groupid=YOUR_GROUP_ID&product=dfytl&productName=多福一条龙&userId=" + GlobalInstance.getUserId() + "&appVersion=1.1.0"
        val bundle = Bundle();
        bundle.putString("title", "在线客服");
        bundle.putString("linkUrl", PrivacyUrls.appendHeaders(url));
        startActivity(activity, WebActivity::class.java, bundle);
    }

    /**
     * Returns 1, -1 or 0 by comparing segments as integers; missing segments count as 0, so "1.2"
     * equals "1.2.0", and "1.10" against "1.9" returns 1 since 10 > 9. A non-numeric segment on
     * either side is reported to CrashReport and yields -1.
     */
    fun compareVersions(version1: String, version2: String): Int {
        val versions1 = version1.split(".")
            .toTypedArray()
        val versions2 = version2.split(".")
            .toTypedArray()
        val maxLen: Int = max(versions1.size, versions2.size)
        for (i in 0 until maxLen) {
            val v1: Int
            val v2: Int
            try {
                v1 = if (versions1.size > i) versions1[i].toInt() else 0
                v2 = if (versions2.size > i) versions2[i].toInt() else 0
            } catch (numberFormatException: NumberFormatException) {
                numberFormatException.printStackTrace()
                CrashReport.postCatchedException(numberFormatException, ThreadUtils.mainThread)
                return -1
            }
            if (v1 - v2 > 0) {
                return 1
            } else if (v1 - v2 < 0) {
                return -1
            }
        }
        return 0
    }

    /**
     * Writes true under the key that isAgreed reads, defaulting to false.
     */
    fun setAgreed() {
        CoreMMKV.mmkv.encode("keyAgree", true)
    }
}
