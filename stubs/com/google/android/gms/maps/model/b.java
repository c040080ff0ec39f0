// Stand-in for Google Maps' marker icons.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public class b
{
    public Bitmap bitmap;

    /**
     * Works before any map exists; Google's factory throws until Maps is initialized.
     */
    public static b a(Bitmap bitmap)
    {
        b icon = new b();
        icon.bitmap = bitmap;
        return icon;
    }
}
