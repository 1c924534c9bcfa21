/*
 * Exercises the profile screen under Robolectric, reached through SplashActivity with a saved
 * session and then the home screen's rowB. Tests register a user, act through the profile's
 * dialogs, then read the server record through me(token) to check what was stored. submitCar fills
 * the car dialog the same way for any slot and waits for the success toast, so a test can save
 * cars one after another.
 */
package com.telvovio.telvovio_user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovio.telvovio_user.AppTest;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.utils.Constant;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/** J17 to J19: the profile's name, avatar, odometer chart and logout; its cars; the invite code. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTest {

    /** Logs the user in from the splash screen and opens the profile from the home screen's tab. */
    private static ProfileActivity openProfile(String mobile, String token) {
        // The session is saved before SplashActivity is built, so the splash goes on to
        // MainActivity.
        saveSession(mobile, token);
        MainActivity main = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        main.rowB.performClick();
        return next(main, ProfileActivity.class);
    }

    /** Fills the car dialog of a slot: the first brand, the second build year, a plate part and the odometer. */
    private static void submitCar(ProfileActivity profile, android.view.View slot, String plate, String kilometer) {
        slot.performClick();
        Dialog dialog = profile.carChangeDialog;
        RecyclerView brands = dialog.findViewById(2131296873);
        RecyclerView builds = dialog.findViewById(2131296872);
        // Rows are tapped only after both the brand and build lists have adapters.
        idleUntil("the car lists", () -> brands.getAdapter() != null && builds.getAdapter() != null);
        row(brands, 0).performClick();
        row(builds, 1).performClick();
        ((EditText) dialog.findViewById(2131296454)).setText(plate);
        ((EditText) dialog.findViewById(2131296444)).setText(kilometer);
        // The toast is reset first, so an earlier toast with the same text cannot end the wait
        // below.
        ShadowToast.reset();
        dialog.findViewById(2131296369).performClick();
        idleUntil("the car saved", () -> "تغییرات با موفقیت انجام شد.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void editTheNameAndAvatarSeeTheChartAndLogOut() throws Exception {
        String token = registerUser("09125000001");
        ProfileActivity profile = openProfile("09125000001", token);
        // Constant.arrayList_kilometer must hold one reading before the chart dialog opens.
        idleUntil("the readings", () -> Constant.arrayList_kilometer.size() == 1);
        profile.imgChart.performClick();
        assertTrue(profile.dialogKilometrSelect.isShowing());

        // The name change goes through a confirm dialog; the wait ends when myProgressDialog
        // closes, and then the server record must hold the new first name.
        profile.editFname.setText("Omid");
        profile.linearEdit.performClick();
        ShadowDialog.getLatestDialog().findViewById(2131296369).performClick();
        idleUntil("the new name", () -> !profile.myProgressDialog.isShowing());
        assertEquals("Omid", me(token).getString("firstname"));

        // A copied picture file is returned as the chooser result; the avatar path saved on the
        // server must start with uploads/ and be fetchable.
        File picture = new File(profile.getCacheDir(), "picked.png");
        Files.copy(Paths.get("stubs/server/images/avatars/s44.png"), picture.toPath());
        profile.imgUser.performClick();
        ShadowDialog.getLatestDialog().findViewById(2131296367).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idleUntil("the new avatar", () -> "عکس پروفایل تغییر کرد".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = me(token).getString("avatar");
        assertTrue(avatar.startsWith("uploads/"));
        assertTrue(post("GET", avatar).length() > 0);

        // Logging out opens WelcomeActivity and empties the stored mobile.
        profile.txtLogout.performClick();
        next(profile, WelcomeActivity.class);
        assertEquals("", profile.sharePref.getMobile());
    }

    @Test
    public void editTheCarAddASecondAndChooseIt() throws Exception {
        String token = registerUser("09125000002");
        ProfileActivity profile = openProfile("09125000002", token);
        // The first slot is edited and a second is added; the server then lists two cars in that
        // order, with their plate and odometer values.
        submitCar(profile, profile.linearCarEdit1, "33", "90000");
        submitCar(profile, profile.linearCarEdit2, "44", "30000");
        JSONArray cars = me(token).getJSONArray("Cars");
        assertEquals(2, cars.length());
        assertEquals("33", cars.getJSONObject(0).getString("plate_1"));
        assertEquals("44", cars.getJSONObject(1).getString("plate_1"));
        assertEquals("30000", cars.getJSONObject(1).getString("killometer"));

        // Reopening shows the second car's plate and three readings, and the chart's first data
        // set must also have three entries.
        ProfileActivity reopened = openProfile("09125000002", token);
        assertEquals("44", reopened.txtPlate12.getText().toString());
        idleUntil("the readings", () -> Constant.arrayList_kilometer.size() == 3);
        reopened.imgChart.performClick();
        com.github.mikephil.charting.charts.LineChart chart = reopened.dialogKilometrSelect.findViewById(2131296596);
        assertEquals(3, chart.getData().getDataSets().get(0).getEntryCount());
        // Choosing the second plate stores car index 1, sets Constant.itemUserCarSelect to that
        // car's id, and the home screen then shows its plate.
        reopened.linearPlatSet2.performClick();
        assertEquals("1", reopened.sharePref.getCar());
        assertEquals(cars.getJSONObject(1).getString("id"), Constant.itemUserCarSelect.getId());
        reopened.linearHome.performClick();
        MainActivity home = next(reopened, MainActivity.class);
        assertEquals("44", home.titleTextT0.getText().toString());
    }

    @Test
    public void aCarWithoutABuildYearIsRefused() throws Exception {
        String token = registerUser("09125000006");
        ProfileActivity profile = openProfile("09125000006", token);
        // No build year is chosen, so submitting only shows a toast and the server still holds one
        // car.
        profile.linearCarEdit2.performClick();
        Dialog dialog = profile.carChangeDialog;
        RecyclerView brands = dialog.findViewById(2131296873);
        idleUntil("the brands", () -> brands.getAdapter() != null);
        row(brands, 0).performClick();
        ((EditText) dialog.findViewById(2131296444)).setText("30000");
        dialog.findViewById(2131296369).performClick();
        assertEquals("لطفا اطلاعات رو تکمیل کنید", ShadowToast.getTextOfLatestToast());
        assertEquals(1, me(token).getJSONArray("Cars").length());
    }

    @Test
    public void inviteCodeAsQrAndItsStats() throws Exception {
        String token = registerUser("09125000004");
        String code = me(token).getString("referral_code");
        // A friend registers with the user's referral code and confirms with the last code sent,
        // so the stats show one registered and zero active.
        post("PUT", "register/code", "mobile", "09125000005", "firstname", "Friend", "lastname", "One", "referral_code", code, "rule", "user");
        post("POST", "register/check/code", "mobile", "09125000005", "code", STUB.lastCode("09125000005"));
        ProfileActivity profile = openProfile("09125000004", token);
        idleUntil("the stats", () -> "1".equals(profile.txtInviteRegister.getText().toString()));
        assertEquals("0", profile.txtInviteRegisterActive.getText().toString());
        // The invite dialog's image must have a drawable, and its confirm view copies the code to
        // the clipboard.
        profile.imgInvite.performClick();
        Dialog invite = profile.dialogInviteFreinds;
        assertNotNull(((ImageView) invite.findViewById(2131296517)).getDrawable());
        invite.findViewById(2131296369).performClick();
        assertEquals(code, ((android.content.ClipboardManager) profile.getSystemService("clipboard")).getPrimaryClip()
                .getItemAt(0).getText().toString());
    }
}
