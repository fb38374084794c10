/*
 * Static helpers that test whether an Android resource id resolves and that unload the texture
 * behind a texture region.
 */
package com.renbetia.apps.maze.helper;

import android.content.Context;
import android.content.res.Resources;

import org.andengine.opengl.texture.region.ITextureRegion;

public class ResourceHelper {
	
	private ResourceHelper() {}
	
	/**
	 * Tests existence by lookup: a thrown NotFoundException means false, and the returned name is
	 * discarded.
	 */
	public static boolean isResourceIdInResources(final Context context, int id) {
		try {
		   context.getResources().getResourceName(id);
		   return true;
		} catch (Resources.NotFoundException e) {
		   return false;
		}
	}
	
	public static void unloadResource(final ITextureRegion textureRegion) {
		if (textureRegion != null && textureRegion.getTexture() != null){
			textureRegion.getTexture().unload();
		}
	}
	
}
