/*
 * Base64-encodes strings (as UTF-8) or bytes using the URL-safe alphabet and no line breaks.
 */
package app.common;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public final class Base64Utils {

    public static String base64Encode(String text) {
        // Stays null only when UTF-8 encoding fails; the exception is printed.
        String result = null;
        try {
            result = base64Encode(text.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String base64Encode(byte[] data) {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
