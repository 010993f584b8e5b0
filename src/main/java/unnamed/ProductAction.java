package unnamed;

public enum ProductAction {
    NO_OP,
    ADD,
    REMOVE;
    
    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntryList entries = ListFactory.enumEntries(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
