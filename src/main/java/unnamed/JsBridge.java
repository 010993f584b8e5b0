package unnamed;

// An object a billboard web page can call from JavaScript under its name.
public interface JsBridge {
    String getName();
}
