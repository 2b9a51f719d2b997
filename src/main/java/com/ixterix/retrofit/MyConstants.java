/*
 * Hashes the running package's first signing certificate with SHA-1 and formats it as text,
 * turning any failure into null.
 */
package com.ixterix.retrofit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class MyConstants {
    /**
     * The SHA-1 fingerprint of the app's signing certificate, as colon-separated upper-case hex
     * pairs, or null when the package has no signature.
     */
    public static String getCertificateSHA1Fingerprint(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            // Only the first signature counts; SHA-1 gives 20 bytes, so the result is 20 hex pairs
            // with 19 colons, 59 characters.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder fingerprint = new StringBuilder();
            for (byte b : digest) {
                if (fingerprint.length() > 0) {
                    fingerprint.append(':');
                }
                // %02X prints a byte unsigned in two digits, so bytes 10 and -1 give 0A and FF,
                // and the pair reads 0A:FF.
                fingerprint.append(String.format("%02X", b));
            }
            return fingerprint.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
