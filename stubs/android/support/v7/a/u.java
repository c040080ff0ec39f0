// Stand-in for the support library's AppCompatActivity.
package android.support.v7.a;

import android.support.v4.app.ac;

/**
 * Adds nothing to ac, unlike AppCompatActivity, which adds the support action bar.
 */
public class u extends ac
{
}
