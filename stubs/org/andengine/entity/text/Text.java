// Stand-in for the game engine's Text, written for this project: a shape holding a text, sized by measuring it with its font.
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Shape {

    private final CharSequence mText;

    public Text(float x, float y, Font font, CharSequence text, VertexBufferObjectManager vbom) {
        super(x, y, font.getPaint().measureText(text, 0, text.length()), font.getPaint().getFontSpacing());
        mText = text;
    }

    public CharSequence getText() { return mText; }
}
