package unnamed;

// Receives the values a billboard web page's script sends back.
public interface ScriptBridge {
    void accept(Object value);
}
