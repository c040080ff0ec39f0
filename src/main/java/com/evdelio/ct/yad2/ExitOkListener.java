/*
 * Positive button of the exit dialog, which ends the app: finishAffinity closes this activity and
 * the ones below it in its task with the same affinity, MainActivity included.
 */
package com.evdelio.ct.yad2;

import android.content.DialogInterface;

public class ExitOkListener implements DialogInterface.OnClickListener
{
    private NoConnectivityActivity noConnectivityActivity;

    public ExitOkListener(NoConnectivityActivity noConnectivityActivity)
    {
        this.noConnectivityActivity = noConnectivityActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        noConnectivityActivity.finishAffinity();
    }
}
