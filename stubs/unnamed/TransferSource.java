// Stand-in for media3's DataSource (only the type is used here).
package unnamed;

public interface TransferSource {
}
