/*
 * Wraps one ClickAction so it can be passed around as a single object.
 */
package unnamed;

public final class WebClickHolder {
    public final ClickAction click;

    public WebClickHolder(ClickAction click) {
        this.click = click;
    }
}
