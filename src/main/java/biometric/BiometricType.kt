/*
 * Enumerates biometric kinds, plus NONE and MULTIPLE.
 */
package biometric

enum class BiometricType { NONE, FINGERPRINT, FACE, IRIS, MULTIPLE }
