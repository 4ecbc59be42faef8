/*
 * Runs Robolectric tests of AppUtils and PrivacyUrls: consent, memory figures, version order, and
 * URLs built from the channel and userId headers. The context comes from the App that Robolectric
 * creates from the manifest. Common.headers is cleared before each test, which also drops the
 * channel that App put in at start-up, so each test sets only the headers it needs.
 */
package app

import android.app.ActivityManager
import com.dreamlin.data_core.interceptor.Common
import com.norritro.dfytl.application.App
import com.norritro.dfytl.common.component.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    /**
     * Gives the shared prefix of the channel page URLs; each case appends a page name and a
     * channel query.
     */
    private val pages = "https://docs.example/app/privacy/dfytl/dfytl"

    @Before
    fun clearHeaders() = Common.headers.clear()

    @Test
    fun consentIsFalseUntilAgreed() {
        // Consent starts false because each test gets a fresh application and fresh stored values.
        assertFalse(AppUtils.isAgreed())
        AppUtils.setAgreed()
        assertTrue(AppUtils.isAgreed())
    }

    @Test
    fun memoryInfoInWholeMegabytes() {
        val context = App.getContext()
        shadowOf(context.getSystemService(ActivityManager::class.java)).setMemoryInfo(
            ActivityManager.MemoryInfo().apply {
                totalMem = 3758096384
                availMem = 1073741824
            })
        // Total is 3758096384 / 1048576 = 3584 MB and free is 1073741824 / 1048576 = 1024 MB, so
        // used is 3584 - 1024 = 2560 MB.
        assertEquals("总内存:3584MB\n已使用内存:2560MB\n可用内存:1024MB", AppUtils.getMemoryInfo(context))
    }

    @Test
    fun versionsCompareByNumber() {
        // Parts compare as numbers, so 10 beats 9. A missing part counts as 0, so 1.2 equals
        // 1.2.0.
        assertEquals(1, AppUtils.compareVersions("1.10", "1.9"))
        assertEquals(0, AppUtils.compareVersions("1.2", "1.2.0"))
        assertEquals(-1, AppUtils.compareVersions("1.9", "1.10"))
        // A version with a part that is not a number gives -1 on either side of the comparison.
        assertEquals(-1, AppUtils.compareVersions("1.x", "1.0"))
        assertEquals(-1, AppUtils.compareVersions("1.0", "1.x"))
    }

    @Test
    fun onlineServiceOpensWebActivity() {
        Common.headers["userId"] = "42"
        Common.headers["channel"] = "official"
        // WebActivity serves only as a started activity to launch from, so its own extras stay
        // empty.
        val activity = Robolectric.buildActivity(WebActivity::class.java).setup().get()
        AppUtils.openOnlineService(activity)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        assertEquals("在线客服", intent.getStringExtra("title"))
        val url = intent.getStringExtra("linkUrl")!!
        // The expected tail holds userId=42 twice, and its last two pairs follow the order in
        // which this test put the headers.
        assertTrue(url.endsWith("&userId=42&appVersion=1.1.0&userId=42&channel=official"))
    }

    @Test
    fun pageUrlsFollowTheChannel() {
        Common.headers["channel"] = "huawei"
        // Huawei and honor get page names of their own, while official uses the plain name; each
        // URL still ends with its channel query.
        assertEquals("$pages-huawei-privacy.html?channel=huawei", PrivacyUrls.getChannelPrivacyUrl())
        Common.headers["channel"] = "honor"
        assertEquals("$pages-honor-agreement.html?channel=honor", PrivacyUrls.getChannelAgreementUrl())
        Common.headers["channel"] = "official"
        assertEquals("$pages-privacy.html?channel=official", PrivacyUrls.getChannelPrivacyUrl())
        Common.headers.clear()
        // With no headers, the third-party page URL is a fixed address with no channel query.
        assertEquals("https://pages.service.example/thirdPage.html", PrivacyUrls.getThirdPageUrl())
    }
}
