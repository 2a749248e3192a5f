// Stand-in for the component runtime's Button (see stubs/ in the README).
package com.google.devtools.simple.runtime.components.android;

import com.google.devtools.simple.runtime.events.EventDispatcher;

/**
 * A button; a tap on it fires its Click event.
 */
public class Button extends AndroidViewComponent<android.widget.Button> {
    public Button(Form container) {
        super(container, new android.widget.Button(container));
        view.setOnClickListener(clicked -> EventDispatcher.dispatchEvent(this, "Click"));
    }

    /**
     * Shows the image asset as the button's face.
     */
    public void Image(String asset) {
        view.setBackground(container.assetImage(asset));
    }
}
