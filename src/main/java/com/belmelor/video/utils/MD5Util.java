/*
 * Hashes the UTF-8 bytes of str with MD5 and returns the digest as lowercase hex through
 * BigInteger; leading zero digits are dropped, so results can be shorter than 32 characters.
 */
package com.belmelor.video.utils;

import java.math.BigInteger;
import java.security.MessageDigest;

public class MD5Util {
    public static String getMD5Str(String str) {
        byte[] digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("md5");
            digest = md.digest(str.getBytes("utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new BigInteger(1, digest).toString(16);
    }
}
