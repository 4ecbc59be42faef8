package app.profile

import com.dreamlin.data_core.model.BaseEntity
import com.norritro.dfytl.entity.ShareUrl
import com.norritro.dfytl.entity.UserMessage
import network.ApiCall

/**
 * Both endpoints take no arguments; each response arrives wrapped in BaseEntity.
 */
interface ProfileApi {
    @http.Endpoint("user/message")
    fun getUserMessage(): ApiCall<BaseEntity<UserMessage>>

    @http.Endpoint("invite/shareUrl")
    fun getShareUrl(): ApiCall<BaseEntity<ShareUrl>>
}
