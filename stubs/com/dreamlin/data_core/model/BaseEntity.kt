// Stand-in for the app's base library (com.dreamlin, not served).
package com.dreamlin.data_core.model

// Code 0 is success.
class BaseEntity<T>(val code: Int, val msg: String?, val data: T?)
