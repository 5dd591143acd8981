// The phone's fingerprint sensor (Robolectric has none): a strong sensor with one finger enrolled, a secure lock screen
// and the key store (SoftKeyStore); touch() answers the biometric prompt that is showing, as the sensor and its dialog would.
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import java.util.concurrent.Executor;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.util.ReflectionHelpers;

public final class Fingerprint {
    public static void enroll() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowBiometricManager bm = Shadow.extract(app.getSystemService(BiometricManager.class));
        bm.setCanAuthenticate(true);
        bm.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        SoftKeyStore.install();
    }

    /** The showing prompt's texts, or null. */
    public static String prompt() {
        BiometricPrompt p = ShadowBiometricPrompt.getCurrentPrompt();
        return p == null ? null : "\"" + p.getTitle() + "\" \"" + p.getDescription() + "\" [" + p.getNegativeButtonText() + "]";
    }

    /** "" or "ok": the enrolled finger; "other": a finger the sensor rejects (the prompt stays); "cancel": the prompt's Cancel button. */
    public static void touch(String how) {
        BiometricPrompt p = ShadowBiometricPrompt.getCurrentPrompt();
        if (p == null) throw new IllegalStateException("no fingerprint prompt is showing");
        switch (how) {
            case "", "ok" -> ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            case "other" -> ShadowBiometricPrompt.failCurrentSessionOnce();
            case "cancel" -> {
                Object b = ReflectionHelpers.getField(p, "mNegativeButtonInfo");
                DialogInterface.OnClickListener l = ReflectionHelpers.getField(b, "listener");
                ShadowBiometricPrompt.reset(); // the dialog closes
                ((Executor) ReflectionHelpers.getField(b, "executor")).execute(() -> l.onClick(null, DialogInterface.BUTTON_NEGATIVE));
            }
            default -> throw new IllegalArgumentException("finger [ok|other|cancel]");
        }
    }
}
