package biometric

/**
 * Информация для настройки диалога биометрической аутентификации.
 *
 * @property title Заголовок диалога.
 * @property negativeButtonText Текст кнопки отмены для diog.
 * @property subtitle Опциональный подзаголовок диалога.
 * @property description Опциональное описание диалога.
 * @property confirmationRequired Установка "подтверждение требуется" для BiometricPrompt.
 */
data class BiometricPromptInfo(
    val title: String,
    val negativeButtonText: String,
    val subtitle: String? = null,
    val description: String? = null,
    val confirmationRequired: Boolean = true,
)
