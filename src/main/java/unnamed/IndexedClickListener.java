package unnamed;

import android.content.Context;
import android.view.View;

// A click on an element's view is the element's click. kind is the caller's index.
public final class IndexedClickListener implements View.OnClickListener {
    public final BillboardElement element;
    public final Context context;

    public IndexedClickListener(BillboardElement element, int kind, Context context) {
        this.element = element;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        element.onClick(context);
    }
}
