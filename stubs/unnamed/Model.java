// Stand-in for DataStore's StorageConnection.
package unnamed;

public interface Model {
    void close();
}
