package unnamed;

/**
 * The kinds a @Tagged element can carry. The code names none of them.
 */
public enum TagKind {
}
