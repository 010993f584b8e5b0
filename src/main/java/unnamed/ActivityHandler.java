package unnamed;

import android.app.Activity;

// Carries out an action a page asked for, in the given activity.
public interface ActivityHandler {
    void handle(ActionPayload payload, Activity activity);
}
