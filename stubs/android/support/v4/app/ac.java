// Stand-in for the support library's FragmentActivity, on the platform's fragments.
package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;

public class ac extends Activity
{
    public FragmentManager e()
    {
        return new FragmentManager();
    }

    public class FragmentManager
    {
        public Fragment a(int id)
        {
            return getFragmentManager().findFragmentById(id);
        }
    }
}
