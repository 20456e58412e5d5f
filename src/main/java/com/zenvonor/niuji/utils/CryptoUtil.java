/*
 * Encrypts and decrypts strings with AES-CBC using a key and IV held in static strings, with
 * Base64 as the text form of the ciphertext. It also encrypts strings with an RSA public key that
 * arrives Base64-encoded in X.509 form. base64Encrypted loads the key, RSA-encrypts the UTF-8
 * bytes in fixed-size chunks, and returns one unwrapped Base64 line.
 */
package com.zenvonor.niuji.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    /**
     * Largest plaintext chunk per RSA call. PKCS#1 v1.5 padding adds 11 bytes, so this must not
     * exceed the key size in bytes minus 11.
     */
    private static final int RSA_BLOCK_SIZE = 117;
    /**
     * The bytes of these strings become the AES key and IV. The key must be 16, 24 or 32 bytes and
     * the IV 16 bytes, otherwise cipher init throws.
     */
    private static String aesKey = "";
    private static String aesIv = "";

    private static byte[] rsaDecrypt(byte[] data, PrivateKey privateKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return cipher.doFinal(data);
    }

    private static PrivateKey loadPrivateKey(String privateKey) throws Exception {
        byte[] keyBytes = Base64.decode(privateKey.getBytes(), Base64.DEFAULT);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        return KeyFactory.getInstance("RSA").generatePrivate(keySpec);
    }

    /**
     * Uses NoPadding, so the decoded input must be a multiple of 16 bytes. trim removes leading
     * and trailing characters at or below space, which includes zero bytes left over from padding.
     * Any exception is caught and an empty string is returned.
     */
    public static  String aesDecrypt(String content) throws Exception {
        byte[] byteMi = null;
        byte[] byteMing = null;
        String AESPWDOrig = "";
        try {
            byteMing = android.util.Base64.decode(content, android.util.Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            SecretKeySpec key = new SecretKeySpec(aesKey.getBytes(), "AES");
            IvParameterSpec ivp = new IvParameterSpec(aesIv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, key, ivp);
            byteMi = cipher.doFinal(byteMing);
            AESPWDOrig = new String(byteMi, "utf-8").trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return AESPWDOrig;
    }
    /**
     * Unlike aesDecrypt, this lets exceptions propagate. Base64.DEFAULT inserts line breaks into
     * long output.
     */
    public static String aesEncrypt(String content) throws Exception {
        byte[] byteRet = null;
        byte[] byteMi = null;
        byte[] byteMing = null;

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        SecretKeySpec key = new SecretKeySpec(aesKey.getBytes(), "AES");
        IvParameterSpec ivp = new IvParameterSpec(aesIv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, key, ivp);
        byteMing = content.getBytes("utf-8");
        byteMi = cipher.doFinal(byteMing);
        byteRet = android.util.Base64.encode(byteMi, android.util.Base64.DEFAULT);
        return new String(byteRet);
    }

    /**
     * Encrypts each chunk separately and concatenates the results. For example, 300 bytes become
     * chunks of 117, 117 and 66 bytes, giving three ciphertext blocks. Any exception makes it
     * return null.
     */
    private static byte[] rsaEncrypt(byte[] content, PublicKey publicKey) throws Exception {
        try {

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(content);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] temptBuffer = new byte[RSA_BLOCK_SIZE];

            while (true) {
                int nReadNum = byteArrayInputStream.read(temptBuffer);
                if (nReadNum == -1) {
                    break;
                }
                byte[] enTemptBuffer;
                if (RSA_BLOCK_SIZE == nReadNum) {
                    enTemptBuffer = temptBuffer;
                } else {
                    // The last partial chunk is copied to its exact length, so that stale bytes
                    // from the previous read are not encrypted.
                    enTemptBuffer = new byte[nReadNum];
                    for (int i = 0; i < nReadNum; i++) {
                        enTemptBuffer[i] = temptBuffer[i];
                    }
                }
                byte[] result = cipher.doFinal(enTemptBuffer);
                byteArrayOutputStream.write(result);
            }
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    public static String base64Encrypted(String data, String ras) {
        // Starts as an empty array, so if key loading throws before assignment, the result is an
        // empty string.
        byte[] enDatas = new byte[0];
        try {
            enDatas = rsaEncrypt(data.getBytes(StandardCharsets.UTF_8), loadPublicKey(ras));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return android.util.Base64.encodeToString(enDatas, android.util.Base64.NO_WRAP);
    }

    private static PublicKey loadPublicKey(String publicKey) throws Exception {
        byte[] keyBytes = Base64.decode(publicKey.getBytes(), Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        return KeyFactory.getInstance("RSA").generatePublic(keySpec);
    }

}
