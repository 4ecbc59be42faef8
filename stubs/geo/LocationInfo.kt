// Stand-in for the location SDK (a device service, not served).
package geo

class LocationInfo(val address: String?)
