/*
 * Checks that Robolectric starts App from the manifest and that WebActivity shows the bundled
 * privacy page. App.onCreate has already run when each test starts, so the static context and the
 * manifest's CHANNEL value, official, are already in place.
 */
package com.norritro.dfytl.application

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import app.PrivacyUrls
import com.dreamlin.data_core.interceptor.Common
import com.norritro.dfytl.common.component.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app in its host: Robolectric creates App from the manifest, then WebActivity shows the
 * privacy page.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun appStartsFromTheManifest() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertSame(app, App.getContext())
        assertEquals("official", Common.headers["channel"])
    }

    @Test
    fun webActivityShowsThePrivacyPage() {
        val url = PrivacyUrls.getPrivacyPageUrl()
        val intent = Intent(App.getContext(), WebActivity::class.java)
            .putExtra("title", "隐私政策").putExtra("linkUrl", url)
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("隐私政策", activity.title)
        // WebActivity sets its WebView as the content view, so it is the first child of the
        // content frame.
        val webView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        // The shadow WebView records the last URL passed to loadUrl instead of loading it; the
        // page is an asset and carries the channel query.
        assertEquals("file:////android_asset/web/privacy.html?channel=official", shadowOf(webView).lastLoadedUrl)
        // Confirms that the asset behind the URL is packaged with the app.
        assertTrue(activity.assets.list("web")!!.contains("privacy.html"))
    }
}
