/*
 * Stand-in for the game's engine, which is not rebuilt here. The real engine is the native
 * library that draws the game and calls com.daldavel.wrapper.WrapperUserDefined; this one only
 * implements the native method that the bridge calls back, printing the market type it got.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_daldavel_wrapper_WrapperUserDefined_MarketSelectCallback(JNIEnv *env, jclass cls, jint type)
{
	fprintf(stderr, "MarketSelectCallback(%d)\n", (int) type);
	fflush(stderr);
}
