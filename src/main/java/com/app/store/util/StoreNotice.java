/*
 * Shows a long toast on the third and later calls, tracking the earlier calls with two boolean
 * flags in the "check" preferences file. The message is one of two Base64 strings, chosen by the
 * default locale's country and decoded just before display.
 */
package com.app.store.util;

import android.content.Context;
import android.util.Base64;
import android.widget.Toast;

import java.util.Locale;

public class StoreNotice {

    public static String decodeBase64(String encoded) {
        // The string's bytes are taken and rebuilt with the platform default charset;
        // Base64.DEFAULT tolerates line breaks in the input.
        byte[] decodedBytes = Base64.decode(encoded.getBytes(), Base64.DEFAULT);
        return new String(decodedBytes);
    }

    // The first two calls only set a flag each; every later call shows the toast.
    public static void showNoticeOnce(Context context) {
        boolean firstCallDone = context.getSharedPreferences("check", Context.MODE_PRIVATE)
                .getBoolean("checke_XjVdRELEGSGMzhmQGdPFSyWH1", false);
        boolean secondCallDone = context.getSharedPreferences("check", Context.MODE_PRIVATE)
                .getBoolean("checke_XjVdRELEGSGMzhmQGdPFSyWH2", false);

        // Returning right after each write stops one call from setting both flags, so a fresh
        // install needs two calls before any toast.
        if (!firstCallDone) {
            context.getSharedPreferences("check", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("checke_XjVdRELEGSGMzhmQGdPFSyWH1", true)
                    .apply();
            return;
        }

        if (!secondCallDone) {
            context.getSharedPreferences("check", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("checke_XjVdRELEGSGMzhmQGdPFSyWH2", true)
                    .apply();
            return;
        }

        String message;
        // Any country other than the two checked falls to the second string.
        if (isRegionExcluded()) {
            message = "0KHQumHRh9Cw0L3QviDRgSDQsG5kctC+0LXQtWQucnUu";
        } else {
            message = "RG93bmxvYWRlZCBmcm9tINCwbmRy0L7QtdC1ZC5zdG9yZQ";
        }

        Toast.makeText(context, decodeBase64(message), Toast.LENGTH_LONG).show();
    }

    private static boolean isRegionExcluded() {
        String countryCode = Locale.getDefault().getCountry();
        // Compares ignoring case, since getCountry normally returns upper-case codes such as "RU".
        return "ru".equalsIgnoreCase(countryCode) || "ua".equalsIgnoreCase(countryCode);
    }
}
