/*
 * Shows an image from a URL. createView builds an empty ImageView with the scale type, optional
 * style and optional scale. appear does not show the element at once: it downloads and decodes the
 * image off the main thread, then on the main thread sets the bitmap and only then runs the base
 * appear with the callback. Any failure along the way is reported through onShowFailed instead.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import ir.tapsell.mediation.billboard.ad.draw.position.Position;
import ir.tapsell.mediation.billboard.ad.draw.size.Size;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;
import ir.tapsell.mediation.core.internal.TapsellException;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import kotlin.Unit;

// An image from a URL. It appears once downloaded; a failed download is a show failure.
public final class ImageElement extends ViewElement {
    public final String source;
    public final ScaleType scaleType;
    public final Style style;
    public final Scale scale;

    public ImageElement(String id, String adId, Size size, Position position, Visibility visibility, TriggerTime appearTrigger,
                        TriggerTime disappearTrigger, boolean mandatory, ClickInfo onClick, List children, String source,
                        ScaleType scaleType, Style style, Scale scale) {
        super(ElementType.IMAGE, id, adId, size, position, visibility, appearTrigger, disappearTrigger, mandatory, onClick, children);
        this.source = source;
        this.scaleType = scaleType;
        this.style = style;
        this.scale = scale;
    }

    @Override
    public View createView(Context context) {
        ImageView imageView = new ImageView(context);
        // scaleType is required; a null value throws NullPointerException here.
        imageView.setScaleType(scaleType.imageScaleType);
        if (style != null) {
            // The style is given 12 dp converted to pixels for the current display.
            style.applyTo(imageView, dpToPx(context, 12));
        }
        if (scale != null) {
            scale.applyTo(imageView);
        }
        return imageView;
    }

    @Override
    public void appear(Context context, FlutterCallbackTask callback) {
        // The core's thread limiter is used when it exists; otherwise the download falls back to
        // the SDK's background executor.
        ThreadLimiter loader = CoreHolder.threadLimiter;
        Runnable download = () -> {
            // try-with-resources closes the connection stream on success and on every exception.
            try (InputStream stream = new URL(source).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(stream);
                // decodeStream returns null for data that is not a decodable image; throwing sends
                // that case to the same failure path as a network error.
                if (bitmap == null) {
                    throw new TapsellException("Image could not be decoded: " + source);
                }
                MainThread.post(() -> {
                    // The base appear runs only after the bitmap is set, so the element never
                    // appears empty; if no ImageView exists, neither the bitmap nor appear
                    // happens.
                    if (view instanceof ImageView) {
                        ((ImageView) view).setImageBitmap(bitmap);
                        super.appear(context, callback);
                    }
                    return Unit.INSTANCE;
                });
            } catch (Exception e) {
                MainThread.post(() -> {
                    onShowFailed(new TapsellException("Unable to load billboard image.", e));
                    return Unit.INSTANCE;
                });
            }
        };
        if (loader != null) {
            loader.execute(download);
        } else {
            SdkExecutors.background.execute(download);
        }
    }
}
