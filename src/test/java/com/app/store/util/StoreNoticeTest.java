/*
 * Robolectric tests for StoreNotice. They check that Base64 decoding accepts input with or without
 * padding and rejects bad input. They also check that showNoticeOnce shows nothing on its first
 * two calls, then shows a long toast on each later call, with text that depends on the default
 * locale's country.
 */
package com.app.store.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.Toast;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreNoticeTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void decodesPaddedAndUnpaddedBase64() {
        assertEquals("hello", StoreNotice.decodeBase64("aGVsbG8="));
        assertEquals("hello", StoreNotice.decodeBase64("aGVsbG8"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void malformedBase64Throws() {
        // One Base64 character cannot encode a full byte, so decoding must fail.
        StoreNotice.decodeBase64("a");
    }

    @Test
    public void showsLongToastFromThirdCallOn() {
        StoreNotice.showNoticeOnce(context);
        StoreNotice.showNoticeOnce(context);
        assertNull(ShadowToast.getLatestToast());
        StoreNotice.showNoticeOnce(context);
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        StoreNotice.showNoticeOnce(context);
        // Calls three and four each produced a toast, so two were shown.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void messageFollowsCountry() {
        assertEquals(noticeFor("RU"), noticeFor("UA"));
        assertNotEquals(noticeFor("RU"), noticeFor("DE"));
        // An empty country gets the same text as DE.
        assertEquals(noticeFor("DE"), noticeFor(""));
    }

    private String noticeFor(String country) {
        // This changes the JVM-wide default locale, which decides the notice text.
        Locale.setDefault(new Locale("", country));
        // Three calls make sure a toast is shown, so the latest toast holds this country's text.
        for (int call = 0; call < 3; call++) {
            StoreNotice.showNoticeOnce(context);
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
