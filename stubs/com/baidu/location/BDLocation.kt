// Stand-in for the location SDK (a device service, not served): one fix, or a failure.
package com.baidu.location

import geo.LocationInfo

class BDLocation(
    private val latitude: Double,
    private val longitude: Double,
    private val type: Int,
    private val info: LocationInfo?
) {
    fun VQsw0gjel() = latitude
    fun zGt2P2xQs() = longitude
    fun s1Y2vn62w() = type
    fun nI8cvYQG() = info
}
