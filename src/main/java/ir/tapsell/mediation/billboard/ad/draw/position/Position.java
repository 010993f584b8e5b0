package ir.tapsell.mediation.billboard.ad.draw.position;

/**
 * Where an element sits in its page: an anchor on each axis (START/TOP, CENTER or END/BOTTOM) and
 * an offset in dp from that edge.
 */
public final class Position {
    public enum Anchor {
        START,
        CENTER,
        END
    }

    public final Anchor horizontal;
    public final Anchor vertical;
    public final int x;
    public final int y;

    public Position(Anchor horizontal, Anchor vertical, int x, int y) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.x = x;
        this.y = y;
    }
}
