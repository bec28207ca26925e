// Stand-in for the YouTube Android Player API, which no registry here serves and which on a device
// is a client of the YouTube app's service. Only the members that this app calls; no network.
package com.google.android.youtube.player;

/** Why an initialization failed. The stand-in never fails, so it has no reasons. */
public enum YouTubeInitializationResult {
}
