/*
 * Encrypts and decrypts UTF-8 strings with AES in CBC mode and carries the ciphertext as Base64
 * text. A constructor derives a 256-bit AES key from a password and salt by PBE with 1024
 * iterations. It then initializes one encrypting and one decrypting Cipher with the fixed IV, and
 * both are kept and reused for every call. A lazily built shared instance, made with the default
 * key material, backs decryptWithDefault, which the config getters use to recover their stored
 * values.
 */
package com.tappx.core;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    private static final String CHARSET_NAME = "UTF-8";
    private static final String PBE_ALGORITHM = "PBEWITHSHAAND256BITAES-CBC-BC";
    private static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String MISSING_LIBRARY_MESSAGE = "Missing library";

    private static volatile AesCipher instance;

    // Placeholder key material
    private static final byte[] PASSWORD_BYTES = new byte[20];
    private static final byte[] SALT = new byte[20];
    private static final byte[] IV = new byte[]{16, 74, 71, -80, 32, 101, -47, 72, 117, -14, 0, -29, 70, 65, -12, 74};

    private Cipher encryptCipher;
    private Cipher decryptCipher;

    /**
     * Goes through getInstance, so the first call pays for key derivation, and a decrypt failure
     * surfaces as a RuntimeException.
     */
    public static String decryptWithDefault(String value) {
        return getInstance().decrypt(value);
    }

    public AesCipher() {
        this(new String(PASSWORD_BYTES), SALT);
    }

    public AesCipher(String password) {
        this(password, SALT);
    }

    /**
     * Any failure while deriving the key or setting up either cipher is printed and then rethrown
     * as a RuntimeException with the fixed message, which drops the original cause.
     */
    AesCipher(String password, byte[] salt) {
        try {
            SecretKey secretKey = SecretKeyFactory.getInstance(PBE_ALGORITHM)
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 1024, 256));

            SecretKeySpec key = new SecretKeySpec(secretKey.getEncoded(), "AES");

            encryptCipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            encryptCipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(IV));

            decryptCipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            decryptCipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(IV));
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(MISSING_LIBRARY_MESSAGE);
        }
    }

    /**
     * The lock is taken only while the volatile field is still null, and the second check stops
     * two racing threads from each building an instance.
     */
    public static AesCipher getInstance() {
        AesCipher current = instance;
        if (current == null) {
            synchronized (AesCipher.class) {
                current = instance;
                if (current == null)
                    instance = current = new AesCipher();
            }
        }
        return current;
    }

    @Deprecated
    public static void setInstance(AesCipher instance) {
        AesCipher.instance = instance;
    }

    /**
     * A null input returns null. Otherwise the UTF-8 bytes are encrypted and Base64-encoded with
     * the DEFAULT flag, and any failure becomes the same RuntimeException.
     */
    public String encrypt(String unencrypted) {
        try {
            if (unencrypted == null)
                return null;

            return new String(Base64.encode(encryptCipher.doFinal(unencrypted.getBytes(CHARSET_NAME)), Base64.DEFAULT), CHARSET_NAME);
        } catch (Exception e) {
            throw new RuntimeException(MISSING_LIBRARY_MESSAGE);
        }
    }

    /**
     * Reverses encrypt by Base64-decoding, decrypting and reading the result as UTF-8. Malformed
     * Base64, a wrong key or bad padding all end in the same RuntimeException.
     */
    public String decrypt(String encrypted) {
        try {
            if (encrypted == null)
                return null;

            return new String(decryptCipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), CHARSET_NAME);
        } catch (Exception e) {
            throw new RuntimeException(MISSING_LIBRARY_MESSAGE);
        }
    }
}
