/*
 * A suspend function object that writes the time string passed in at construction into the view
 * model's countDown.
 */
package ps.mtit.hokomati.features.verify

import kotlinx.coroutines.CoroutineScope

class VerifyViewModelStartCountDownClosure1x1(
    private val viewModel: VerifyViewModel,
    private val time: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.countDown.value = time
    }
}
