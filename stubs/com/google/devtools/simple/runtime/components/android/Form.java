// Stand-in for the component runtime's Form (see stubs/ in the README): the Activity of a screen.
package com.google.devtools.simple.runtime.components.android;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.LinearLayout;

import com.google.devtools.simple.runtime.components.HandlesEventDispatching;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * A screen: its components are made in it, and their views stand in its layout, top to bottom.
 * Its start makes it the runtime's current form and runs the screen's $define().
 */
public abstract class Form extends Activity implements HandlesEventDispatching {
    /** The shortest time between two toasts, so that errors in a row do not flood the screen. */
    private static final long TOAST_INTERVAL_MILLIS = 2000;
    LinearLayout layout;
    private long nextToastTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        runtime.$Stthis$Mnform$St.set(this);
        try {
            $define();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    public abstract void $define() throws Throwable;

    /**
     * Runs the component's Initialize method, where it has one, once the form has made all its
     * components.
     */
    public void callInitialize(Object component) throws Throwable {
        Method initialize;
        try {
            initialize = component.getClass().getMethod("Initialize");
        } catch (NoSuchMethodException e) {
            return;
        }
        try {
            initialize.invoke(component);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * True when no toast was allowed in the last TOAST_INTERVAL_MILLIS.
     */
    public boolean toastAllowed() {
        long now = SystemClock.uptimeMillis();
        if (now < nextToastTime) {
            return false;
        }
        nextToastTime = now + TOAST_INTERVAL_MILLIS;
        return true;
    }

    public void BackgroundColor(int argb) {
        layout.setBackgroundColor(argb);
    }

    /**
     * Shows the image asset as the action bar's icon.
     */
    public void Icon(String asset) {
        getActionBar().setDisplayShowHomeEnabled(true);
        getActionBar().setIcon(assetImage(asset));
    }

    public void Title(String title) {
        setTitle(title);
    }

    /**
     * An image asset as a drawable; a missing one is a YailRuntimeError.
     */
    Drawable assetImage(String asset) {
        try (InputStream in = getAssets().open(asset)) {
            return new BitmapDrawable(getResources(), BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            throw new YailRuntimeError("Unable to load image " + asset, "Image");
        }
    }

    /**
     * Copies an asset to the cache folder, where Android's players open it by path.
     */
    File assetFile(String asset) throws IOException {
        File file = new File(getCacheDir(), asset);
        try (InputStream in = getAssets().open(asset)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }
}
