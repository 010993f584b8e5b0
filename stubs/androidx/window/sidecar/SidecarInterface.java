// Stand-in for androidx.window's SidecarInterface (a vendor's window sidecar).
package androidx.window.sidecar;

public interface SidecarInterface {
}
