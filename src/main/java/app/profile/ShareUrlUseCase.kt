/*
 * Adapts the repository's share-URL lookup to the UseCase contract, which needs no input, so Unit
 * is the parameter.
 */
package app.profile

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.dfytl.business.profile.ProfileRepository
import com.norritro.dfytl.entity.ShareUrl

class ShareUrlUseCase(@JvmField val repository: ProfileRepository): UseCase<ShareUrl, Unit>() {
    override suspend fun run(params: Unit): Either<Exception, ShareUrl> {
        // The repository's Either is returned as is, with no extra mapping here.
        return repository.getShareUrl()
    }
}
