// Stand-in for the game engine's Entity, written for this project: a scene-tree node with position, size, scale and offset centre, updating its modifiers, handlers and children.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;

public class Entity implements IEntity {

    private float mX, mY;
    private final float mWidth, mHeight;
    private float mScaleX = 1, mScaleY = 1;
    private float mOffsetCenterX = 0.5f, mOffsetCenterY = 0.5f;
    private float mRotation;
    private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
    private boolean mVisible = true;
    private Entity mParent;
    private final List<Entity> mChildren = new ArrayList<>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final List<IEntityModifier> mEntityModifiers = new ArrayList<>();

    public Entity() { this(0, 0, 0, 0); }

    public Entity(float x, float y, float width, float height) {
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
    }

    @Override public float getX() { return mX; }
    @Override public float getY() { return mY; }
    @Override public void setX(float x) { mX = x; }
    public void setY(float y) { mY = y; }

    @Override
    public void setPosition(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }
    public float getScaleX() { return mScaleX; }
    public float getScaleY() { return mScaleY; }
    public void setScale(float scale) { setScale(scale, scale); }

    public void setScale(float scaleX, float scaleY) {
        mScaleX = scaleX;
        mScaleY = scaleY;
    }

    public void setOffsetCenter(float offsetCenterX, float offsetCenterY) {
        mOffsetCenterX = offsetCenterX;
        mOffsetCenterY = offsetCenterY;
    }

    @Override public void setRotation(float rotation) { mRotation = rotation; }
    public void setAlpha(float alpha) { mAlpha = alpha; }

    public void setColor(float red, float green, float blue) {
        mRed = red;
        mGreen = green;
        mBlue = blue;
    }

    public boolean isVisible() { return mVisible; }
    public void setVisible(boolean visible) { mVisible = visible; }

    // Centre in the parent's coordinates; scaling is about this point.
    public float getCenterX() { return mX + (0.5f - mOffsetCenterX) * mWidth; }
    public float getCenterY() { return mY + (0.5f - mOffsetCenterY) * mHeight; }

    public boolean contains(float x, float y) {
        return Math.abs(x - getCenterX()) <= Math.abs(mWidth * mScaleX) / 2
                && Math.abs(y - getCenterY()) <= Math.abs(mHeight * mScaleY) / 2;
    }

    public float[] convertParentToLocal(float x, float y) {
        return new float[]{mWidth / 2 + (x - getCenterX()) / mScaleX, mHeight / 2 + (y - getCenterY()) / mScaleY};
    }

    // A scene calls this for a touch on this registered touch area; true takes the touch.
    public boolean onAreaTouched(TouchEvent event, float localX, float localY) { return false; }
    public Entity getParent() { return mParent; }

    /**
     * Attaching a child that already has a parent just re-parents it here and leaves it in the old
     * parent's child list; the engine's Entity throws IllegalStateException instead.
     */
    public void attachChild(Entity child) {
        child.mParent = this;
        mChildren.add(child);
    }

    public boolean detachChild(Entity child) {
        if (mChildren.remove(child)) {
            child.mParent = null;
            return true;
        }
        return false;
    }

    @Override
    public void detachSelf() {
        if (mParent != null) {
            mParent.detachChild(this);
        }
    }

    public int getChildCount() { return mChildren.size(); }
    public Entity getChildByIndex(int index) { return mChildren.get(index); }
    public void registerUpdateHandler(IUpdateHandler updateHandler) { mUpdateHandlers.add(updateHandler); }

    public void registerEntityModifier(IEntityModifier entityModifier) {
        mEntityModifiers.add(entityModifier);
    }

    public void onUpdate(float secondsElapsed) {
        for (IEntityModifier modifier : new ArrayList<>(mEntityModifiers)) {
            modifier.onUpdate(secondsElapsed, this);
            if (modifier.isFinished()) {
                mEntityModifiers.remove(modifier);
            }
        }
        for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) {
            handler.onUpdate(secondsElapsed);
        }
        for (Entity child : new ArrayList<>(mChildren)) {
            if (child.mParent == this) {
                child.onUpdate(secondsElapsed);
            }
        }
    }
}
