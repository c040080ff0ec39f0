// Stand-in for Google Maps' camera updates.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class b
{
    /**
     * Public here, while Google Maps' camera update exposes no target or zoom.
     */
    public LatLng target;
    public float zoom;

    public static b a(LatLng target, float zoom)
    {
        b update = new b();
        update.target = target;
        update.zoom = zoom;
        return update;
    }
}
