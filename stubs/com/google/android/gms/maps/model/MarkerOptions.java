// Stand-in for Google Maps' MarkerOptions.
package com.google.android.gms.maps.model;

public class MarkerOptions
{
    /**
     * Public here, while Google Maps keeps these private behind getters.
     */
    public LatLng position;
    public String title;
    public b icon;

    public MarkerOptions a(LatLng position)
    {
        this.position = position;
        return this;
    }

    public MarkerOptions a(String title)
    {
        this.title = title;
        return this;
    }

    public MarkerOptions a(b icon)
    {
        this.icon = icon;
        return this;
    }
}
