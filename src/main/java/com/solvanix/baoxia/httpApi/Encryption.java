/*
 * Builds the request signature so that every param value is part of the hashed text. Keys follow
 * TreeMap's natural String order, which is case-sensitive, so uppercase keys sort before lowercase
 * ones.
 */
package com.solvanix.baoxia.httpApi;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signature sent as header "sr": MD5 (lower-case hex, 32 digits) of
 * "k1=v1&k2=v2&...&time=T", the params sorted by key, a null value written as "".
 */
public class Encryption {

    public static String getSr(Map<String, Object> params, long time) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            // Copying into a TreeMap makes the order independent of the caller's map type; a null
            // key makes the copy throw NullPointerException. Non-null values are appended through
            // their toString.
            for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
                sb.append(entry.getKey()).append('=')
                        .append(entry.getValue() == null ? "" : entry.getValue()).append('&');
            }
        }
        // time is always appended last, even when there are no params: null params with time 5
        // give "time=5", and {b=2, a=null} gives "a=&b=2&time=5".
        sb.append("time=").append(time);
        return md5(sb.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 makes BigInteger read the digest as positive, and %032x pads with leading
            // zeros so the result always has 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
