// Stand-in for a media3 UI class the app build names a: d(false) is the posted hide of its controls.
package androidx.media3.ui;

public class a {
    public void d(boolean animate) {
    }
}
