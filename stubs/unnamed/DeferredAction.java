// Stand-in for a library's deferred work item, run through either entry point.
package unnamed;

public interface DeferredAction {
    void execute();

    void perform();
}
