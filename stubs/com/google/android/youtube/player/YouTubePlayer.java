// Stand-in for the YouTube Android Player API, which no registry here serves and which on a device
// is a client of the YouTube app's service. Only the members that this app calls; no network.
package com.google.android.youtube.player;

/** Plays videos in the YouTubePlayerView (the Provider) that it came from. */
public interface YouTubePlayer {
    /** What players come from. */
    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult youTubeInitializationResult);
    }

    void loadVideo(String videoId);
}
