/*
 * Declares Retrofit GET endpoints that return unexecuted Calls, each body wrapped in BaseEntity,
 * for the user message and share URL.
 */
package app.profile

import com.dreamlin.data_core.model.BaseEntity
import com.norritro.dfytl.entity.ShareUrl
import com.norritro.dfytl.entity.UserMessage
import retrofit2.Call
import retrofit2.http.GET

interface ProfileApi {
    @GET("user/message")
    fun getUserMessage(): Call<BaseEntity<UserMessage>>

    @GET("invite/shareUrl")
    fun getShareUrl(): Call<BaseEntity<ShareUrl>>
}
