/*
 * Checks the pinned resource ids listed in the values directory's public.xml. Every type, name and
 * hex id entry found there must resolve by name and type to that same id, and every pinned
 * drawable must load. Exactly 327 entries must be found, and one colour read by its raw id must
 * hold 0xFF333333.
 */
package com.telvovio.telvovio_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resource ids that the code uses as numbers resolve to resources with those numbers. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void pinnedIdsKeepTheirValues() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        String xml;
        // The path is relative, so the test must run with the module directory as its working
        // directory.
        try (InputStream in = new java.io.FileInputStream("src/main/res/values/public.xml")) {
            xml = new String(in.readAllBytes(), "UTF-8");
        }
        Matcher m = Pattern.compile("type=\"(\\w+)\" name=\"(\\w+)\" id=\"0x([0-9a-f]+)\"").matcher(xml);
        int count = 0;
        while (m.find()) {
            // Parsing as a long and then casting keeps ids above 0x7fffffff from failing: ffffffff
            // parses to 4294967295 and casts to -1.
            int id = (int) Long.parseLong(m.group(3), 16);
            assertEquals(m.group(2), id, res.getIdentifier(m.group(2), m.group(1), context.getPackageName()));
            if (m.group(1).equals("drawable")) {
                assertNotNull(m.group(2), context.getDrawable(id));
            }
            count++;
        }
        assertEquals(327, count);
        assertEquals(0xFF333333, context.getColor(2131099981));
    }
}
