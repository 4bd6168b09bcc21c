/*
 * Static helpers that hex-encode an MD5 digest, split a string on delimiter characters and format
 * the current time. The image loader first tries a cache file named from the URL's hash. On a
 * miss, it downloads the image with the shared HTTP client and sets it on the ImageView from the
 * UI thread.
 */
package com.daldavel.hub.rosemary;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.daldavel.hub.api.resource.LocalStorage;
import com.daldavel.hub.util.Util;

import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

public class RosemaryUtil {
	public static String makeMD5( String message ) {
		StringBuffer md5 = new StringBuffer();
		try {
			MessageDigest digest = MessageDigest.getInstance( "MD5" );
			digest.update( message.getBytes() );
			byte[] dataDigest = digest.digest();
			
			for( int i = 0; i < dataDigest.length; i++ ) {
				// Each byte becomes two lowercase hex digits, high nibble first, so byte 0x0a
				// gives "0a" with its leading zero kept and the digest gives 32 characters.
				md5.append( Integer.toString( (dataDigest[i] & 0xf0) >> 4, 16 ) );
				md5.append( Integer.toString( dataDigest[i] & 0xf, 16 ) );
			}
		} catch( NoSuchAlgorithmException ne ) {
			ne.printStackTrace();
		}
		// If MD5 is unavailable, the buffer is still empty and an empty string is returned.
		return md5.toString();
	}
	
	public static ArrayList<String> stringToArrayListByToken( String str, String token ) {
		ArrayList<String> returnArr = new ArrayList<String>();
		
		// Each character of token acts as a delimiter, and empty pieces are dropped, so "a,,b"
		// with "," yields [a, b].
		StringTokenizer stringTokenizer = new StringTokenizer( str, token, false );
		while( stringTokenizer.hasMoreTokens() ) {
			String item = stringTokenizer.nextToken();
			returnArr.add( item );
        }
		
		return returnArr;
	}
	
	public static String getCurrentTimeFormatted() {
		SimpleDateFormat formatter = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
		String returnStr = formatter.format( new Date() );
		System.out.println(returnStr);
		return returnStr;
	}
	
	public static Bitmap simpleImageLoader( Activity activity, final ImageView imageView, String imageUrl ) {
		// The cache file name is the decimal hashCode of the URL and may be negative, e.g.
		// "-12345".
		final String filename = String.valueOf( imageUrl.hashCode() );
		Bitmap decoded;
		
		File file = new File( LocalStorage.IMAGE_CACHE_DIR, filename );
		decoded = Util.decodeFile( file );
				
		if ( decoded == null ) {
			HttpGet request = new HttpGet( imageUrl );
			decoded = null;
			try {
				HttpResponse response = Rosemary.getThreadSafeClient().execute( request );
		        InputStream content = response.getEntity().getContent();
		        final Bitmap downloaded = BitmapFactory.decodeStream( content );
		        // Only a downloaded image is posted to the view, and a cache hit is simply
		        // returned to the caller.
		        activity.runOnUiThread( new Runnable() {	
					@Override
					public void run() {
						imageView.setImageBitmap( downloaded );
					}
				});
		        content.close();
		        decoded = downloaded;
			} catch( Exception e ) {
				e.printStackTrace();
			}
		}
		return decoded;
	}
	
	
}
