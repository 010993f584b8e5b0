// Stand-in for a media3 UI class the app build names j: n() is its posted progress update.
package androidx.media3.ui;

public class j {
    public void n() {
    }
}
