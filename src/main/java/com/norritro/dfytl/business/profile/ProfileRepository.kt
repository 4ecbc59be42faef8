/*
 * Fetches the user's profile and invite link through ProfileApi on RetrofitHelper's middle client.
 * Each BaseEntity reply becomes an Either: Right holds the data, and Left holds a server or
 * network exception.
 */
package com.norritro.dfytl.business.profile

import app.profile.ProfileApi
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.model.BaseEntity
import com.norritro.dfytl.entity.ShareUrl
import com.norritro.dfytl.entity.UserMessage
import com.norritro.dfytl.helper.RetrofitHelper
import java.io.IOException
import retrofit2.Call

class ProfileRepository {
    private val api = RetrofitHelper.middleRetrofit.create(ProfileApi::class.java)

    suspend fun getUserMessage(): Either<Exception, UserMessage> = request(api.getUserMessage())

    suspend fun getShareUrl(): Either<Exception, ShareUrl> = request(api.getShareUrl())

    /**
     * Code 0 with data is a success; any other answer fails with the server's message.
     */
    private fun <T> request(call: Call<BaseEntity<T>>): Either<Exception, T> {
        return try {
            // execute() blocks the calling thread; IOException becomes Left, and other exceptions
            // propagate to the caller.
            val response = call.execute()
            val body = response.body()
            val data = body?.data
            if (body?.code == 0 && data != null) {
                Either.Right(data)
            } else {
                // For example, code 1 with msg "unknown user: 7" gives that message. A null body,
                // as on an HTTP error status, falls back to the HTTP status message.
                Either.Left(Exception(body?.msg ?: response.message()))
            }
        } catch (e: IOException) {
            Either.Left(e)
        }
    }
}
