/*
 * Checks YoutubeVideoAdapter under Robolectric. Binding a cell should fill in its title and
 * duration, load the thumbnail of the video at the bound position, and release the thumbnail
 * loader whether the load succeeds or fails. A null list should count as zero rows. Each test
 * swaps the holder's thumbnail view for a RecordingThumbnailView, which wraps the loader to note
 * the video set and the release. It then idles the main looper so the posted initialization and
 * load have run before the assertions.
 */
package telreno.adapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telreno.holder.YoutubeViewHolder;
import telreno.model.YoutubeVideoModel;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class YoutubeVideoAdapterTest {
    /**
     * One application context serves both the adapter and the views the tests build.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A thumbnail view that records which video the adapter loads, and whether it releases the
     * loader. One that fails reports an error in place of the loaded thumbnail.
     */
    static class RecordingThumbnailView extends YouTubeThumbnailView {
        String video;
        boolean released;
        boolean fails;

        RecordingThumbnailView(Context context) {
            super(context, null);
        }

        /**
         * Forwards to the real initialization, but hands the adapter's listener a wrapping loader
         * in place of the real one.
         */
        public void initialize(String developerKey, final OnInitializedListener listener) {
            super.initialize(developerKey, new OnInitializedListener() {
                public void onInitializationSuccess(YouTubeThumbnailView view, final YouTubeThumbnailLoader loader) {
                    // Each call of the wrapper is recorded and then passed on to the real loader,
                    // so the placeholder image is still drawn.
                    listener.onInitializationSuccess(view, new YouTubeThumbnailLoader() {
                        public void setVideo(String videoId) {
                            video = videoId;
                            loader.setVideo(videoId);
                        }

                        public void setOnThumbnailLoadedListener(final OnThumbnailLoadedListener onThumbnailLoadedListener) {
                            // With fails set, a successful load is reported to the adapter as an
                            // error with a null reason, so the adapter's error path runs.
                            loader.setOnThumbnailLoadedListener(!fails ? onThumbnailLoadedListener : new OnThumbnailLoadedListener() {
                                public void onThumbnailLoaded(YouTubeThumbnailView view, String videoId) {
                                    onThumbnailLoadedListener.onThumbnailError(view, null);
                                }

                                public void onThumbnailError(YouTubeThumbnailView view, ErrorReason errorReason) {
                                    onThumbnailLoadedListener.onThumbnailError(view, errorReason);
                                }
                            });
                        }

                        public void release() {
                            released = true;
                            loader.release();
                        }
                    });
                }

                // Failures pass through unchanged.
                public void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result) {
                    listener.onInitializationFailure(view, result);
                }
            });
        }
    }

    private static YoutubeVideoModel video(String id, String title, String duration) {
        YoutubeVideoModel video = new YoutubeVideoModel();
        video.setVideoId(id);
        video.setTitle(title);
        video.setDuration(duration);
        return video;
    }

    @Test
    public void bindShowsTitleDurationAndLoadsThenReleasesItsOwnThumbnail() {
        ArrayList<YoutubeVideoModel> videos = new ArrayList<>();
        videos.add(video("first", "First", "1:00"));
        videos.add(video("second", "Second", "2:00"));
        YoutubeVideoAdapter adapter = new YoutubeVideoAdapter(context, videos);
        YoutubeViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        RecordingThumbnailView thumbnail = new RecordingThumbnailView(context);
        // Swapped in before binding, so the bind works on this recording view and not the inflated
        // one.
        holder.videoThumbnailImageView = thumbnail;
        // Binds position 1 rather than 0, so the assertions show that the row at the given
        // position is used.
        adapter.onBindViewHolder(holder, 1);
        // Lets the posted initialization run, and then the load that it posts in turn.
        shadowOf(getMainLooper()).idle();
        assertEquals("Second", holder.videoTitle.getText().toString());
        assertEquals("2:00", holder.videoDuration.getText().toString());
        assertEquals("second", thumbnail.video);
        // A drawable means the load reached the view itself, not just the wrapper.
        assertNotNull(thumbnail.getDrawable());
        // The loader is expected to be released once the thumbnail has loaded.
        assertTrue(thumbnail.released);
    }

    @Test
    public void aThumbnailThatFailsStillReleasesItsLoader() {
        ArrayList<YoutubeVideoModel> videos = new ArrayList<>();
        videos.add(video("gone", "Gone", "1:00"));
        YoutubeVideoAdapter adapter = new YoutubeVideoAdapter(context, videos);
        YoutubeViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        RecordingThumbnailView thumbnail = new RecordingThumbnailView(context);
        // Turns the load's success into an error.
        thumbnail.fails = true;
        holder.videoThumbnailImageView = thumbnail;
        adapter.onBindViewHolder(holder, 0);
        shadowOf(getMainLooper()).idle();
        // Only the release is checked here, not what the cell shows after the error.
        assertTrue(thumbnail.released);
    }

    @Test
    public void nullListCountsAsNoRows() {
        assertEquals(0, new YoutubeVideoAdapter(context, null).getItemCount());
    }
}
