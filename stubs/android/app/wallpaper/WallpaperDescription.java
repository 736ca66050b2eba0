// Stand-in, for the Robolectric host only: Robolectric 4.18.1's wallpaper shadow names this
// Android 16 class, which the Android 15 runtime used here lacks. An empty class lets
// setWallpaper run.
package android.app.wallpaper;

public class WallpaperDescription {
}
