/*
 * Holds one click action for a playable element in a single final field.
 */
package unnamed;

public final class PlayableClickHolder {
    public final ClickAction click;

    public PlayableClickHolder(ClickAction click) {
        this.click = click;
    }
}
