/*
 * Shows the first ten videos from the app's string-array resources in a two-column grid and opens
 * PlayerControl for the tapped one. onCreate has to inflate the layout before setUpRecyclerView
 * looks up recycler_view, and that lookup has to come before populateRecyclerView attaches the
 * adapter and click listener. The one list built by generateDummyVideoList is handed to the
 * adapter and also read by the click handler, so a position names the same entry in both.
 */
package telreno.hitbengalipolligeeti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import telreno.adapter.YoutubeVideoAdapter;
import telreno.model.YoutubeVideoModel;
import telreno.utils.RecyclerViewOnClickListener;

import java.util.ArrayList;

public class Page1 extends AppCompatActivity {
    private RecyclerView recyclerView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page1);
        setUpRecyclerView();
        populateRecyclerView();
    }

    private void setUpRecyclerView() {
        this.recyclerView = findViewById(R.id.recycler_view);
        // Fixed size lets RecyclerView skip re-measuring itself when adapter content changes; this
        // list is built once and never changed afterwards.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    private void populateRecyclerView() {
        final ArrayList<YoutubeVideoModel> youtubeVideoModelArrayList = generateDummyVideoList();
        this.recyclerView.setAdapter(new YoutubeVideoAdapter(this, youtubeVideoModelArrayList));
        this.recyclerView.addOnItemTouchListener(new RecyclerViewOnClickListener(this, new RecyclerViewOnClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                // The ID travels under the extra key video_id, so the receiving activity has to
                // look it up under that same key.
                Page1.this.startActivity(new Intent(Page1.this, PlayerControl.class).putExtra("video_id", youtubeVideoModelArrayList.get(position).getVideoId()));
            }
        }));
    }

    private ArrayList<YoutubeVideoModel> generateDummyVideoList() {
        ArrayList<YoutubeVideoModel> youtubeVideoModelArrayList = new ArrayList<>();
        String[] videoIds = getResources().getStringArray(R.array.video_id_array);
        String[] videoTitles = getResources().getStringArray(R.array.video_title_array);
        String[] videoDurations = getResources().getStringArray(R.array.video_duration_array);
        // Copies indices 0 to 9, so each of the three arrays needs at least ten entries or an
        // ArrayIndexOutOfBoundsException is thrown; entry i of every array describes one video.
        for (int i = 0; i < 10; i++) {
            YoutubeVideoModel youtubeVideoModel = new YoutubeVideoModel();
            youtubeVideoModel.setVideoId(videoIds[i]);
            youtubeVideoModel.setTitle(videoTitles[i]);
            youtubeVideoModel.setDuration(videoDurations[i]);
            youtubeVideoModelArrayList.add(youtubeVideoModel);
        }
        return youtubeVideoModelArrayList;
    }
}
