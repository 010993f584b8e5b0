// Stand-in for DataStore's preferencesDataStore delegate: the store's name.
package unnamed;

public final class DataStoreSpec {
    public final String name;

    public DataStoreSpec(String name) {
        this.name = name;
    }
}
