package location

import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import com.norritro.dfytl.application.App
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationTest {
    /**
     * Records each delivery as [latitude, longitude, address, isInvalid].
     */
    private val received = mutableListOf<List<Any>>()

    private fun listener(remove: Boolean) = object : LocationHelper.OnLocationMatch {
        override fun accept(latitude: Double, longitude: Double, address: String, isInvalid: Boolean): Boolean {
            received.add(listOf(latitude, longitude, address, isInvalid))
            // Returning true asks LocationHelper to drop this listener after the call.
            return remove
        }
    }

    private fun locate(fix: Location?) {
        val manager = App.getContext().getSystemService(LocationManager::class.java)
        // A null fix clears the GPS last-known location, so the client reports a failure.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        LocationHelper.startLocation()
        // Delivery is posted to the main looper, so idling it runs the listeners before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val fix = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 31.2
        longitude = 121.5
        // The client picks the newest fix by time; with one provider set, any time works.
        time = 1
        extras = Bundle().apply { putString("address", "上海市") }
    }

    @Before
    fun clearListeners() = LocationHelper.clearListeners()

    @Test
    fun fixReachesTheListeners() {
        val keep = listener(false)
        LocationHelper.addListener(keep)
        LocationHelper.addListener(listener(true))
        locate(fix)
        // Both listeners get the fix once, and only the one returning false stays registered.
        assertEquals(List(2) { listOf(31.2, 121.5, "上海市", false) }, received)
        assertEquals(31.2, LocationHelper.getLatitudeValue(), 0.0)
        assertEquals(121.5, LocationHelper.getLongitudeValue(), 0.0)
        assertEquals("上海市", LocationHelper.address)
        assertEquals(listOf(keep), LocationHelper.listeners)
    }

    @Test
    fun failureKeepsTheEarlierFix() {
        LocationHelper.addListener(listener(false))
        locate(fix)
        locate(null)
        // A failed fix is passed on with isInvalid true, but it still carries the earlier
        // coordinates and address.
        assertEquals(listOf(31.2, 121.5, "上海市", true), received.last())
        assertEquals(31.2, LocationHelper.getLatitudeValue(), 0.0)
    }

    @Test
    fun startingAgainStopsTheRunningClient() {
        LocationHelper.addListener(listener(false))
        // The second start stops this client before its post runs, so only the later failure is
        // delivered.
        LocationHelper.startLocation()
        locate(null)
        assertEquals(1, received.size)
    }

    @Test
    fun addListenerIgnoresNullAndRepeats() {
        val listener = listener(false)
        LocationHelper.addListener(null)
        LocationHelper.addListener(listener)
        LocationHelper.addListener(listener)
        // Both the null and the repeated add are ignored.
        assertEquals(listOf(listener), LocationHelper.listeners)
    }
}
