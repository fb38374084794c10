/*
 * Sets up an AndEngine game activity whose screen holds a banner ad and the game's render surface
 * in one layout, and leaves resource loading and scene creation to subclasses. onSetContentView
 * installs the layout, starts a banner request through the shared advertising helper and attaches
 * the rendering view. The banner is put into its container only after an ad has loaded, from the
 * listener callback.
 */
package com.renbetia.apps.maze.common;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.renbetia.apps.maze.R;
import com.renbetia.apps.maze.advertising.MazeAdvertising;

import java.io.IOException;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

public abstract class MazeBaseActivity extends SimpleBaseGameActivity {
    // ===========================================================
    // Fields
    // ===========================================================
    protected AdView adView;

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================
    @Override
    protected abstract void onCreateResources() throws IOException;

    @Override
    protected abstract Scene onCreateScene();
    // ===========================================================
    // Methods
    // ===========================================================

    @Override
    protected void onSetContentView() {
        super.onSetContentView();
        // Setting this layout discards whatever content view the superclass installed, so a render
        // surface is created again below and placed inside this layout.
        this.setContentView(R.layout.main_layout);
        final FrameLayout adFrameLayout = this.findViewById(R.id.advertising_container);
        //initialize Admob for this activity
        MazeAdvertising.getInstance().initializeAdmobGeneral(this);
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Consts.ADMOB_BANNER_ID);
        final AdRequest adRequest = MazeAdvertising.getInstance().getAdRequest();
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                try {
                    int count = adFrameLayout.getChildCount();
                    // Children after index 0 are removed so that only the first child stays before
                    // the banner is added.
                    if (count > 1) {
                        for (int i = 0; i < count; i++) {
                            if (i != 0) {
                                adFrameLayout.removeViewAt(i);
                            }
                        }
                    }
                } catch (Exception e){
                    Debug.d("Ads", "Cant remove child from framelayout");
                }
                try {
                    // If the banner view already has a parent, as on a later load, addView throws
                    // and the failure is only logged.
                    adFrameLayout.addView(adView);
                } catch (Exception e){
                    Debug.d("Ads", "Cant add admob banner view");
                }
            }
        });
        adView.loadAd(adRequest);

        // A fresh surface is bound to this activity's engine, with the activity as its renderer
        // listener, and then placed in the content container, so the game draws in the same layout
        // as the ad container.
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        this.mRenderSurfaceView.setRenderer(this.mEngine, this);

        final FrameLayout contentContainer = this.findViewById(R.id.content_container);
        contentContainer.addView(this.mRenderSurfaceView);
    }

}
