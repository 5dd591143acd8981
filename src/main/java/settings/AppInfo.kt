/*
 * An app id plus a nested pair of Android build and display version strings.
 */
package settings

class AppInfo(@JvmField val appId: String, @JvmField val androidInfo: AndroidInfo) {
    class AndroidInfo(@JvmField val buildVersion: String, @JvmField val displayVersion: String)
}
