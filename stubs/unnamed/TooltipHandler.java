// Stand-in for appcompat's TooltipCompatHandler (before API 26): shows the tooltip text in a popup
// next to the view on a long click, and hides it when the view is hovered out or another one shows.
package unnamed;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class TooltipHandler implements View.OnLongClickListener, View.OnHoverListener {
    public static TooltipHandler pendingHandler;
    public static TooltipHandler activeHandler;

    public final View anchor;
    private final CharSequence text;
    private final Runnable showRunnable = this::show;
    private PopupWindow popup;

    public TooltipHandler(View anchor, CharSequence text) {
        this.anchor = anchor;
        this.text = text;
        anchor.setOnLongClickListener(this);
        anchor.setOnHoverListener(this);
    }

    // The handler whose tooltip waits to show on hover; a new one cancels the previous wait.
    public static void setPendingHandler(TooltipHandler handler) {
        if (pendingHandler != null) {
            pendingHandler.anchor.removeCallbacks(pendingHandler.showRunnable);
        }
        pendingHandler = handler;
        if (handler != null) {
            handler.anchor.postDelayed(handler.showRunnable, 500L);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        show();
        return true;
    }

    @Override
    public boolean onHover(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
            setPendingHandler(this);
        } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
            if (pendingHandler == this) {
                setPendingHandler(null);
            }
            hide();
        }
        return false;
    }

    private void show() {
        if (!anchor.isAttachedToWindow()) {
            return;
        }
        setPendingHandler(null);
        if (activeHandler != null) {
            activeHandler.hide();
        }
        activeHandler = this;
        TextView view = new TextView(anchor.getContext());
        view.setText(text);
        popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAsDropDown(anchor, 0, 0, Gravity.CENTER_HORIZONTAL);
    }

    public void hide() {
        if (activeHandler == this) {
            activeHandler = null;
        }
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
        anchor.removeCallbacks(showRunnable);
    }
}
