// Stand-in for media3's DataSpec (only the type is used here).
package unnamed;

public final class TransferSpec {
}
