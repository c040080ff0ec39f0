// Stand-in for Google Maps' street view panorama: it draws nothing and keeps what it is given.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.f;

public class g
{
    public LatLng position;
    public f camera;

    public void a(LatLng position)
    {
        this.position = position;
    }

    /**
     * Ignores duration and sets the camera at once; Google Maps animates over that time.
     */
    public void a(f camera, long duration)
    {
        this.camera = camera;
    }
}
