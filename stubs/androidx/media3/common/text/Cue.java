// Stand-in for androidx.media3.common.text.Cue: a text or bitmap cue with its layout, built by Cue.Builder.
package androidx.media3.common.text;

import android.graphics.Bitmap;

public final class Cue {
    /** An unset position, line, size or text size. */
    public static final float DIMEN_UNSET = -Float.MAX_VALUE;
    /** An unset type or anchor. */
    public static final int TYPE_UNSET = Integer.MIN_VALUE;

    public final CharSequence text;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float size;
    public final float bitmapHeight;
    public final float textSize;
    public final int textSizeType;
    public final int verticalType;

    private Cue(Builder builder) {
        this.text = builder.text;
        this.bitmap = builder.bitmap;
        this.line = builder.line;
        this.lineType = builder.lineType;
        this.lineAnchor = builder.lineAnchor;
        this.position = builder.position;
        this.positionAnchor = builder.positionAnchor;
        this.size = builder.size;
        this.bitmapHeight = builder.bitmapHeight;
        this.textSize = builder.textSize;
        this.textSizeType = builder.textSizeType;
        this.verticalType = builder.verticalType;
    }

    public static final class Builder {
        private CharSequence text;
        private Bitmap bitmap;
        private float line = DIMEN_UNSET;
        private int lineType = TYPE_UNSET;
        private int lineAnchor = TYPE_UNSET;
        private float position = DIMEN_UNSET;
        private int positionAnchor = TYPE_UNSET;
        private float size = DIMEN_UNSET;
        private float bitmapHeight = DIMEN_UNSET;
        private float textSize = DIMEN_UNSET;
        private int textSizeType = TYPE_UNSET;
        private int verticalType = TYPE_UNSET;

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder setLine(float line, int lineType) {
            this.line = line;
            this.lineType = lineType;
            return this;
        }

        public Builder setLineAnchor(int lineAnchor) {
            this.lineAnchor = lineAnchor;
            return this;
        }

        public Builder setPosition(float position) {
            this.position = position;
            return this;
        }

        public Builder setPositionAnchor(int positionAnchor) {
            this.positionAnchor = positionAnchor;
            return this;
        }

        public Builder setSize(float size) {
            this.size = size;
            return this;
        }

        public Builder setBitmapHeight(float bitmapHeight) {
            this.bitmapHeight = bitmapHeight;
            return this;
        }

        public Builder setTextSize(float textSize, int textSizeType) {
            this.textSize = textSize;
            this.textSizeType = textSizeType;
            return this;
        }

        public Builder setVerticalType(int verticalType) {
            this.verticalType = verticalType;
            return this;
        }

        /**
         * Unlike media3, which rejects a cue that has neither text nor bitmap or has both, this
         * stub builds the cue without that check.
         */
        public Cue build() {
            return new Cue(this);
        }
    }
}
