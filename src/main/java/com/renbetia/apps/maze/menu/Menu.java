/*
 * Builds and removes a main menu on an AndEngine scene. drawMenu loads three asset textures and a
 * font, attaches a background, play and settings buttons and a title, then shows the ad view on
 * the UI thread. The play button removes its own touch area and forwards the tap to a
 * PlayButtonListener. The settings button opens a SettingsDialog and registers its touch area
 * again when this object, as the dialog's listener, hears it closed. hideMenu removes the touch
 * areas, detaches the entities on the update thread and unloads the textures and font.
 */
package com.renbetia.apps.maze.menu;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.renbetia.apps.maze.R;
import com.renbetia.apps.maze.common.Consts;
import com.renbetia.apps.maze.helper.ResourceHelper;
import com.renbetia.apps.maze.menu.dialog.SettingsDialog;
import com.renbetia.apps.maze.menu.dialog.SettingsDialogListener;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class Menu implements SettingsDialogListener {

	private SimpleBaseGameActivity activity;
	/**
	 * Starts true and is changed only through setActive; nothing in this class reads it.
	 */
	private boolean isActive = true;
	private Scene scene;

	// resources
	private ITextureRegion backgroundTextureRegion;
	private ITextureRegion playButtonTextureRegion;
	private ITextureRegion settingsButtonTextureRegion;
	private Font titleTextFont;

	// listeners
	private PlayButtonListener playButtonListener;

	// sprites + texts
	private Sprite spriteBackground;
	private ButtonSprite spritePlayButton;
	private ButtonSprite spriteSettingsButton;
	private Text titleText;

	private AdView adView;

	public Menu(Scene pScene, SimpleBaseGameActivity pActivity, AdView pAdView) {
		scene = pScene;
		activity = pActivity;
		adView = pAdView;
	}

	/**
	 * Textures are created first because every sprite needs its region. The background is attached
	 * before the buttons and title, so AndEngine, which draws children in attach order, draws it
	 * underneath them.
	 */
	private void init() {
		if (activity != null && activity.getTextureManager() != null
				&& activity.getEngine() != null) {
			createResources();
			createBackground();
			createPlayButton();
			createSettingsButton();
			createTitle();
			// Android views may only be changed on the UI thread, so the ad view is shown from
			// there rather than from the thread running init.
			activity.runOnUiThread(new Runnable() {

				public void run() {
					if (adView != null) {
						adView.setVisibility(View.VISIBLE);
						adView.setEnabled(true);
					}
				}
			});
		}
	}

	private void createResources() {
		ITexture bgTexture = null;
		ITexture playButtonTexture = null;
		ITexture settingsButtonTexture = null;
		// get resources from assets folder
		if (activity != null && activity.getTextureManager() != null
				&& activity.getEngine() != null) {
			// Any exception is swallowed. If the second texture fails, the background still loads
			// while the play and settings regions are not assigned, so those buttons get a null
			// region.
			try {
				bgTexture = new AssetBitmapTexture(
						activity.getTextureManager(), activity.getAssets(),
						"gfx/lvl0.jpg");
				playButtonTexture = new AssetBitmapTexture(
						activity.getTextureManager(), activity.getAssets(),
						"gfx/play_button.png");
				settingsButtonTexture = new AssetBitmapTexture(
						activity.getTextureManager(), activity.getAssets(),
						"gfx/settings_button.png");
			} catch (Exception e) {
			}
		}

		// load resources
		if (bgTexture != null) {
			// The region spans the whole texture; load then queues the texture for upload to the
			// GPU.
			backgroundTextureRegion = TextureRegionFactory
					.extractFromTexture(bgTexture);
			bgTexture.load();
		}
		if (playButtonTexture != null) {
			playButtonTextureRegion = TextureRegionFactory
					.extractFromTexture(playButtonTexture);
			playButtonTexture.load();
		}
		if (settingsButtonTexture != null) {
			settingsButtonTextureRegion = TextureRegionFactory
					.extractFromTexture(settingsButtonTexture);
			settingsButtonTexture.load();
		}
	}

	private void createPlayButton() {
		if (scene != null && activity != null && activity.getEngine() != null) {
			// create button sprite
			spritePlayButton = new ButtonSprite(Consts.CENTER_X, Consts.CENTER_Y,
					playButtonTextureRegion,
					activity.getVertexBufferObjectManager());
			spritePlayButton
					.setOnClickListener(new ButtonSprite.OnClickListener() {

						public void onClick(ButtonSprite pButtonSprite,
								float pTouchAreaLocalX, float pTouchAreaLocalY) {
							// Removing the touch area before calling the listener stops repeated
							// taps from starting play twice. The listener must be set before the
							// first tap, since it is called without a check.
							scene.unregisterTouchArea(spritePlayButton);
							playButtonListener.onPlayButtonClicked();
						}
					});
			// At scale 0.5 the button is drawn at half its texture size, around its centre.
			spritePlayButton.setScale(0.5f);
			scene.registerTouchArea(spritePlayButton);
			scene.attachChild(spritePlayButton);
		}
	}

	private void createSettingsButton() {
		if (scene != null && activity != null && activity.getEngine() != null) {
			spriteSettingsButton = new ButtonSprite(600, 240,
					settingsButtonTextureRegion,
					activity.getVertexBufferObjectManager());
			spriteSettingsButton.setScale(0.5f);
			spriteSettingsButton
					.setOnClickListener(new ButtonSprite.OnClickListener() {

						public void onClick(ButtonSprite pButtonSprite,
								float pTouchAreaLocalX, float pTouchAreaLocalY) {
							// The dialog is a support fragment, so it is shown on the UI thread
							// and skipped while the activity is finishing.
							activity.runOnUiThread(new Runnable() {

								public void run() {
									if (activity != null
											&& !activity.isFinishing()) {
										// The settings button stays untouchable until
										// onSettingsDialogClosed registers it again.
										scene.unregisterTouchArea(spriteSettingsButton);
										SettingsDialog dialog = SettingsDialog
												.newInstance();
										dialog.show(
												activity
														.getSupportFragmentManager(),
												null);
										dialog.setSettingsDialogListener(Menu.this);
									}
								}
							});
						}
					});
			scene.registerTouchArea(spriteSettingsButton);
			scene.attachChild(spriteSettingsButton);
		}
	}

	private void createBackground() {
		if (activity != null && activity.getEngine() != null && scene != null) {
			spriteBackground = new Sprite(Consts.CENTER_X, Consts.CENTER_Y,
					backgroundTextureRegion,
					activity.getVertexBufferObjectManager());
			scene.attachChild(spriteBackground);
		}
	}

	private void createTitle() {
		if (activity != null && activity.getEngine() != null && scene != null) {
			// The base path is static, so it also applies to later FontFactory asset loads
			// anywhere in the app.
			FontFactory.setAssetBasePath("fonts/");
			BitmapTextureAtlas fontAtlas = new BitmapTextureAtlas(activity
					.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
			if (activity.getFontManager() != null) {
				titleTextFont = FontFactory.createFromAsset(activity
						.getFontManager(), fontAtlas, activity.getAssets(),
						"hombre.ttf", 80, true, activity.getResources()
								.getColor(R.color.mazeblue));
				titleTextFont.load();
				titleText = new Text(400, 400, titleTextFont, activity
						.getResources().getString(R.string.menu_title), activity
						.getVertexBufferObjectManager());
				scene.attachChild(titleText);
			}
		}
	}

	/**
	 * The detach is queued on the engine's update thread so the scene graph is not changed during
	 * a frame. The null check covers entities that were never created because init's guard failed.
	 */
	private void detachSprite(final Shape sprite) {
		// detach on the update thread
		activity.runOnUpdateThread(new Runnable() {

			public void run() {
				if (sprite != null) {
					sprite.detachSelf();
				}
			}
		});
	}

	public void drawMenu() {
		init();
	}

	/**
	 * Touch areas are removed at once, so no tap reaches the buttons while their detach is still
	 * waiting on the update thread.
	 */
	public void hideMenu() {
		if (scene != null) {
			scene.unregisterTouchArea(spritePlayButton);
			scene.unregisterTouchArea(spriteSettingsButton);
		}
		detachSprite(spritePlayButton);
		detachSprite(spriteBackground);
		detachSprite(spriteSettingsButton);
		detachSprite(titleText);
		unloadResources();
	}

	private void unloadResources() {
		// unload textures
		ResourceHelper.unloadResource(backgroundTextureRegion);
		// These fields are cleared after unloading. The font is unloaded, but titleTextFont is
		// kept.
		backgroundTextureRegion = null;
		ResourceHelper.unloadResource(playButtonTextureRegion);
		playButtonTextureRegion = null;
		ResourceHelper.unloadResource(settingsButtonTextureRegion);
		settingsButtonTextureRegion = null;
		// Calling drawMenu again builds a new font, so keeping the old reference is harmless.
		if (titleTextFont != null && titleTextFont.getTexture() != null) {
			titleTextFont.unload();
		}
	}

	public void setPlayButtonListener(PlayButtonListener pPlayButtonListener) {
		playButtonListener = pPlayButtonListener;
	}

	public boolean isActive() {
		return isActive;
	}

	public void setActive(boolean pIsActive) {
		isActive = pIsActive;
	}

	// Inner Interfaces

	public interface PlayButtonListener {
		public void onPlayButtonClicked();
	}

	/**
	 * Called by SettingsDialog when it closes; it undoes the unregister done when the dialog
	 * opened.
	 */
	public void onSettingsDialogClosed() {
		if (scene != null) {
			scene.registerTouchArea(spriteSettingsButton);
		}
	}
}
