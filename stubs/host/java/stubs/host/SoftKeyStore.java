// Stand-in for the phone's "AndroidKeyStore" provider, which Robolectric lacks: real AES keys made in software and kept
// in memory by alias. As on a phone, a key that needs user authentication is refused while the lock screen is not secure.
package stubs.host;

import android.app.KeyguardManager;
import android.security.keystore.KeyGenParameterSpec;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import org.robolectric.RuntimeEnvironment;

public final class SoftKeyStore extends Provider {
    static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    SoftKeyStore() {
        super("AndroidKeyStore", "1.0", "software keys in memory");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Gen.class.getName());
    }

    /** Installs the provider (again: each test's sandbox has its own classes), with no keys. */
    public static void install() {
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new SoftKeyStore());
        KEYS.clear();
    }

    public static final class Gen extends KeyGeneratorSpi {
        KeyGenParameterSpec spec;
        SecureRandom random = new SecureRandom();

        @Override protected void engineInit(SecureRandom r) { throw new IllegalStateException("needs a KeyGenParameterSpec"); }
        @Override protected void engineInit(int size, SecureRandom r) { engineInit(r); }
        @Override protected void engineInit(AlgorithmParameterSpec p, SecureRandom r) throws java.security.InvalidAlgorithmParameterException {
            if (!(p instanceof KeyGenParameterSpec s)) throw new java.security.InvalidAlgorithmParameterException("needs a KeyGenParameterSpec");
            if (s.isUserAuthenticationRequired() && !RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class).isDeviceSecure())
                throw new IllegalStateException("Secure lock screen must be enabled to create keys requiring user authentication");
            spec = s;
            if (r != null) random = r;
        }
        @Override protected SecretKey engineGenerateKey() {
            // Unlike the Android keystore, which makes a 128-bit AES key when the spec gives no
            // size, this stub makes a 256-bit one.
            byte[] b = new byte[(spec.getKeySize() > 0 ? spec.getKeySize() : 256) / 8];
            random.nextBytes(b);
            // The key is a plain SecretKeySpec whose bytes can be read, unlike a real keystore
            // key. Its spec's purposes, modes and user-authentication rule are not enforced, so a
            // cipher can use it without a fingerprint.
            SecretKey k = new SecretKeySpec(b, "AES");
            KEYS.put(spec.getKeystoreAlias(), k);
            return k;
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String a, char[] p) { return KEYS.get(a); }
        @Override public Certificate[] engineGetCertificateChain(String a) { return null; }
        @Override public Certificate engineGetCertificate(String a) { return null; }
        @Override public Date engineGetCreationDate(String a) { return null; }
        @Override public void engineSetKeyEntry(String a, Key k, char[] p, Certificate[] c) { KEYS.put(a, k); }
        @Override public void engineSetKeyEntry(String a, byte[] k, Certificate[] c) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String a, Certificate c) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String a) { KEYS.remove(a); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String a) { return KEYS.containsKey(a); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String a) { return KEYS.containsKey(a); }
        @Override public boolean engineIsCertificateEntry(String a) { return false; }
        @Override public String engineGetCertificateAlias(Certificate c) { return null; }
        @Override public void engineStore(OutputStream o, char[] p) { }
        @Override public void engineLoad(InputStream i, char[] p) { }
    }
}
