// Stand-in for the YouTube Android Player API, which no registry here serves and which on a device
// is a client of the YouTube app's service. Only the members that this app calls; no network.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The player's screen. The stand-in plays nothing: it shows, white on black, the id of the video
 * that it was told to play.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Hands a player to the listener asynchronously on the main thread, as the service would. */
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener onInitializedListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                onInitializedListener.onInitializationSuccess(YouTubePlayerView.this, new YouTubePlayer() {
                    public void loadVideo(String videoId) {
                        TextView screen = new TextView(getContext());
                        screen.setText(videoId);
                        screen.setTextColor(Color.WHITE);
                        screen.setGravity(Gravity.CENTER);
                        removeAllViews();
                        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    }
                }, false);
            }
        });
    }
}
