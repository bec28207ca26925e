/*
 * Drives the app by hand through one test method. Each tap is replayed in turn, and any activity
 * it starts is built and becomes the current screen. At the end, the current screen can be drawn
 * into a PNG. The static helpers texts, touch and tapCell are shared with AppTest. collect and
 * findText walk the view tree in the same way as texts, skipping hidden views.
 */
package telreno.hitbengalipolligeeti;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start, under Robolectric: mvn -q test -Dtest=Launch [-Dtaps=a,b,...] [-Dshot=FILE.png].
 * Starts the manifest's launcher activity and prints each screen: the activity's class, then the
 * texts it shows, top to bottom. A tap is a button's text, or a grid cell's position (0 = first).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // When taps is unset, the split gives one empty string. That string is skipped, like any
        // empty entry between commas.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            System.out.println("tap " + tap);
            // A tap made only of digits is always taken as a cell position, never as button text.
            if (tap.matches("\\d+")) {
                tapCell(activity.findViewById(R.id.recycler_view), Integer.parseInt(tap));
            } else {
                findText(activity.getWindow().getDecorView(), tap).performClick();
            }
            shadowOf(getMainLooper()).idle();
            // A tap that starts nothing leaves the same activity current.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = start(next);
            }
        }
        String shot = System.getProperty("shot");
        if (shot != null) {
            View decor = activity.getWindow().getDecorView();
            // The bitmap takes the decor's laid-out size; NATIVE graphics mode lets the canvas
            // really draw into it.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(shot)) {
                // PNG is lossless, so the quality value has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("wrote " + shot);
        }
    }

    /** Starts the activity that the intent names, as Android would, and prints its screen. */
    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws ClassNotFoundException {
        // The class is loaded by name from the intent's component, so the intent must name an
        // explicit activity class.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Passing the intent along lets the activity read its extras, such as video_id.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling lets posted work, such as the player's initialization, finish before the screen
        // is read.
        shadowOf(getMainLooper()).idle();
        System.out.println(type.getName());
        for (String text : texts(activity)) {
            System.out.println("  " + text);
        }
        return activity;
    }

    /** The texts shown on the activity's screen, top to bottom, left to right. */
    static List<String> texts(Activity activity) {
        List<TextView> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        // Orders views by their on-screen top edge, then by their left edge, so views on one row
        // come out left to right.
        views.sort((a, b) -> {
            int[] p = new int[2], q = new int[2];
            a.getLocationOnScreen(p);
            b.getLocationOnScreen(q);
            return p[1] != q[1] ? Integer.compare(p[1], q[1]) : Integer.compare(p[0], q[0]);
        });
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    private static void collect(View view, List<TextView> views) {
        // isShown is false when the view or any ancestor is hidden, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // Buttons are TextViews too, which is what lets findText return a button to click. Empty
        // texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            views.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    private static View findText(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, views);
        for (TextView view : views) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        // The first match in tree order wins. No match ends the run with an error that names the
        // text.
        throw new IllegalArgumentException("No \"" + text + "\" on the screen");
    }

    /** A real tap, down then up, at the given point of the grid. */
    static void touch(RecyclerView grid, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp, so the gesture is a quick tap with no long press.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Idling lets any work posted by the tap run before the caller checks what it started.
        shadowOf(getMainLooper()).idle();
    }

    /** Scrolls grid cell N into view and taps its centre. */
    static void tapCell(RecyclerView grid, int position) {
        // Scrolling and idling lay out the cell so that it has a holder. A position past the end
        // gives no holder, so the next line throws NullPointerException.
        grid.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        View cell = grid.findViewHolderForAdapterPosition(position).itemView;
        // The centre is in the grid's own coordinates, the same frame as the cell's bounds, which
        // is what dispatchTouchEvent on the grid expects.
        touch(grid, (cell.getLeft() + cell.getRight()) / 2f, (cell.getTop() + cell.getBottom()) / 2f);
    }
}
