package unnamed;

// The options an ad is requested and shown with, by ad type; its JSON names the type in "jsonType".
public abstract class AdOptions {
}
