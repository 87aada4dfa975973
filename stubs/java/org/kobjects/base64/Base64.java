// Stand-in for kobjects' Base64 (shipped with ksoap2): decodes Base64 text to bytes.
package org.kobjects.base64;

public class Base64 {

    /** Decodes Base64 text; whitespace and line breaks are ignored. */
    public static byte[] decode(String s) {
        return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
    }
}
