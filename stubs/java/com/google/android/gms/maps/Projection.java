// Stand-in for Google Maps' Projection (not available here): Web Mercator from map coordinates to view pixels for one camera position.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private static final double TILE_SIZE_DP = 256.0;

    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final double worldSize;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.worldSize = TILE_SIZE_DP * density * Math.pow(2.0, camera.zoom);
    }

    /**
     * Ignores bearing and tilt, which the real projection accounts for; with no view attached the
     * width and height are 0, so the camera target maps to (0, 0).
     */
    public Point toScreenLocation(LatLng location) {
        double dx = worldX(location) - worldX(camera.target);
        if (dx > worldSize / 2) {
            dx -= worldSize;
        } else if (dx < -worldSize / 2) {
            dx += worldSize;
        }
        double dy = worldY(location) - worldY(camera.target);
        return new Point((int) Math.round(width / 2.0 + dx), (int) Math.round(height / 2.0 + dy));
    }

    private double worldX(LatLng latLng) {
        return (latLng.longitude + 180.0) / 360.0 * worldSize;
    }

    private double worldY(LatLng latLng) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }
}
