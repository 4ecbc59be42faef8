// Stand-in for the location SDK (a device service, not served).
package geo

import com.baidu.location.BDLocation

abstract class BaseLocationListener {
    abstract fun onReceiveLocation(location: BDLocation)
}
