package unnamed;

// Parses a web page's click payload; null when it is not one.
public interface AdParser {
    Object parse(String payload);
}
