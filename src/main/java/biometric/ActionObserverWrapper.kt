package biometric

import androidx.biometric.BiometricPrompt

// Passes a successful authentication on to the caller's callback.
class ActionObserverWrapper(private val onSuccess: (BiometricPrompt.AuthenticationResult) -> Unit) :
    BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onSuccess(result)
}
