// Stand-in for DataStore's StorageConnection.
package androidx.datastore.core;

public interface StorageConnection {
    void close();
}
