/*
 * Holds the mutable isDebug switch, which starts as true.
 */
package com.norritro.dfytl.config

object ProConfigs {
    // This Maven build is a debug build.
    var isDebug = true
}
