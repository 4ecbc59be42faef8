/*
 * Runs ProfileRepository, its use cases and the invite page against a local UserService that knows
 * user 42 as Lily. Before each test the service starts, the JVM's HTTP proxy is pointed at it, and
 * userId 42 goes into the headers every request carries. After each test the server stops and the
 * proxy settings are removed, so no test depends on another's server.
 */
package app.profile

import android.os.Looper
import android.widget.TextView
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interceptor.Common
import com.norritro.dfytl.business.invite.InviteMoneyFragment
import com.norritro.dfytl.business.profile.ProfileRepository
import com.norritro.dfytl.common.component.WebActivity
import com.norritro.dfytl.entity.UserMessage
import com.norritro.dfytl.helper.EvenPageBus
import com.norritro.dfytl.helper.RetrofitHelper
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import userservice.UserService

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val service = UserService(mapOf("42" to "Lily"))

    @Before
    fun startService() {
        service.start()
        // The JVM's default ProxySelector, which OkHttp uses unless told otherwise, reads these
        // properties, so plain http requests to the test hosts reach the local service.
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", service.port.toString())
        Common.headers["userId"] = "42"
    }

    @After
    fun stopService() {
        service.stop()
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
    }

    @Test
    fun userMessageComesFromTheService() = runBlocking {
        val useCase = UserMessageUseCase(ProfileRepository())
        // User 42 is in the table, so the reply has code 0 and data.
        assertEquals(Either.Right(UserMessage("42", "Lily")), useCase.run(Unit))
        Common.headers["userId"] = "7"
        // Unknown id 7 gets code 1, and the server's msg becomes the exception message.
        assertEquals("unknown user: 7", (useCase.run(Unit) as Either.Left).a.message)
        service.stop()
        // With the server stopped the connection fails, and the failure comes back as Left holding
        // an IOException rather than being thrown.
        assertTrue((useCase.run(Unit) as Either.Left).a is IOException)
    }

    @Test
    fun shareUrlCarriesTheUserId() = runBlocking {
        val shareUrl = (ShareUrlUseCase(ProfileRepository()).run(Unit) as Either.Right).b
        // The service builds the link from the request's Host header and the userId header.
        assertTrue(shareUrl.url.endsWith("?userId=42"))
    }

    @Test
    fun invitePageShowsTheLink() {
        val activity = Robolectric.buildActivity(WebActivity::class.java).setup().get()
        EvenPageBus.goInviteMoneyFragment(activity)
        val looper = shadowOf(Looper.getMainLooper())
        // Idling runs the pending fragment transaction, so the fragment and its view exist before
        // the lookup.
        looper.idle()
        val name = InviteMoneyFragment::class.java.name
        val text = activity.fragmentManager.findFragmentByTag(name).view as TextView
        val deadline = System.currentTimeMillis() + 10_000
        // The loop idles the main looper every 20 ms so posted results can run, and gives up after
        // 10 seconds.
        while (text.text.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            looper.idle()
        }
        assertTrue(text.text.endsWith("?userId=42"))

        val finishing = Robolectric.buildActivity(WebActivity::class.java).setup().get()
        finishing.finish()
        EvenPageBus.goInviteMoneyFragment(finishing)
        // A finishing activity and a null activity must both leave no fragment behind and must not
        // throw.
        EvenPageBus.goInviteMoneyFragment(null)
        looper.idle()
        assertNull(finishing.fragmentManager.findFragmentByTag(name))
    }

    @Test
    fun debugClientsUseTheTestHosts() {
        // In this build the middle and data clients point at the test host, with data under its
        // own path, while the gank address is fixed.
        assertEquals("http://api.testhost.example/", RetrofitHelper.middleRetrofit.baseUrl().toString())
        assertEquals("http://api.testhost.example/shua-hhytl/", RetrofitHelper.dataRetrofit.baseUrl().toString())
        assertEquals("https://gank.io/api/v2/", RetrofitHelper.gankRetrofit.baseUrl().toString())
    }
}
