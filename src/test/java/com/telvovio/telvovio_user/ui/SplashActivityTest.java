/*
 * Resolves the launcher intent for this package through the manifest, checks that it names
 * SplashActivity, then starts that activity with the same intent and checks that its layout holds
 * layout_logout.
 */
package com.telvovio.telvovio_user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.telvovio.telvovio_user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The phone's launcher opens the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherIntentOpensSplash() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);

        // Naming the resolved class makes the intent explicit, as the launcher does when it starts
        // the app.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                launch.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
        assertNotNull(splash.findViewById(R.id.layout_logout));
    }
}
