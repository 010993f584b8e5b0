package unnamed;

// Exact triggers timed from the appearance of the element named elementName.
public final class ElementSource extends TriggerKind {
    public final String elementName;

    public ElementSource(String elementName) {
        this.elementName = elementName;
    }
}
