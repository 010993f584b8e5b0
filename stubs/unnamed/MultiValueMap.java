// Stand-in for Compose runtime's MutableScatterMultiMap: a key maps to one value or to a list of them.
package unnamed;

public final class MultiValueMap {
    public final OpenHashMap map;

    public MultiValueMap(OpenHashMap map) {
        this.map = map;
    }
}
