/*
 * A text view that can take its typeface from an asset font named in XML. Every constructor runs
 * applyFont after the superclass is built, and a view created in code without attributes keeps the
 * default typeface.
 */
package com.evdelio.ct.yad2;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView
{
    public CustomTextView(Context context)
    {
        super(context);
        applyFont(null);
    }

    public CustomTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        applyFont(attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        applyFont(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
    {
        super(context, attrs, defStyle, defStyleRes);
        applyFont(attrs);
    }

    private void applyFont(AttributeSet attrs)
    {
        if (attrs == null)
            return;

        // Reads the first attribute of the CustomTextView styleable as a file name under assets,
        // so a value of x.ttf loads fonts/x.ttf.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        String fontAssetName = a.getString(0);

        if (fontAssetName != null)
        {
            try
            {
                // If the font is missing or unreadable, only the stack trace is printed and the
                // current typeface stays; the TypedArray is still recycled afterwards.
                Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontAssetName);
                setTypeface(tf);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        a.recycle();
    }
}
