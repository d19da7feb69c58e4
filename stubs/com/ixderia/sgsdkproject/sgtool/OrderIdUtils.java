// Stand-in for the SDK host's order id helper.
package com.ixderia.sgsdkproject.sgtool;

import java.security.SecureRandom;

public class OrderIdUtils {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** n random letters and digits. */
    public static String getCharAndNumr(int length) {
        StringBuilder id = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            id.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return id.toString();
    }
}
