// Stand-in for media3's ExtractorOutput (only the type is used here).
package androidx.media3.extractor;

public interface ExtractorOutput {
}
