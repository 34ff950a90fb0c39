/*
 * Computes the MD5 digest of a string's default-charset bytes as 32 lowercase hex characters, or
 * returns an empty string when MD5 is unavailable.
 */
package com.fenvaro.jkdservice.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtil {

    public static String getMd5Value(String putPwd) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
            md.update(putPwd.getBytes());
            StringBuffer buf = new StringBuffer();
            byte[] b = md.digest();
            for (int i = 0; i < b.length; i++) {
                // Signed bytes are shifted into 0..255 and padded to two digits: -1 becomes 255,
                // giving ff, and 5 gives 05.
                int j = b[i];
                if (j < 0)
                    j += 256;
                if (j < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(j));
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
