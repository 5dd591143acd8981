/*
 * Decides whether strong biometric sign-in can be offered and, if so, shows the system prompt.
 * getAuthenticationAvailability first tries to generate a key through KeyStoreHelper, then asks
 * BiometricManager, then narrows the answer by the hardware features read once at construction.
 * isBiometricAvailable reduces that to yes or no, and authenticate repeats the check before every
 * prompt, so each check creates the key again.
 */
package biometric

import android.content.pm.PackageManager
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Биометрическая аутентификация.
 *
 * @param activity Активность для инициации аутентификации.
 */
class BiometricAuthenticator(
    private val activity: FragmentActivity,
) {
    private val biometricManager = BiometricManager.from(activity)

    /**
     * Помощник для создания ключа в хранилище ключей.
     *
     * @see KeyStoreHelper
     */
    private val keyStoreLazy = lazy {
        // The lazy only defers the first reference to the KeyStoreHelper object; createKey still
        // runs on every availability check.
        KeyStoreHelper
    }

    /**
     * Список доступных типов биометрии на устройстве.
     */
    private val availableTypes = listOf(
        PackageManager.FEATURE_FINGERPRINT to BiometricType.FINGERPRINT,
        PackageManager.FEATURE_FACE to BiometricType.FACE,
        PackageManager.FEATURE_IRIS to BiometricType.IRIS
    )
        .filter { (feature, _) ->
            activity.packageManager.hasSystemFeature(feature)
        }
        .map { (_, type) ->
            type
        }

    /**
     * INTERNAL
     *
     * Проверяет доступность аутентификации.
     * Учитывает ошибки и эксцепшены устройства.
     *
     * @return Может быть любым из [BiometricType].
     */
    private fun getAuthenticationAvailability(): BiometricType {
        // Key generation is the first gate: any exception from it gives NONE without consulting
        // BiometricManager.
        try {
            // TODO: Нужно ли анализировать результат создания ключа?
            //  Нужно ли обрабатывать ошибки генерации? Можно ли считать в этом случае использование сниженным факторным?
            keyStoreLazy.value.createKey()
        } catch (e: Exception) {
            return BiometricType.NONE
        }
        // Only BIOMETRIC_SUCCESS and BIOMETRIC_ERROR_NONE_ENROLLED go on to the feature count, so
        // hardware with nothing enrolled still counts as available; every other status gives NONE.
        return when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS,
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED ->
                when (availableTypes.count()) {
                    /*
                    Нужно ли исключение?
                    Сейчас выбран отказ от логировки.
                     */
                    0 -> BiometricType.NONE
                    // Example: fingerprint and face features give MULTIPLE, only fingerprint gives
                    // FINGERPRINT.
                    1 -> availableTypes.first()
                    else -> BiometricType.MULTIPLE
                }
            /*
         Нужно ли исключение?
         Сейчас выбран отказ от логировки.
         */
            else -> BiometricType.NONE
        }
    }

    /**
     * Проверяет доступность аутентификации.
     * Упрощение для пользователей
     *
     * @return `true` если аутентификация доступна, `false` в противном случае.
     */
    fun isBiometricAvailable(): Boolean = getAuthenticationAvailability() != BiometricType.NONE

    /**
     * Запускает аутентификацию.
     * Если сейчас не время её запускать - это проблема другого кода.
     *
     * @param onSuccess Каллбэк при успешной аутентификации.
     */
    fun authenticate(biometricPromptInfo: BiometricPromptInfo, onSuccess: (BiometricPrompt.AuthenticationResult) -> Unit) {
        // Confirmation is always set to required; the texts are copied from the given info.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(biometricPromptInfo.title)
            .setNegativeButtonText(biometricPromptInfo.negativeButtonText)
            .setSubtitle(biometricPromptInfo.subtitle)
            .setDescription(biometricPromptInfo.description)
            .setConfirmationRequired(true)
            .build()

        val actionObserverWrapper = ActionObserverWrapper(onSuccess)

        // When the check fails, nothing is shown and onSuccess is never invoked.
        if (isBiometricAvailable()) {
            // Callbacks run on the activity's main executor, with the wrapper built around
            // onSuccess as the authentication callback.
            val biometricPrompt = BiometricPrompt(
                activity,
                ContextCompat.getMainExecutor(activity),
                actionObserverWrapper,
            )
            biometricPrompt.authenticate(promptInfo)
        }
    }
}
