package telreno.utils;

/**
 * Settings of the app.
 */
public class Constants {
    /** The YouTube Data API key that the thumbnails and the player are initialized with. */
    public static final String DEVELOPER_KEY = "PUT_YOUR_YOUTUBE_API_KEY_HERE";
}
