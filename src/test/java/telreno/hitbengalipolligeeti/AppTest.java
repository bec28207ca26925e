/*
 * Runs the whole app under Robolectric. The launcher menu's seven buttons should start Page1 to
 * Page7 in order. Page n, counting from 0, should show entries 10n to 10n+9 of the string arrays
 * in two columns. A tap on cell i should start PlayerControl with the id of entry 10n+i. The
 * player should show the id it was handed. A tap on empty space, or a drag, should start nothing.
 * Launch supplies the tap and screen-reading helpers.
 */
package telreno.hitbengalipolligeeti;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import telreno.holder.YoutubeViewHolder;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Entry n is the page that the nth menu button opens. That page's first array entry is 10n.
     */
    private static final Class<?>[] PAGES = {Page1.class, Page2.class, Page3.class, Page4.class, Page5.class, Page6.class, Page7.class};
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @SuppressWarnings("unchecked")
    private static Activity open(Class<?> page) {
        // setup takes the activity through create, start and resume, and makes it visible so that
        // its views get laid out.
        return Robolectric.buildActivity((Class<? extends Activity>) page).setup().get();
    }

    private static RecyclerView grid(Activity page) {
        return page.findViewById(R.id.recycler_view);
    }

    @Test
    public void launcherMenuButtonsOpenTheirOwnPages() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(ButtonPage.class.getName(), launch.getComponent().getClassName());
        Activity menu = open(ButtonPage.class);
        // The content frame's first child is the layout root, which is expected to hold only the
        // seven buttons.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(7, buttons.getChildCount());
        for (int n = 0; n < 7; n++) {
            Button button = (Button) buttons.getChildAt(n);
            assertFalse(button.getText().toString().trim().isEmpty());
            assertTrue(button.performClick());
            // getNextStartedActivity takes the intent off the queue, so each pass sees only its
            // own button's start.
            assertEquals(PAGES[n].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eachPageShowsItsOwnTenVideosInTwoColumns() {
        String[] titles = resources.getStringArray(R.array.video_title_array);
        String[] durations = resources.getStringArray(R.array.video_duration_array);
        for (int n = 0; n < 7; n++) {
            RecyclerView grid = grid(open(PAGES[n]));
            assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            assertEquals(10, grid.getAdapter().getItemCount());
            for (int i = 0; i < 10; i++) {
                // Only cells in view have holders, so each position is scrolled in and laid out
                // before it is read.
                grid.scrollToPosition(i);
                shadowOf(getMainLooper()).idle();
                YoutubeViewHolder cell = (YoutubeViewHolder) grid.findViewHolderForAdapterPosition(i);
                // Page n, cell i is array entry 10n+i; for example, page 3, cell 4 is entry 34.
                assertEquals(titles[10 * n + i], cell.videoTitle.getText().toString());
                assertEquals(durations[10 * n + i], cell.videoDuration.getText().toString());
            }
        }
    }

    @Test
    public void tapOnACellStartsPlayerControlWithItsVideoId() {
        String[] ids = resources.getStringArray(R.array.video_id_array);
        for (int n = 0; n < 7; n++) {
            Activity page = open(PAGES[n]);
            // Each page taps a different cell, 9 - n. Page 0 taps cell 9, which is entry 9; page 6
            // taps cell 3, which is entry 63.
            Launch.tapCell(grid(page), 9 - n);
            Intent intent = shadowOf(page).getNextStartedActivity();
            assertEquals(PlayerControl.class.getName(), intent.getComponent().getClassName());
            assertEquals(ids[10 * n + 9 - n], intent.getStringExtra("video_id"));
        }
    }

    /**
     * The 1000dp-tall screen gives the grid the height this test's first touch relies on: its
     * bottom row of pixels should lie under no cell.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void tapOnNoCellOrADragStartsNothing() {
        Activity page = open(Page1.class);
        RecyclerView grid = grid(page);
        // No cell is under this point, so no click is reported.
        Launch.touch(grid, grid.getWidth() / 2f, grid.getHeight() - 1);
        assertNull(shadowOf(page).getNextStartedActivity());
        long now = SystemClock.uptimeMillis();
        // A 100-pixel drag from (50,50) to (50,150) goes past the touch slop, so the gesture
        // detector reports no single tap.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, 150, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 150, 0));
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void playerControlPlaysTheVideoOfItsExtra() {
        // An id made up for the test; the player only has to show it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerControl.class).putExtra("video_id", "songvideo42");
        Activity player = Robolectric.buildActivity(PlayerControl.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        // The id should be the only text on the player's screen.
        assertEquals(Arrays.asList("songvideo42"), Launch.texts(player));
    }
}
