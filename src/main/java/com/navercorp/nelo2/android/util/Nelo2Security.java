package com.navercorp.nelo2.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.navercorp.nelo2.android.AlroNia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the events kept in files with AES (CBC, a fresh IV in front of each file) under a
 * random key made once per install and kept in the app's private preferences.
 */
public final class Nelo2Security {
    private static final String PREFS = "nelo2_security";
    private static final String KEY = "spool_key";
    private static final int IV_SIZE = 16;
    private static SecretKey secretKey;

    private Nelo2Security() {
    }

    private static synchronized SecretKey key() throws GeneralSecurityException {
        if (secretKey == null) {
            SharedPreferences prefs = AlroNia.getAndroidApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String stored = prefs.getString(KEY, null);
            if (stored == null) {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(128);
                stored = Base64.encodeToString(generator.generateKey().getEncoded(), Base64.NO_WRAP);
                prefs.edit().putString(KEY, stored).commit();
            }
            secretKey = new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        }
        return secretKey;
    }

    public static void encryptToFile(byte[] plain, File file) throws GeneralSecurityException, IOException {
        byte[] iv = new byte[IV_SIZE];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(iv);
            out.write(cipher.doFinal(plain));
        }
    }

    public static byte[] decryptFromFile(File file) throws GeneralSecurityException, IOException {
        byte[] all = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < all.length) {
                int n = in.read(all, read, all.length - read);
                if (n < 0) {
                    throw new IOException("short file " + file.getName());
                }
                read += n;
            }
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(Arrays.copyOf(all, IV_SIZE)));
        return cipher.doFinal(all, IV_SIZE, all.length - IV_SIZE);
    }
}
