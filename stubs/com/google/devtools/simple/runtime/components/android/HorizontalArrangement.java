// Stand-in for the component runtime's HorizontalArrangement (see stubs/ in the README).
package com.google.devtools.simple.runtime.components.android;

import android.widget.LinearLayout;

/**
 * A box that lays its contents out in a row; on this screen it holds nothing and makes space.
 */
public class HorizontalArrangement extends AndroidViewComponent<LinearLayout> {
    public HorizontalArrangement(Form container) {
        super(container, new LinearLayout(container));
    }
}
