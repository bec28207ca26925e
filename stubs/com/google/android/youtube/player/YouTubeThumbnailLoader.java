// Stand-in for the YouTube Android Player API, which no registry here serves and which on a device
// is a client of the YouTube app's service. Only the members that this app calls; no network.
package com.google.android.youtube.player;

/** Loads a video's thumbnail into the YouTubeThumbnailView that it was made for. */
public interface YouTubeThumbnailLoader {
    /** Why a thumbnail failed to load. The stand-in never fails, so it has no reasons. */
    enum ErrorReason {
    }

    interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String videoId);

        void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, ErrorReason errorReason);
    }

    void setVideo(String videoId);

    void setOnThumbnailLoadedListener(OnThumbnailLoadedListener onThumbnailLoadedListener);

    void release();
}
