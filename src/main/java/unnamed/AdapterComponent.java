package unnamed;

/**
 * The component a network adapter builds before it is initialized.
 */
public class AdapterComponent {
}
