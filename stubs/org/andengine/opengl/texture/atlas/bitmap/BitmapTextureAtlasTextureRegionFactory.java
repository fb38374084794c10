// Stand-in for the game engine's BitmapTextureAtlasTextureRegionFactory, written for this project: adds a drawable resource to an atlas and returns its region.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {

    public static TextureRegion createFromResource(BitmapTextureAtlas atlas, Context context, int drawableResourceId) {
        final ResourceSource source = new ResourceSource(context.getResources(), drawableResourceId);
        atlas.addTextureAtlasSource(source);
        // The region gets only a size and no position, since this stub places no source in the
        // atlas; the engine's regions also record where their source sits in the atlas.
        return new TextureRegion(atlas, source.getTextureWidth(), source.getTextureHeight());
    }

    private static final class ResourceSource implements IBitmapTextureAtlasSource {

        private final Resources mResources;
        private final int mResourceId;
        private int mWidth, mHeight;

        ResourceSource(Resources resources, int resourceId) {
            mResources = resources;
            mResourceId = resourceId;
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try {
                BitmapFactory.decodeResource(resources, resourceId, options);
                mWidth = Math.max(0, options.outWidth);
                mHeight = Math.max(0, options.outHeight);
            } catch (RuntimeException e) {
                // An unreadable resource is reported to the atlas listener when the atlas loads.
            }
        }

        @Override public int getTextureWidth() { return mWidth; }
        @Override public int getTextureHeight() { return mHeight; }

        @Override
        public Bitmap onLoadBitmap() {
            return BitmapFactory.decodeResource(mResources, mResourceId);
        }

        @Override
        public String toString() {
            return "drawable resource 0x" + Integer.toHexString(mResourceId);
        }
    }
}
