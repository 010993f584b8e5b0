package unnamed;

// Small static helpers. traceSectionName: androidx tracing cuts section names to the platform limit.
public final class LayoutUtils {
    private LayoutUtils() {
    }

    public static int dpToPx(android.content.Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static String traceSectionName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
