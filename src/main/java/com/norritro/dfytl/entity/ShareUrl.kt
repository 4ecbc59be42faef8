/*
 * Holds the invite link that the share-URL request returns.
 */
package com.norritro.dfytl.entity

data class ShareUrl(val url: String)
