/*
 * Looks up the three views of one grid cell once, when the holder is made, so that binding a row
 * needs no further lookups.
 */
package telreno.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeThumbnailView;

import telreno.hitbengalipolligeeti.R;

/**
 * Holds the views of one grid cell (grid_layout) for YoutubeVideoAdapter to bind.
 */
public class YoutubeViewHolder extends RecyclerView.ViewHolder {
    public TextView videoTitle;
    public TextView videoDuration;
    /**
     * Not final: the adapter tests put their own thumbnail view here after the holder is created.
     */
    public YouTubeThumbnailView videoThumbnailImageView;

    public YoutubeViewHolder(View itemView) {
        super(itemView);
        // Each lookup is null if the inflated cell lacks that id.
        this.videoTitle = itemView.findViewById(R.id.video_title_label);
        this.videoDuration = itemView.findViewById(R.id.video_duration_label);
        this.videoThumbnailImageView = itemView.findViewById(R.id.video_thumbnail_image_view);
    }
}
