// Stand-in for Compose runtime's GroupSourceInformation (only the type is used here).
package androidx.compose.runtime;

public interface GroupSourceInformation {
}
