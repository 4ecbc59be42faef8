/*
 * Wraps a LocationClient. startLocation replaces any running client, registers the shared
 * callback, applies options and starts it. Each successful fix caches coordinates and address in
 * this object and stops the client, so one start gives one fix. A failed fix leaves the cache and
 * the client as they were. After every report, each registered OnLocationMatch is called with the
 * cached values, and those returning true are removed.
 */
package location

import logging.Logger
import geo.BaseLocationListener
import geo.LocationClient
import geo.LocationInfo
import com.baidu.location.BDLocation
import com.baidu.location.LocationClientOption
import com.norritro.dfytl.application.App

object LocationHelper {

    /**
     * Return true to be removed after this report, or false to keep receiving later ones.
     */
    interface OnLocationMatch {
        fun accept(
            latitude: Double,
            longitude: Double,
            address: String,
            isInvalid: Boolean
        ): Boolean
    }

    val callback = LocationCallback()
    val listeners = mutableListOf<OnLocationMatch>()
    /**
     * Stay 0.0 until the first successful fix; a pair of exact zeros is reported to listeners as
     * invalid.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    @JvmField
    var address: String = ""

    var lastLocationInfo: LocationInfo? = null
    /**
     * Null when stopped; startLocation builds a new one on the App context each time.
     */
    private var locationClient: LocationClient? = null


    fun requestLocation() {
        // Options applied to the client before it starts
        val option = LocationClientOption().apply {
            setLocationMode(LocationClientOption.LocationMode.Battery_Saving)
            vYFOs(true)
            YJ8abxx("bd09ll")
            f7cKWf(0)
            IgrCWRDA7B(true)
            cmVC3V3s(true)
            iAhC8sM(false)
            wATaGkd4(true)
            tsM5DV(5 * 60 * 1000)
            SylYTG(false)
        }
        // With no client the options go nowhere, which is why startLocation creates the client
        // before calling this.
        locationClient?.setLocOption(option)
    }


    private fun setFailed(value: Boolean) {

    }

    class LocationCallback : BaseLocationListener() {
        override fun onReceiveLocation(location: BDLocation) {
            val latitude = location.VQsw0gjel()
            val longitude = location.zGt2P2xQs()
            val locType = location.s1Y2vn62w()
            // Double.MIN_VALUE marks a failed fix; the cache keeps its earlier values and the
            // client is not stopped.
            if (latitude == Double.MIN_VALUE) {
                setFailed(true)
                Logger.log("定位失败, 错误码:$locType")
            } else {
                lastLocationInfo = location.nI8cvYQG()
                // The address is replaced only when the new info carries one.
                lastLocationInfo?.address?.let {
                    address = it
                }
                LocationHelper.latitude = latitude
                LocationHelper.longitude = longitude
                setFailed(false)
                stopLocation()
            }

            // Walk backwards so that matched listeners can be removed safely
            listeners.indices.reversed().forEach {
                val listener = listeners[it]
                // Listeners get the cached values, not this report's, so a failure after an
                // earlier success passes the old coordinates; the invalid flag is true when
                // locType is 62 or both cached coordinates are 0.0.
                if (listener.accept(
                        LocationHelper.latitude,
                        LocationHelper.longitude,
                        address,
                        locType == 62 || (LocationHelper.latitude == 0.0 && LocationHelper.longitude == 0.0)
                    )
                ) {
                    // addListener rejects duplicates, so removing the first equal entry removes
                    // this listener entirely.
                    listeners.remove(listener)
                }
            }
        }
    }

    fun getLongitudeValue(): Double {
        return longitude
    }

    fun getLatitudeValue(): Double {
        return latitude
    }

    /**
     * Calling it twice is harmless, as the second call finds the client already null.
     */
    fun stopLocation() {
        locationClient?.let {
            it.stop()
            locationClient = null
        }
    }

    /**
     * Exceptions are printed and swallowed, which can leave a client that was created but never
     * started; returns this so calls can be chained.
     */
    fun startLocation(): LocationHelper {
        try {
            stopLocation()
            locationClient = LocationClient(App.getContext())
            locationClient?.registerLocationListener(callback)
            requestLocation()
            locationClient?.start()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return this
    }

    /**
     * Null is ignored, and a listener already present by equals is not added again.
     */
    fun addListener(listener: OnLocationMatch?) {
        listener?.let {
            if (!listeners.contains(it)) {
                listeners.add(it)
            }
        }

    }

    fun clearListeners() {
        try {
            listeners.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
