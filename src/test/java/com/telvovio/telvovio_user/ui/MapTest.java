package com.telvovio.telvovio_user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.RatingBar;

import com.telvovio.telvovio_user.AppTest;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.service.MainService;
import com.telvovio.telvovio_user.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.list.DetailViewHolder;

/** J8 to J12: the order on the map, from the user's location to the rating. */
@RunWith(RobolectricTestRunner.class)
public class MapTest extends AppTest {

    /** The home screen with an engine oil in the cart opens the map; the service carries the socket. */
    private MapActivity openMap(String mobile) throws Exception {
        MainActivity main = openMain(mobile);
        Intent service = shadowOf(main).getNextStartedService();
        Robolectric.buildService(MainService.class, service).create();
        idleUntil("the socket", () -> MainService.socket.connected() && Constant.authenticated);
        main.menuRowW.performClick();
        idleUntil("the products", () -> main.serviceItems.size() == 2);
        ((DetailViewHolder) main.serviceList.findContainingViewHolder(row(main.serviceList, 0))).headerLayout.performClick();
        main.openAlertGetKilometer();
        ((EditText) main.kilometerDialog.findViewById(2131296449)).setText("90000");
        main.kilometerDialog.findViewById(2131296369).performClick();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.7005);
        here.setLongitude(51.3900);
        idleUntil("the location request", () -> map.apiClient != null && map.apiClient.isConnected());
        shadowOf(locations).simulateLocation(here);
        return map;
    }

    @Test
    public void orderPayCashAndRate() throws Exception {
        MapActivity map = openMap("09123000001");
        idleUntil("the address", () -> map.addressText.getText().toString().contains("انقلاب"));
        assertEquals(35.7005, Constant.LAT_USER, 1e-6);
        assertNotNull(map.userMarker);

        map.filterPanel.performClick();
        idleUntil("the offers", () -> map.factorItems.size() == 2);
        assertNotNull(Constant.itemServiceFactorSelect);

        map.locateButton.performClick();
        map.addressButton.performClick();
        map.ratingButton.performClick();
        idleUntil("the paid dialog", () -> map.successDialog != null && map.successDialog.isShowing());
        map.successDialog.findViewById(R.id.btn_ok_card).performClick();
        Dialog rating = map.ratingDialog;
        ((RatingBar) rating.findViewById(2131296869)).setRating(5);
        ((EditText) rating.findViewById(2131296446)).setText("عالی بود");
        rating.findViewById(2131296369).performClick();
        next(map, MainActivity.class);
    }
}
