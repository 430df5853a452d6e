/* native-lib: the query fragments that the adapters append to their transfer calls, URL-safe Base64.
   This build holds none of its own, so each call returns an empty fragment. */
#include <jni.h>

static jstring fragment(JNIEnv *env) { return (*env)->NewStringUTF(env, ""); }

JNIEXPORT jstring JNICALL Java_com_dralatro_epay_adapter_AEPSBanificiaryListAdapter_come(JNIEnv *env, jobject self) { return fragment(env); }
JNIEXPORT jstring JNICALL Java_com_dralatro_epay_adapter_AEPSBanificiaryListAdapter_void_11(JNIEnv *env, jobject self) { return fragment(env); }
JNIEXPORT jstring JNICALL Java_com_dralatro_epay_adapter_BanificiaryListAdapter_come(JNIEnv *env, jobject self) { return fragment(env); }
JNIEXPORT jstring JNICALL Java_com_dralatro_epay_adapter_BanificiaryListAdapter_void_11(JNIEnv *env, jobject self) { return fragment(env); }
