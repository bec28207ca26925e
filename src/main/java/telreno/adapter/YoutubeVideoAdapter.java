/*
 * Feeds a RecyclerView with one grid cell per YoutubeVideoModel. Each cell gets the model's title
 * and duration as text, plus a thumbnail fetched asynchronously through the YouTube thumbnail API.
 * The list given to the constructor is kept by reference and read at bind time, so position
 * lookups and the item count follow whatever that list holds when RecyclerView asks. Each bind
 * starts its own thumbnail loader and releases it once the image loads or fails.
 */
package telreno.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import telreno.hitbengalipolligeeti.R;
import telreno.holder.YoutubeViewHolder;
import telreno.model.YoutubeVideoModel;
import telreno.utils.Constants;

import java.util.ArrayList;

public class YoutubeVideoAdapter extends RecyclerView.Adapter<YoutubeViewHolder> {
    private static final String TAG = YoutubeVideoAdapter.class.getSimpleName();
    private Context context;
    /**
     * Read by index in onBindViewHolder and sized by getItemCount; may be null, which getItemCount
     * treats as an empty list.
     */
    private ArrayList<YoutubeVideoModel> youtubeVideoModelArrayList;

    public YoutubeVideoAdapter(Context context, ArrayList<YoutubeVideoModel> youtubeVideoModelArrayList) {
        this.context = context;
        this.youtubeVideoModelArrayList = youtubeVideoModelArrayList;
    }

    public YoutubeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself;
        // parent is still passed so the layout's params resolve against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_layout, parent, false);
        return new YoutubeViewHolder(itemView);
    }

    public void onBindViewHolder(final YoutubeViewHolder holder, final int position) {
        final YoutubeVideoModel youtubeVideoModel = this.youtubeVideoModelArrayList.get(position);
        // Text fields are filled at once, while the thumbnail arrives later through the callbacks
        // below.
        holder.videoTitle.setText(youtubeVideoModel.getTitle());
        holder.videoDuration.setText(youtubeVideoModel.getDuration());
        // Initialization completes asynchronously, so the callbacks use the final
        // youtubeVideoModel captured here rather than re-reading the holder's position.
        holder.videoThumbnailImageView.initialize(Constants.DEVELOPER_KEY, new YouTubeThumbnailView.OnInitializedListener() {
            public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, final YouTubeThumbnailLoader youTubeThumbnailLoader) {
                // Requests the thumbnail for this model's ID; the result comes back through the
                // listener set next.
                youTubeThumbnailLoader.setVideo(youtubeVideoModel.getVideoId());
                youTubeThumbnailLoader.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                    public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String videoId) {
                        // Releasing after the first load frees the loader; the next bind of this
                        // holder calls initialize again and gets a fresh one.
                        youTubeThumbnailLoader.release();
                    }

                    public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                        Log.e(YoutubeVideoAdapter.TAG, "Youtube Thumbnail Error");
                        youTubeThumbnailLoader.release();
                    }
                });
            }

            // On failure only a log line is written, and the thumbnail view keeps whatever it
            // showed before.
            public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {
                Log.e(YoutubeVideoAdapter.TAG, "Youtube Initialization Failure");
            }
        });
    }

    public int getItemCount() {
        // A null list yields 0, so the grid stays empty instead of throwing.
        if (this.youtubeVideoModelArrayList != null) {
            return this.youtubeVideoModelArrayList.size();
        }
        return 0;
    }
}
