/*
 * Loads and releases the game's graphics and its scream sound from the app's assets, and keeps the
 * latest of each in one shared instance. Each texture getter decodes an image file through the
 * given activity, loads it and stores the resulting region. The matching unload method releases it
 * through the resource helper and clears the field. The base game graphics are released together,
 * and each level image has its own unload method. The sound is created once and reused until
 * unloadScreamSound clears it, after which the next request creates it again.
 */
package com.renbetia.apps.maze.common;

import com.renbetia.apps.maze.helper.ResourceHelper;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.exception.SoundReleasedException;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

public class MazeTextureManager {

    /**
     * Created lazily by getInstance and never reset here, so the stored regions and sound are
     * shared by every caller.
     */
    private static MazeTextureManager mazeTextureManager;
    /**
     * Latest regions handed out by the getters; each getter overwrites its field and each unload
     * method clears it.
     */
    private ITextureRegion bubbleTextureRegion;
    private ITextureRegion goalTextureRegion;
    private ITextureRegion lvl1TextureRegion;
    private ITextureRegion lvl2TextureRegion;
    private ITextureRegion lvl3TextureRegion;
    private ITextureRegion lvl4TextureRegion;

    private ITextureRegion controlBaseTextureRegion;
    private ITextureRegion controlKnobTextureRegion;
    private ITextureRegion prankTextureRegion;
    private Sound screamSound;

    public static MazeTextureManager getInstance(){
        if (mazeTextureManager == null){
            mazeTextureManager = new MazeTextureManager();
        }
        return mazeTextureManager;
    }

    /**
     * Releases only the bubble, goal and both control graphics; the level images and the sound
     * have their own unload methods. Clearing each field means a later getter call with a null
     * activity returns null instead of a released region.
     */
    public void unloadBaseGameTextures() {
        ResourceHelper.unloadResource(bubbleTextureRegion);
        bubbleTextureRegion = null;

        ResourceHelper.unloadResource(goalTextureRegion);
        goalTextureRegion = null;

        ResourceHelper.unloadResource(controlBaseTextureRegion);
        controlBaseTextureRegion=null;

        ResourceHelper.unloadResource(controlKnobTextureRegion);
        controlKnobTextureRegion=null;
    }

    /**
     * Every call with a non-null activity decodes and loads a new texture and replaces the stored
     * region. With a null activity nothing is loaded and the last stored region, possibly null, is
     * returned. The goal and control getters below follow the same steps.
     */
    public ITextureRegion getBubbleTextureRegion(SimpleBaseGameActivity activity){
        ITexture texture = null;
        if (activity != null) {
            try {
                texture = new AssetBitmapTexture(activity.getTextureManager(), activity.getAssets(), "gfx/bubble.png");
            } catch (Exception e) {
                Debug.e(e);
            }
            // The region covers the whole texture; loading happens afterwards, and only when a
            // texture was created.
            bubbleTextureRegion = TextureRegionFactory.extractFromTexture(texture);
            if (texture != null) {
                texture.load();
            }
        }
        return bubbleTextureRegion;
    }

    public ITextureRegion getGoalTextureRegion(SimpleBaseGameActivity activity){
        ITexture texture = null;
        if (activity != null) {
            try {
                texture = new AssetBitmapTexture(activity.getTextureManager(), activity.getAssets(), "gfx/goal.png");
            } catch (Exception e) {
                Debug.e(e);
            }
            goalTextureRegion = TextureRegionFactory.extractFromTexture(texture);
            if (texture != null) {
                texture.load();
            }
        }
        return goalTextureRegion;
    }

    public ITextureRegion getControlBaseTextureRegion(SimpleBaseGameActivity activity) {
        ITexture texture = null;
        if (activity != null){
            try{
                texture = new AssetBitmapTexture(activity.getTextureManager(), activity.getAssets(),"gfx/touchBackground.png");
            }catch (Exception e){
                Debug.e(e);
            }
            controlBaseTextureRegion = TextureRegionFactory.extractFromTexture(texture);
            if (texture != null){
                texture.load();
            }
        }
        return controlBaseTextureRegion;
    }

    public ITextureRegion getControlKnobTextureRegion(SimpleBaseGameActivity activity){
        ITexture texture = null;
        if (activity != null){
            try{
                texture = new AssetBitmapTexture(activity.getTextureManager(), activity.getAssets(),"gfx/touchKnob.png");
            }catch (Exception e){
                Debug.e(e);
            }
            controlKnobTextureRegion = TextureRegionFactory.extractFromTexture(texture);
            if (texture != null){
                texture.load();
            }
        }
        return controlKnobTextureRegion;
    }

