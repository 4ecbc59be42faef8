// Stand-in for the app's base library (com.dreamlin, not served).
package com.dreamlin.extension

import android.app.Activity
import android.content.Intent
import android.os.Bundle

fun startActivity(activity: Activity, cls: Class<*>, bundle: Bundle) {
    activity.startActivity(Intent(activity, cls).putExtras(bundle))
}
