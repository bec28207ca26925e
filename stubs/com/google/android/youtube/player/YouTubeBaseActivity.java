// Stand-in for the YouTube Android Player API, which no registry here serves and which on a device
// is a client of the YouTube app's service. Only the members that this app calls; no network.
package com.google.android.youtube.player;

import android.app.Activity;

/** The activity that a YouTubePlayerView is to live in. */
public class YouTubeBaseActivity extends Activity {
}