    /**
     * Unlike the base game getters, this one replaces the region only when the texture was
     * created. A failed decode therefore leaves the previous level four region in place and
     * returns it. The other level getters work the same way.
     */
    public ITextureRegion getLvl4TextureRegion(SimpleBaseGameActivity activity) {
        ITexture texture = null;
        if (activity != null){
            try{
                texture = new AssetBitmapTexture(activity.getTextureManager(), activity.getAssets(),"gfx/lvl4.png");
            }catch (Exception e){
                Debug.e(e);
            }
            if (texture != null){
                lvl4TextureRegion = TextureRegionFactory.extractFromTexture(texture);
                texture.load();
            }
        }
        return lvl4TextureRegion;
    }

    public void unloadLevel4Textures() {
        ResourceHelper.unloadResource(lvl4TextureRegion);
        lvl4TextureRegion=null;
    }

    public ITextureRegion getLvl3TextureRegion(SimpleBaseGameActivity activity) {
        ITexture texture = null;
        if (activity != null){
            try{
                texture = new AssetBitmapTexture(activity.getTextureManager(), activity.getAssets(),"gfx/lvl3.png");
            }catch (Exception e){
                Debug.e(e);
            }
            if (texture != null){
                lvl3TextureRegion = TextureRegionFactory.extractFromTexture(texture);
                texture.load();
            }
        }
        return lvl3TextureRegion;
    }

    public void unloadLevel3Textures() {
        ResourceHelper.unloadResource(lvl3TextureRegion);
        lvl3TextureRegion=null;
    }

    public ITextureRegion getLvl2TextureRegion(SimpleBaseGameActivity activity) {
        ITexture texture = null;
        if (activity != null){
            try{
                texture = new AssetBitmapTexture(activity.getTextureManager(), activity.getAssets(),"gfx/lvl2.png");
            }catch (Exception e){
                Debug.e(e);
            }
            if (texture != null){
                lvl2TextureRegion = TextureRegionFactory.extractFromTexture(texture);
                texture.load();
            }
        }
        return lvl2TextureRegion;
    }

    public void unloadLevel2Textures() {
        ResourceHelper.unloadResource(lvl2TextureRegion);
        lvl2TextureRegion=null;
    }

    public ITextureRegion getLvl1TextureRegion(SimpleBaseGameActivity activity) {
        ITexture texture = null;
        if (activity != null){
            try{
                texture = new AssetBitmapTexture(activity.getTextureManager(), activity.getAssets(),"gfx/lvl1.png");
            }catch (Exception e){
                Debug.e(e);
            }
            if (texture != null){
                lvl1TextureRegion = TextureRegionFactory.extractFromTexture(texture);
                texture.load();
            }
        }
        return lvl1TextureRegion;
    }

    public void unloadLevel1Textures() {
        ResourceHelper.unloadResource(lvl1TextureRegion);
        lvl1TextureRegion=null;
    }


    /**
     * Creates and caches the sound ahead of first use; the returned instance is not needed here.
     */
    public void preloadSound(SimpleBaseGameActivity activity){
        getScreamSound(activity);
    }

    public Sound getScreamSound(SimpleBaseGameActivity activity) {
        // The sound is built at most once while it is cached. A null activity, a missing engine or
        // a read failure leaves it null, and a later call tries again.
        if (screamSound == null && activity != null){
            // This sets the asset base path for the whole factory, so the file is read as
            // mfx/scream.mp3 and later loads through the factory also resolve against mfx/ unless
            // the path is changed.
            SoundFactory.setAssetBasePath("mfx/");
            try
            {
                if (activity.getEngine()!= null)  {
                    screamSound = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "scream.mp3");
                }
            }
            catch (final IOException e)
            {
                Debug.e(e);
            }
        }
        return screamSound;
    }

    public void unloadScreamSound() {
        if (screamSound != null){
            // A sound already released elsewhere is not released again, only cleared.
            if (!screamSound.isReleased()){
                try {
                    screamSound.release();
                } catch (SoundReleasedException e) {
                    Debug.e(e);
                }
            }
            // Cleared whether or not release succeeded, so the next getScreamSound call creates a
            // new sound.
            screamSound = null;

        }
    }
}
