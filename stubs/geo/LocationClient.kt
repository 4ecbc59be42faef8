// Stand-in for the location SDK (a device service, not served): takes its fix from Android's own
// LocationManager.
package geo

import android.content.Context
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.baidu.location.BDLocation
import com.baidu.location.LocationClientOption

class LocationClient(private val context: Context) {
    private val listeners = mutableListOf<BaseLocationListener>()
    private var started = false

    fun registerLocationListener(listener: BaseLocationListener) {
        listeners.add(listener)
    }

    /**
     * The options are dropped here, while the SDK's client locates by the option it is given.
     */
    fun setLocOption(option: LocationClientOption) {}

    /**
     * Hands the newest last-known fix, or a failure (type 62), to the listeners on the main looper.
     */
    fun start() {
        started = true
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val fix = manager.allProviders.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        val location = if (fix == null) {
            BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, 62, null)
        } else {
            BDLocation(fix.latitude, fix.longitude, 0, LocationInfo(fix.extras?.getString("address")))
        }
        Handler(Looper.getMainLooper()).post {
            if (started) listeners.forEach { it.onReceiveLocation(location) }
        }
    }

    fun stop() {
        started = false
    }
}
