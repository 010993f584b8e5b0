package unnamed;

import android.content.Context;

// One part of the SDK that the initializer starts: pre-initialized at app start, post-initialized
// afterwards in the background.
public interface SdkComponent {
    void preInitialize(Context context);

    void postInitialize(Context context);
}
