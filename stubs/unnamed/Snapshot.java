// Stand-in for Compose runtime's Snapshot: only its id is read here.
package unnamed;

public class Snapshot {
    public final int id;

    public Snapshot(int id) {
        this.id = id;
    }
}
