/*
 * Reads the id once in onCreate and keeps it in the listener, because the player arrives later
 * through a callback and not from initialize itself. If initialization succeeds, the id is loaded
 * into the player. If it fails, the failure is only logged.
 */
package telreno.hitbengalipolligeeti;

import android.os.Bundle;
import android.util.Log;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import telreno.utils.Constants;

/**
 * Plays the video whose id comes in the "video_id" extra that the pages put on their intent.
 */
public class PlayerControl extends YouTubeBaseActivity {
    private static final String TAG = PlayerControl.class.getSimpleName();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_control);
        // Null if the intent has no such extra; the value goes to loadVideo as it is.
        final String videoId = getIntent().getStringExtra("video_id");
        YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_player_view);
        youTubePlayerView.initialize(Constants.DEVELOPER_KEY, new YouTubePlayer.OnInitializedListener() {
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                // Runs after initialize has returned. wasRestored is ignored, so the video is
                // loaded afresh every time.
                youTubePlayer.loadVideo(videoId);
            }

            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                // Nothing is retried or finished here, so the player view stays empty.
                Log.e(PlayerControl.TAG, "Youtube Player Initialization Failure");
            }
        });
    }
}
