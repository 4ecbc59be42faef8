/*
 * Holds the profile reply, a user id and a nickname, compared by value.
 */
package com.norritro.dfytl.entity

data class UserMessage(val userId: String, val nickName: String)
