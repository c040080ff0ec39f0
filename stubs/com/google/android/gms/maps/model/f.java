// Stand-in for Google Maps' street view camera builder; what it builds is itself.
package com.google.android.gms.maps.model;

public class f
{
    public float zoom;
    public float bearing;
    public float tilt;

    public f a(float zoom)
    {
        this.zoom = zoom;
        return this;
    }

    public f c(float bearing)
    {
        this.bearing = bearing;
        return this;
    }

    public f b(float tilt)
    {
        this.tilt = tilt;
        return this;
    }

    /**
     * Returns this builder itself, so later setter calls still change a camera already handed out;
     * Google's build returns a separate camera.
     */
    public f a()
    {
        return this;
    }
}
