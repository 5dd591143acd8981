package ps.mtit.hokomati.features.verify

import D2.F_2

class VerifyViewModelStartCountDownClosure1x1(
    private val viewModel: VerifyViewModel,
    private val time: String
) : suspend (F_2) -> Unit {
    override suspend fun invoke(scope: F_2) {
        viewModel.countDown.value = time
    }
}
