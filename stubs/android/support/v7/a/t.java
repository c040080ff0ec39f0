// Stand-in for the support library's AlertDialog.Builder, on the platform's.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class t extends AlertDialog.Builder
{
    public t(Context context)
    {
        super(context);
    }

    public t a(CharSequence title)
    {
        setTitle(title);
        return this;
    }

    public t b(CharSequence message)
    {
        setMessage(message);
        return this;
    }

    public t a(boolean cancelable)
    {
        setCancelable(cancelable);
        return this;
    }

    public t a(CharSequence text, DialogInterface.OnClickListener listener)
    {
        setPositiveButton(text, listener);
        return this;
    }

    public t b(CharSequence text, DialogInterface.OnClickListener listener)
    {
        setNegativeButton(text, listener);
        return this;
    }

    /**
     * Gives the platform's AlertDialog, where the support library's builder gives its own
     * AlertDialog class.
     */
    public AlertDialog b()
    {
        return create();
    }
}
