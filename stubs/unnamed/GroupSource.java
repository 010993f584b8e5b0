// Stand-in for Compose runtime's GroupSourceInformation (only the type is used here).
package unnamed;

public interface GroupSource {
}
