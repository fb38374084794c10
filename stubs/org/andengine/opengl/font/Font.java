// Stand-in for the game engine's Font, written for this project: a typeface, size and colour (a Paint to measure texts) and the texture its glyphs would use.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {

    private final ITexture mTexture;
    private final Paint mPaint = new Paint();

    public Font(FontManager fontManager, ITexture texture, Typeface typeface, float size, boolean antiAlias, int color) {
        mTexture = texture;
        mPaint.setTypeface(typeface);
        mPaint.setTextSize(size);
        mPaint.setAntiAlias(antiAlias);
        mPaint.setColor(color);
    }

    public void load() { mTexture.load(); }
    public void unload() { mTexture.unload(); }
    public ITexture getTexture() { return mTexture; }
    public Paint getPaint() { return mPaint; }
}
