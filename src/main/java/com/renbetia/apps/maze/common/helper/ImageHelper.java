/*
 * Returns the resource ids of the drawables whose full resource name contains "prankimage". It
 * reads every public static field of the drawable id class by reflection, then resolves each id to
 * its name through the given context and keeps only the ids whose name matches.
 */
package com.renbetia.apps.maze.common.helper;

import android.content.Context;

import com.renbetia.apps.maze.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class ImageHelper {

    public static ArrayList<Integer> getDrawableList(Context context){
        ArrayList<Integer> drawableList = new ArrayList<>();
        final Field[] drawables = R.drawable.class.getFields();
        final ArrayList<Integer> resourceList = new ArrayList<>();
        for (int i = 0; i < drawables.length; i++) {
            try {
                resourceList.add(drawables[i].getInt(null));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (resourceList.size() > 0){
            for (Integer item : resourceList) {
                // With a null context nothing passes this check, so the result is an empty list.
                if (context != null && context.getResources().getResourceName(item).contains("prankimage")){
                    drawableList.add(item);
                }
            }
        }
        return drawableList;
    }

}
