// Stand-in for Google Maps' street view ready callback.
package com.google.android.gms.maps;

public interface f
{
    void a(g panorama);
}
