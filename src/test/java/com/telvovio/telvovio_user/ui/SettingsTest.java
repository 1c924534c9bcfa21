/*
 * Checks the settings, version offer, FAQ, about, rules and support screens under Robolectric. The
 * version tests change the reported version through post calls and always reset it to 15 with
 * force 0 in finally, because the other tests expect an up-to-date app. Settings choices are read
 * back from the app's shared preferences through stored.
 */
package com.telvovio.telvovio_user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telvovio.telvovio_user.AppTest;
import com.telvovio.telvovio_user.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.list.ItemViewHolder;

/** J23 to J25: the FAQ, about and rules pages, the support lines, the settings and the update offer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    private static String stored(android.content.Context context, String key) {
        // Returns null when the key was never written; mode 0 is private mode.
        return context.getSharedPreferences("telvovio_user", 0).getString(key, null);
    }

    @Test
    public void soundVibrationAndLogOutInTheSettings() throws Exception {
        ProfileActivity profile = openProfile("09126000001");
        profile.txtSetting.performClick();
        SettingActivity settings = next(profile, SettingActivity.class);
        // With the reported version at 15, labelProfile shows the up-to-date text and
        // labelLanguage shows 15; tapping the label only toasts that same text.
        idleUntil("the version check", () -> "نسخه به روز است".equals(settings.labelProfile.getText().toString()));
        assertEquals("15", settings.labelLanguage.getText().toString());
        settings.labelProfile.performClick();
        assertEquals("نسخه به روز است", ShadowToast.getTextOfLatestToast());

        row(settings.recyclerView, 2).performClick();
        // The media info provider and the create listener are set before the row's image is
        // tapped, so the player that tap creates is caught in player[0] and found started, and the
        // choice is saved as ring_3.mp3.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = shadow);
        ((app.list.VoiceNotifViewHolder) settings.recyclerView.findViewHolderForAdapterPosition(2)).image.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        assertEquals("ring_3.mp3", stored(settings, Constant.SHARED_PREF_NOTIF_MESSAGE));
        assertEquals("صدای 3", settings.labelAbout.getText().toString());
        // layoutContact turns vibration Off in preferences; settings opened again shows nine rows.
        settings.layoutContact.performClick();
        assertEquals("Off", stored(settings, Constant.SHARED_PREF_VIBRATE_MESSAGE));
        profile.txtSetting.performClick();
        assertEquals(9, next(profile, SettingActivity.class).recyclerView.getAdapter().getItemCount());

        // labelVersion logs out: WelcomeActivity opens, and both the stored and the in-memory
        // mobile are emptied.
        settings.labelVersion.performClick();
        next(settings, WelcomeActivity.class);
        assertEquals("", settings.prefs.getMobile());
        assertEquals("", Constant.itemUser.getMobile());
    }

    @Test
    public void aNewerVersionIsOfferedAndAForcedOneHoldsTheApp() throws Exception {
        // With version 16 and force 1, the dialog's confirm view opens the web URL but the dialog
        // stays up, even after back; its other view finishes MainActivity.
        post("GET", "stub/version?version=16&force=1");
        try {
            MainActivity main = openMain("09126000002");
            idleUntil("the update dialog", () -> main.messageDialog != null && main.messageDialog.isShowing());
            main.messageDialog.findViewById(2131296369).performClick();
            assertEquals(Constant.itemVersion.getWeb_url(), shadowOf(main).getNextStartedActivity().getDataString());
            assertTrue(main.messageDialog.isShowing());
            main.messageDialog.onBackPressed();
            assertTrue(main.messageDialog.isShowing());
            main.messageDialog.findViewById(2131296365).performClick();
            assertTrue(main.isFinishing());

            // SettingActivity also sees the newer version, and its label opens the same URL.
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            idleUntil("the version check", () -> "نسخه جدید موجود است".equals(settings.labelProfile.getText().toString()));
            settings.labelProfile.performClick();
            Intent update = shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, update.getAction());
            assertEquals(Constant.itemVersion.getWeb_url(), update.getDataString());
        } finally {
            post("GET", "stub/version?version=15&force=0");
        }
    }

    @Test
    public void anOlderOrUnreadableVersionOffersNothing() throws Exception {
        // Version 14 is below the 15 the settings label shows, so no dialog appears and settings
        // reports up to date; an empty version also opens no dialog.
        post("GET", "stub/version?version=14&force=1");
        try {
            MainActivity main = openMain("09126000004");
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            idleUntil("the version check", () -> "نسخه به روز است".equals(settings.labelProfile.getText().toString()));
            assertTrue(main.messageDialog == null);

            post("GET", "stub/version?version=&force=1");
            MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
            Robolectric.buildActivity(SettingActivity.class).setup();
            // No visible change can be awaited here, so the test settles and then checks that no
            // dialog exists.
            settle();
            assertTrue(again.messageDialog == null);
        } finally {
            post("GET", "stub/version?version=15&force=0");
        }
    }

    @Test
    public void faqAboutRulesAndSupportLines() throws Exception {
        ProfileActivity profile = openProfile("09126000003");
        profile.txtQuestion.performClick();
        QuestionActivity faq = next(profile, QuestionActivity.class);
        // The FAQ must load five questions, and the about and rules texts must start with their
        // expected words.
        idleUntil("the questions", () -> faq.adapter.getItemCount() == 5);

        profile.txtaboutUs.performClick();
        AboutActivity about = next(profile, AboutActivity.class);
        idleUntil("the about text", () -> about.infoText.getText().toString().startsWith("تلوویو"));
        profile.txtRules.performClick();
        RulesProfActivity rules = next(profile, RulesProfActivity.class);
        idleUntil("the rules", () -> rules.description.getText().toString().startsWith("قوانین"));

        profile.txtSetting.performClick();
        SettingActivity settings = next(profile, SettingActivity.class);
        settings.labelRules.performClick();
        BackupActivity backup = next(settings, BackupActivity.class);
        idleUntil("the support lines", () -> backup.adapter.getItemCount() == 5);
        // row brings position 0 into the list before its holder is looked up by adapter position.
        row(backup.recyclerView, 0);
        ((ItemViewHolder) backup.recyclerView.findViewHolderForAdapterPosition(0)).detailsLayout.performClick();
        // Tapping the first support line starts a dial intent for its number; the server must
        // count one call for id 11, and the screen stays open.
        Intent dial = shadowOf(backup).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02188001122", dial.getDataString());
        idleUntil("the call counted", () -> STUB.supportCalls(11) == 1);
        assertFalse(backup.isFinishing());
    }
}
