/*
 * Declares a callback that receives a hard-cache bitmap with its cache file.
 */
package com.daldavel.hub.activity;

import android.graphics.Bitmap;

import java.io.File;

public interface ImageLoaderDelegate {
	Bitmap onReadyHardCacheImage( Bitmap bm, File cacheFile );
}
