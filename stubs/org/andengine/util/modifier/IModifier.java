// Stand-in for the game engine's IModifier, written for this project: a change applied to an item over time, with start and finish callbacks.
package org.andengine.util.modifier;

public interface IModifier<T> {

    interface IModifierListener<T> {
        void onModifierStarted(IModifier<T> modifier, T item);

        void onModifierFinished(IModifier<T> modifier, T item);
    }

    void onUpdate(float secondsElapsed, T item);

    boolean isFinished();

    void reset();
}
