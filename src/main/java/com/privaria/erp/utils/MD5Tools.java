/*
 * Encrypts a string with DES in CBC mode with PKCS5 padding and returns it as one Base64 line. A
 * fixed key and IV mean equal input always yields equal output.
 */
package com.privaria.erp.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 密码加密：提交给服务器的密码用 DES 加密
 */
public class MD5Tools {

    /**
     * Its UTF-8 bytes serve both as the DES key and as the IV; DESKeySpec reads the first 8 bytes
     * and throws when there are fewer.
     */
    private static final String KEY = "privaria";

    /**
     * DES(CBC, 向量与密钥相同)加密后转 Base64
     */
    public static String encryptDES(String encryptString) throws Exception {
        byte[] key = KEY.getBytes("UTF-8");
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                new IvParameterSpec(key));
        // NO_WRAP keeps the Base64 text on one line with no trailing newline.
        return Base64.encodeToString(cipher.doFinal(encryptString.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
