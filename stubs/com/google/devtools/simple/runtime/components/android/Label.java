// Stand-in for the component runtime's Label (see stubs/ in the README).
package com.google.devtools.simple.runtime.components.android;

import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A line of text.
 */
public class Label extends AndroidViewComponent<TextView> {
    /** By Alignment: 0 left, 1 centre, 2 right. */
    private static final int[] GRAVITIES = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};
    /** By FontTypeface: 0 default, 1 sans serif, 2 serif, 3 monospace. */
    private static final Typeface[] TYPEFACES = {Typeface.DEFAULT, Typeface.SANS_SERIF, Typeface.SERIF, Typeface.MONOSPACE};

    public Label(Form container) {
        super(container, new TextView(container));
    }

    public void Alignment(int alignment) {
        view.setGravity(GRAVITIES[alignment]);
    }

    public void BackgroundColor(int argb) {
        view.setBackgroundColor(argb);
    }

    public void FontTypeface(int typeface) {
        view.setTypeface(TYPEFACES[typeface]);
    }

    public void Text(String text) {
        view.setText(text);
    }
}
