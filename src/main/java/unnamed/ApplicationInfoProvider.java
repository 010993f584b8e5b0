package unnamed;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;

// This app's manifest meta-data (null when the manifest declares none).
public final class ApplicationInfoProvider {
    public final Bundle metaData;

    public ApplicationInfoProvider(MoshiBuilder packages) {
        ApplicationInfo info = MoshiBuilder.build(packages);
        this.metaData = info != null ? info.metaData : null;
    }
}
