// Stand-in for the component runtime's visible components (see stubs/ in the README): a view in the form.
package com.google.devtools.simple.runtime.components.android;

import android.view.View;
import android.widget.LinearLayout;

/**
 * A component that shows a view; the view is added to its form's layout when it is made. Sizes
 * are in pixels.
 */
public abstract class AndroidViewComponent<V extends View> {
    final Form container;
    final V view;

    AndroidViewComponent(Form container, V view) {
        this.container = container;
        this.view = view;
        container.layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void Height(int pixels) {
        view.getLayoutParams().height = pixels;
        view.requestLayout();
    }

    public void Width(int pixels) {
        view.getLayoutParams().width = pixels;
        view.requestLayout();
    }
}
