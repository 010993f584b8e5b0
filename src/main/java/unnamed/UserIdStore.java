package unnamed;

// The user id the server gave this install, kept in the SDK's storage ("" until there is one).
public final class UserIdStore {
    private static final String KEY = "userId";

    public final ValueMap values = new ValueMap();
    private final AdKeyProvider storage;

    public UserIdStore(AdKeyProvider storage) {
        this.storage = storage;
        String saved = storage.prefs.getString(KEY, null);
        if (saved != null) {
            values.put(KEY, saved);
        }
    }

    public String getUserId() {
        Object userId = values.get(KEY);
        return userId instanceof String ? (String) userId : "";
    }

    public void setUserId(String userId) {
        values.put(KEY, userId);
        storage.put(KEY, userId);
    }
}
