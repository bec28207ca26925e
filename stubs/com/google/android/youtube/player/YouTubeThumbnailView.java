// Stand-in for the YouTube Android Player API, which no registry here serves and which on a device
// is a client of the YouTube app's service. Only the members that this app calls; no network.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a video's thumbnail. The stand-in's thumbnail is a plain dark grey placeholder, put in
 * asynchronously on the main thread as the service would.
 */
public class YouTubeThumbnailView extends ImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader);

        void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, final OnInitializedListener onInitializedListener) {
        handler.post(new Runnable() {
            public void run() {
                onInitializedListener.onInitializationSuccess(YouTubeThumbnailView.this, new Loader());
            }
        });
    }

    private class Loader implements YouTubeThumbnailLoader {
        private OnThumbnailLoadedListener onThumbnailLoadedListener;
        private boolean released;

        public void setVideo(final String videoId) {
            handler.post(new Runnable() {
                public void run() {
                    // A released loader loads nothing more.
                    if (released) {
                        return;
                    }
                    setImageDrawable(new ColorDrawable(0xFF424242));
                    if (onThumbnailLoadedListener != null) {
                        onThumbnailLoadedListener.onThumbnailLoaded(YouTubeThumbnailView.this, videoId);
                    }
                }
            });
        }

        public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener onThumbnailLoadedListener) {
            this.onThumbnailLoadedListener = onThumbnailLoadedListener;
        }

        public void release() {
            released = true;
        }
    }
}
