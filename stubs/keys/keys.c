/* Stand-in for the app's missing native key library: returns empty strings; no key is written or decoded. */
#include <jni.h>

static jstring empty(JNIEnv *env) { return (*env)->NewStringUTF(env, ""); }

JNIEXPORT jstring JNICALL Java_ps_mtit_hokomati_network_RequestManager_getIK(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_ps_mtit_hokomati_network_RequestManager_getDK(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_ps_mtit_hokomati_network_RequestManager_getCK(JNIEnv *env, jobject self) { return empty(env); }
