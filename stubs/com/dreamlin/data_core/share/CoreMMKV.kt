// Stand-in for the app's base library (com.dreamlin, not served): MMKV's native library can't
// load here, so the values are kept in the app's SharedPreferences.
package com.dreamlin.data_core.share

import android.content.Context
import android.content.SharedPreferences

object CoreMMKV {
    lateinit var mmkv: Store

    fun init(context: Context) {
        mmkv = Store(context.getSharedPreferences("mmkv", Context.MODE_PRIVATE))
    }

    class Store(private val preferences: SharedPreferences) {
        fun decodeBool(key: String, defaultValue: Boolean) = preferences.getBoolean(key, defaultValue)

        fun encode(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).commit()
    }
}
