// Stand-in for the app's base library (com.dreamlin, not served).
package com.dreamlin.base.ui

import android.app.Activity
import android.app.Fragment

open class NoBindActivity : Activity() {
    /**
     * Shows the fragment tagged name in the content frame, reusing the one already there.
     */
    fun navigateFragment(name: String, create: () -> Fragment) {
        val fragment = fragmentManager.findFragmentByTag(name) ?: create()
        fragmentManager.beginTransaction().replace(android.R.id.content, fragment, name).commit()
    }
}
