/*
 * Receives lifecycle callbacks for a transfer (initializing, start, bytes moved and end), each
 * with the source, the spec and an isNetwork flag.
 */
package unnamed;

public interface TransferListener {
    void onBytesTransferred(TransferSource source, TransferSpec spec, boolean isNetwork, int bytesTransferred);

    void onTransferEnd(TransferSource source, TransferSpec spec, boolean isNetwork);

    void onTransferInitializing(TransferSource source, TransferSpec spec, boolean isNetwork);

    void onTransferStart(TransferSource source, TransferSpec spec, boolean isNetwork);
}
