package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import ir.tapsell.mediation.R;

/**
 * Keeps the user's consent in the app's preferences and asks for it with the consent dialog.
 */
public final class ConsentManager {
    private final SharedPreferences preferences;
    private Dialog dialog;

    public ConsentManager(Context context) {
        preferences = context.getSharedPreferences("tapsell_mediation_consent", Context.MODE_PRIVATE);
        ConsentStore.status = ConsentType.valueOf(preferences.getString("consent", ConsentType.UNKNOWN.name()));
    }

    public Consent createConsent(ConsentType type) {
        return new Consent(type);
    }

    // Shows the dialog on the activity unless one is showing on a live activity; an answer is stored at once.
    public void showConsent(Activity activity, Object consent) {
        if (dialog != null && dialog.isShowing() && !dialog.getOwnerActivity().isDestroyed()) {
            return;
        }
        Consent asked = (Consent) consent;
        Dialog shown = new Dialog(activity);
        shown.setOwnerActivity(activity);
        shown.setContentView(R.layout.dialog_user_consent);
        shown.findViewById(R.id.tvYes).setOnClickListener(view -> answer(shown, asked, ConsentType.GIVEN));
        shown.findViewById(R.id.tvNo).setOnClickListener(view -> answer(shown, asked, ConsentType.DENIED));
        dialog = shown;
        shown.show();
    }

    private void answer(Dialog shown, Consent asked, ConsentType type) {
        asked.type = type;
        update(type);
        shown.dismiss();
    }

    public void update(ConsentType type) {
        ConsentStore.status = type;
        preferences.edit().putString("consent", type.name()).apply();
    }

    // One request for consent and, once the user answered, the answer.
    public static final class Consent {
        public volatile ConsentType type;

        Consent(ConsentType type) {
            this.type = type;
        }
    }
}
