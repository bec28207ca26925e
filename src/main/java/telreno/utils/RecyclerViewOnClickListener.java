package telreno.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a single tap on a RecyclerView cell, with the cell's view and adapter position. Touches
 * are never consumed, so the list still scrolls.
 */
public class RecyclerViewOnClickListener implements RecyclerView.OnItemTouchListener {
    private final OnItemClickListener onItemClickListener;
    private final GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecyclerViewOnClickListener(Context context, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        // The detector sees every touch, so a scroll is not taken for a tap.
        if (this.gestureDetector.onTouchEvent(e)) {
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                this.onItemClickListener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
            }
        }
        return false;
    }

    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
