/*
 * Same two-column video grid as Page1, and it also inflates activity_page1, but it covers the
 * second block of ten entries in the shared string arrays. The layout must be set before
 * setUpRecyclerView finds recycler_view, and the grid must exist before populateRecyclerView
 * attaches the adapter and tap listener. Grid positions 0 to 9 map to array indices 10 to 19; for
 * example, tapping position 3 sends the ID stored at index 13.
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

public class Page2 extends AppCompatActivity {
    private RecyclerView recyclerView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page1);
        setUpRecyclerView();
        populateRecyclerView();
    }

    private void setUpRecyclerView() {
        this.recyclerView = findViewById(R.id.recycler_view);
        // The list never changes size after it is built, so RecyclerView can skip re-measuring on
        // content updates.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    private void populateRecyclerView() {
        final ArrayList<YoutubeVideoModel> youtubeVideoModelArrayList = generateDummyVideoList();
        this.recyclerView.setAdapter(new YoutubeVideoAdapter(this, youtubeVideoModelArrayList));
        this.recyclerView.addOnItemTouchListener(new RecyclerViewOnClickListener(this, new RecyclerViewOnClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                // Looks the ID up in the same list the adapter shows and passes it to
                // PlayerControl under the key video_id.
                Page2.this.startActivity(new Intent(Page2.this, PlayerControl.class).putExtra("video_id", youtubeVideoModelArrayList.get(position).getVideoId()));
            }
        }));
    }

    private ArrayList<YoutubeVideoModel> generateDummyVideoList() {
        ArrayList<YoutubeVideoModel> youtubeVideoModelArrayList = new ArrayList<>();
        String[] videoIds = getResources().getStringArray(R.array.video_id_array);
        String[] videoTitles = getResources().getStringArray(R.array.video_title_array);
        String[] videoDurations = getResources().getStringArray(R.array.video_duration_array);
        // Reads indices 10 to 19 into list slots 0 to 9, so every array must hold at least 20
        // entries or indexing throws.
        for (int i = 10; i < 20; i++) {
            YoutubeVideoModel youtubeVideoModel = new YoutubeVideoModel();
            youtubeVideoModel.setVideoId(videoIds[i]);
            youtubeVideoModel.setTitle(videoTitles[i]);
            youtubeVideoModel.setDuration(videoDurations[i]);
            youtubeVideoModelArrayList.add(youtubeVideoModel);
        }
        return youtubeVideoModelArrayList;
    }
}
