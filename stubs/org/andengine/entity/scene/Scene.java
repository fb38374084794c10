// Stand-in for the game engine's Scene, written for this project: the root entity with background, child scene, touch areas and touch listener.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

/**
 * Offers a touch first to the child scene in its coordinates, then to touch areas from last
 * registered to first over a copy of the list, then to the listener; updates reach the child scene
 * too.
 */
public class Scene extends Entity {

    private final Background mBackground = new Background();
    private final List<Entity> mTouchAreas = new ArrayList<>();
    private Scene mChildScene;
    private IOnSceneTouchListener mOnSceneTouchListener;

    public Background getBackground() { return mBackground; }
    public Scene getChildScene() { return mChildScene; }
    public void setChildScene(Scene childScene) { mChildScene = childScene; }
    public void registerTouchArea(Entity touchArea) { mTouchAreas.add(touchArea); }
    public void unregisterTouchArea(Entity touchArea) { mTouchAreas.remove(touchArea); }
    public void clearTouchAreas() { mTouchAreas.clear(); }

    public void setOnSceneTouchListener(IOnSceneTouchListener onSceneTouchListener) {
        mOnSceneTouchListener = onSceneTouchListener;
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        super.onUpdate(secondsElapsed);
        if (mChildScene != null) {
            mChildScene.onUpdate(secondsElapsed);
        }
    }

    // The event is in this scene's own coordinates; a child scene gets it in its own.
    public boolean onSceneTouchEvent(TouchEvent event) {
        if (mChildScene != null) {
            final float[] local = mChildScene.convertParentToLocal(event.getX(), event.getY());
            if (mChildScene.onSceneTouchEvent(new TouchEvent(local[0], local[1], event.getAction()))) {
                return true;
            }
        }
        final List<Entity> touchAreas = new ArrayList<>(mTouchAreas);
        for (int i = touchAreas.size() - 1; i >= 0; i--) {
            final Entity area = touchAreas.get(i);
            if (area.contains(event.getX(), event.getY())) {
                final float[] local = area.convertParentToLocal(event.getX(), event.getY());
                if (area.onAreaTouched(event, local[0], local[1])) {
                    return true;
                }
            }
        }
        return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, event);
    }
}
