/*
 * Negative button of the exit dialog: it only closes the dialog, so the offline screen stays open.
 */
package com.evdelio.ct.yad2;

import android.content.DialogInterface;

public class ExitCancelListener implements DialogInterface.OnClickListener
{
    /**
     * The activity argument is ignored.
     */
    public ExitCancelListener(NoConnectivityActivity noConnectivityActivity)
    {
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
