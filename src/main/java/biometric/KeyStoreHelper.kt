/*
 * Generates an AES key inside the Android keystore under one fixed alias. BiometricAuthenticator
 * calls it as a probe, and reports biometrics as unavailable whenever generation throws.
 */
package biometric

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.cert.CertificateException

import javax.crypto.KeyGenerator

/**
 * Создание ключа в AndroidKeyStore.
 */
object KeyStoreHelper {
    /**
     * Every call generates its key under this same alias.
     */
    private const val DEFAULT_KEY_NAME = "default_biometric_key"

    /**
     * Создает новый ключ с заданными параметрами.
     *
     * Ключ AES для шифрования и расшифровки, требующий аутентификации пользователя.
     */
    @Throws(
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        InvalidAlgorithmParameterException::class,
        KeyStoreException::class,
        CertificateException::class,
        IOException::class,
    )
    fun createKey() {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            "AndroidKeyStore")
        // The AndroidKeyStore provider has to be loaded, with a null parameter, before use.
        keyStore.load(null)
        keyGenerator.init(
            KeyGenParameterSpec.Builder(
                DEFAULT_KEY_NAME, KeyProperties.PURPOSE_ENCRYPT or
                        KeyProperties.PURPOSE_DECRYPT).apply {
                setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                // Requiring user authentication ties the key to the device's lock screen setup, so
                // generation can fail on devices without a secure lock screen or an enrolled
                // biometric; the authenticator turns such a failure into NONE.
                setUserAuthenticationRequired(true)
                setEncryptionPaddings(
                    KeyProperties.ENCRYPTION_PADDING_PKCS7)
            }
                .build())
        keyGenerator.generateKey() /* Сохранение произошло. */
    }
}
