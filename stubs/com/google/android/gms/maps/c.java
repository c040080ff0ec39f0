// Stand-in for Google Maps' map: it draws nothing and keeps what it is given.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class c
{
    public final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    public b camera;

    public void a(MarkerOptions marker)
    {
        markers.add(marker);
    }

    public void a(b update)
    {
        camera = update;
    }
}
