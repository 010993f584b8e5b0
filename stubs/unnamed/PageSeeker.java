// Stand-in for media3's DefaultOggSeeker: the payload's byte span and its total granule count.
package unnamed;

public final class PageSeeker {
    public final StreamInfoReader reader;
    public final long payloadStart;
    public final long payloadEnd;
    public final long totalGranules;

    public PageSeeker(StreamInfoReader reader, long payloadStart, long payloadEnd, long totalGranules) {
        this.reader = reader;
        this.payloadStart = payloadStart;
        this.payloadEnd = payloadEnd;
        this.totalGranules = totalGranules;
    }
}
