// Stand-in for the companion object of the flutter workmanager plugin's pigeon BackoffPolicy enum.
package unnamed;

public final class BackoffPolicyCompanion {
}
