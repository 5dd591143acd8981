/*
 * Lists four consent categories as bare enum constants.
 */
package app.measurement

enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }
