/*
 * Static pass-through to Notification.MessagingStyle.addHistoricMessage that returns the same
 * style for chaining.
 */
package unnamed;

import android.app.Notification;

public abstract class MessagingStyleHelper {
	public static Notification.MessagingStyle addHistoricMessage(Notification.MessagingStyle style, Notification.MessagingStyle.Message message) {
		return style.addHistoricMessage(message);
	}
}
