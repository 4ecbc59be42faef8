/*
 * Sets up the app when its process starts. It keeps the application as a static context and opens
 * CoreMMKV storage. It copies the manifest's CHANNEL meta-data, when present, into the shared
 * request headers, and starts location only after consent is recorded.
 */
package com.norritro.dfytl.application

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import app.AppUtils
import com.dreamlin.data_core.interceptor.Common
import com.dreamlin.data_core.share.CoreMMKV
import location.LocationHelper

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        context = this
        CoreMMKV.init(this)
        val metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
        metaData?.getString("CHANNEL")?.let { Common.headers["channel"] = it }
        // No location before the user has agreed to the privacy policy.
        if (AppUtils.isAgreed()) {
            LocationHelper.startLocation()
        }
    }

    companion object {
        private lateinit var context: Context

        /**
         * Throws if called before onCreate has set context, because the property is lateinit.
         */
        fun getContext(): Context = context
    }
}
