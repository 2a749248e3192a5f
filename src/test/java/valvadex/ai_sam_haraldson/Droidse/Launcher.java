/*
 * Drives Screen1 inside Robolectric and reads back what it shows and plays. launch finds the
 * manifest's launcher activity and runs it through its start; layout takes the form's LinearLayout
 * out of the content frame; plays reads Sound's private pool and source by reflection and counts
 * Robolectric's recorded playbacks for that file's path; describe renders the screen as one text
 * line per part, which tests compare whole. Every helper needs a Robolectric environment and a
 * launched screen.
 */
package valvadex.ai_sam_haraldson.Droidse;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.devtools.simple.runtime.components.android.Sound;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's start (see the README): launches Screen1 under Robolectric as Android launches it,
 * prints what the screen shows, then taps Button1 as often as -Dclicks=N says (1 if not given)
 * and prints after each tap what Sound1 played. Its name keeps it out of surefire's default run;
 * the tests use its helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        Screen1 screen = launch();
        System.out.print(describe(screen));
        // The system property clicks is read as an integer; if it is missing or not a number, the
        // count is 1, and zero or a negative number means no taps.
        int clicks = Integer.getInteger("clicks", 1);
        for (int tap = 1; tap <= clicks; tap++) {
            layout(screen).getChildAt(0).performClick();
            System.out.println("Tap " + tap + ": Sound1 has played " + source(screen.Sound1) + " " + plays(screen.Sound1) + " time(s)");
        }
    }

    /** Starts the activity that the manifest's launcher intent names, through its whole start. */
    static Screen1 launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager returns the intent for the manifest's launcher activity; if the
        // manifest has none, the next line fails with a NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the activity the manifest names is not a
        // Screen1.
        Class<? extends Screen1> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Screen1.class);
        // setup() takes the activity through create, start and resume, so $define has run and all
        // views exist on return.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The form's layout, which holds the components' views in order. */
    static ViewGroup layout(Screen1 screen) {
        // setContentView puts the form's layout as the only child of the content frame, hence
        // index 0.
        return (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** How many times Android's SoundPool has played the sound's source. */
    static int plays(Sound sound) {
        // The fields are read by name, so renaming pool or source in Sound breaks this helper.
        SoundPool pool = ReflectionHelpers.getField(sound, "pool");
        Context context = RuntimeEnvironment.getApplication();
        // The path is built the same way Form.assetFile builds it, from the cache folder and the
        // asset name, so it matches the path that Sound loaded.
        return Shadows.shadowOf(pool).getPathPlaybacks(new File(context.getCacheDir(), source(sound)).getPath()).size();
    }

    private static String source(Sound sound) {
        return ReflectionHelpers.getField(sound, "source");
    }

    /** The title, the layout's colour, the action bar's icon, a line a view in order, then Sound1. */
    static String describe(Screen1 screen) {
        ViewGroup layout = layout(screen);
        // The action bar view is found by the framework's "action_bar" id, and its logo is what
        // Form.Icon's image ends up as.
        Toolbar actionBar = screen.getWindow().getDecorView().findViewById(
                Resources.getSystem().getIdentifier("action_bar", "id", "android"));
        StringBuilder text = new StringBuilder("Screen \"" + screen.getTitle() + "\", background "
                + colour(layout.getBackground()) + ", icon " + image(actionBar.getLogo()) + "\n");
        for (int i = 0; i < layout.getChildCount(); i++) {
            text.append(describe(layout.getChildAt(i))).append('\n');
        }
        // Sound1 comes last because it has no view in the layout.
        return text.append("Sound1, no view, source ").append(source(screen.Sound1)).append('\n').toString();
    }

    static String describe(View view) {
        ViewGroup.LayoutParams size = view.getLayoutParams();
        // A size of WRAP_CONTENT prints as "auto"; any other value prints as its number of pixels.
        String line = view.getClass().getSimpleName() + " " + pixels(size.width) + " x " + pixels(size.height);
        // Button is tested first because a Button is also a TextView, and it would otherwise be
        // described as a label.
        if (view instanceof android.widget.Button) {
            return line + ", image " + image(view.getBackground());
        }
        if (view instanceof TextView) {
            TextView label = (TextView) view;
            // The mask drops the vertical gravity bits, and any alignment other than centre or
            // right prints as left.
            int alignment = label.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
            return line + ", \"" + label.getText() + "\", background " + colour(view.getBackground()) + ", typeface "
                    + typeface(label.getTypeface()) + ", aligned " + (alignment == Gravity.CENTER_HORIZONTAL ? "centre"
                    : alignment == Gravity.RIGHT ? "right" : "left");
        }
        return line + ", background " + colour(view.getBackground());
    }

    private static String pixels(int size) {
        return size == ViewGroup.LayoutParams.WRAP_CONTENT ? "auto" : String.valueOf(size);
    }

    private static String colour(Drawable background) {
        // The colour is printed as eight unsigned hex digits, so Color.BLACK, a negative int,
        // prints as #FF000000; no background, or a background that is not a colour, prints as
        // none.
        return background instanceof ColorDrawable ? String.format("#%08X", ((ColorDrawable) background).getColor()) : "none";
    }

    /** An image by its size and its colour, taken clear of any word on it. */
    private static String image(Drawable drawable) {
        // The cast fails with ClassCastException for a drawable that is not a bitmap.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // The pixel sampled is at half the width and an eighth of the height, so a 48 x 48 icon is
        // read at (24, 6).
        return bitmap.getWidth() + " x " + bitmap.getHeight() + " "
                + String.format("#%08X", bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 8));
    }

    private static String typeface(Typeface typeface) {
        // Typefaces are compared by identity with the framework's constants, so any other
        // typeface, such as a bold one, prints as default.
        return typeface == Typeface.MONOSPACE ? "monospace" : typeface == Typeface.SERIF ? "serif"
                : typeface == Typeface.SANS_SERIF ? "sans serif" : "default";
    }
}
