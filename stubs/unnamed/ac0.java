// Stand-in for media3's ExtractorOutput, under its shrunk name (only the type is used here).
package unnamed;

public interface ac0 {
}
