/*
 * Holds one image entry: a name, a bitmap and a click flag, defaulting to an empty name, a null
 * bitmap and true, each with a getter and setter, though the fields are also public.
 */
package com.dm.apps.copytextonscreen;

import android.graphics.Bitmap;

public class ImageItem {
    public String image_name="";
    public Bitmap bitmap=null;
    public boolean clickbool=true;

    public boolean getclickboolean() {
        return clickbool;
    }

    public void setclickboolean(boolean clickbool) {
        this.clickbool = clickbool;
    }
    public String getimage_name() {
        return image_name;
    }
    public void setimage_name(String image_name) {
        this.image_name= image_name;
    }
    public Bitmap getbitmap() {
        return bitmap;
    }
    public void setbitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

}
