// Stand-in for Google Maps' map fragment, a renderer not rebuilt here: a blank view.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment
{
    private final c map = new c();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return new View(getActivity());
    }

    /**
     * Calls back before returning, unlike Google Maps, which calls back asynchronously once the
     * map is ready.
     */
    public void a(e callback)
    {
        callback.a(map);
    }
}
