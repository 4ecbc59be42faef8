/*
 * Builds Retrofit clients lazily, each created once on first access, choosing test or live hosts
 * by ProConfigs.isDebug, and keeps a fixed path to bundled web assets.
 */
package com.norritro.dfytl.helper

import com.dreamlin.data_core.helper.NetHelper
import com.norritro.dfytl.config.ProConfigs

object RetrofitHelper {
    /**
     * The host is fixed at first read, so later changes to isDebug have no effect.
     */
    val middleRetrofit by lazy {
        val url = if (ProConfigs.isDebug) "http://api.testhost.example/" else "https://user.service.example/"
        NetHelper.newRetrofit(url)
    }

    val dataRetrofit by lazy {
        val url = if (ProConfigs.isDebug) {
            "http://api.testhost.example/shua-hhytl/"
        } else {
            "https://api.service.example/shua-hhytl/"
        }
        NetHelper.newRetrofit(url)
    }

    val gankRetrofit by lazy {
        NetHelper.newRetrofit("https://gank.io/api/v2/")
    }


    val webAssetUrl = "file:////android_asset/web/"
}
