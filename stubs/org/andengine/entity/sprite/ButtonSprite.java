// Stand-in for the game engine's ButtonSprite, written for this project: a sprite that, as a touch area, clicks on a down followed by an up on it.
package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends Sprite {

    public interface OnClickListener {
        void onClick(ButtonSprite buttonSprite, float touchAreaLocalX, float touchAreaLocalY);
    }

    private OnClickListener mOnClickListener;
    private boolean mPressed;

    public ButtonSprite(float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vbom) {
        super(x, y, textureRegion, vbom);
    }

    public void setOnClickListener(OnClickListener onClickListener) { mOnClickListener = onClickListener; }

    @Override
    public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
        if (event.isActionDown()) {
            mPressed = true;
        } else if (event.isActionUp() && mPressed) {
            mPressed = false;
            if (mOnClickListener != null) {
                mOnClickListener.onClick(this, localX, localY);
            }
        }
        return true;
    }
}
