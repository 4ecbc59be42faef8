// Stand-in for the app's base library (com.dreamlin, not served).
package com.dreamlin.data_core.interactor

import android.os.Handler
import android.os.Looper
import com.dreamlin.data_core.functional.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class UseCase<Type, Params> {
    abstract suspend fun run(params: Params): Either<Exception, Type>

    /**
     * Runs off the main thread and hands the result to onResult on the main thread.
     */
    operator fun invoke(params: Params, onResult: (Either<Exception, Type>) -> Unit = {}) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = run(params)
            Handler(Looper.getMainLooper()).post { onResult(result) }
        }
    }
}
