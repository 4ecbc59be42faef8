// Stand-in for the app's base library (com.dreamlin, not served).
package com.dreamlin.data_core.interceptor

object Common {
    // Sent with every request; kept in insertion order.
    val headers = LinkedHashMap<String, String>()
}
