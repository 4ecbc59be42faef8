/*
 * Exposes the repository's user-message fetch as a UseCase; Unit params mean callers pass nothing
 * to select the message.
 */
package app.profile

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.dfytl.business.profile.ProfileRepository
import com.norritro.dfytl.entity.UserMessage

class UserMessageUseCase(@JvmField val repository: ProfileRepository): UseCase<UserMessage, Unit>() {
    override suspend fun run(params: Unit): Either<Exception, UserMessage> {
        // Success or Exception comes straight from the repository's Either, untouched by this
        // class.
        return repository.getUserMessage()
    }
}
