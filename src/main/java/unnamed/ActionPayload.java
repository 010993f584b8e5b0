package unnamed;

// An action a billboard page asked for, handed to an ActivityHandler.
public final class ActionPayload {
}
