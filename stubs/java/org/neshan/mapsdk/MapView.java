/*
 * Stand-in for the Neshan map view, a map renderer no registry serves. It keeps the camera
 * position, the zoom and the markers it is given, and draws a plain placeholder: a light
 * background with each marker as a dot placed around the camera's position.
 */
package org.neshan.mapsdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import org.neshan.common.model.LatLng;
import org.neshan.mapsdk.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
    private final List<Marker> markers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LatLng cameraTarget = new LatLng(0, 0);
    private float zoom = 10f;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The duration is ignored and the camera jumps at once, unlike Neshan, which animates.
     */
    public void moveCamera(LatLng target, float durationSeconds) {
        cameraTarget = target;
        invalidate();
    }

    public void setZoom(float zoom, float durationSeconds) {
        this.zoom = zoom;
        invalidate();
    }

    public LatLng getCameraTargetPosition() {
        return cameraTarget;
    }

    public float getZoom() {
        return zoom;
    }

    public void addMarker(Marker marker) {
        markers.add(marker);
        invalidate();
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
        invalidate();
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE8, 0xF0, 0xE0));
        // about 256 * 2^zoom pixels per 360 degrees, as a web map would place them
        double scale = 256 * Math.pow(2, zoom) / 360.0;
        paint.setColor(Color.rgb(0xC6, 0x28, 0x28));
        for (Marker marker : markers) {
            float x = (float) (getWidth() / 2.0 + (marker.getLatLng().getLongitude() - cameraTarget.getLongitude()) * scale);
            float y = (float) (getHeight() / 2.0 - (marker.getLatLng().getLatitude() - cameraTarget.getLatitude()) * scale);
            canvas.drawCircle(x, y, 12f, paint);
        }
    }
}
