/*
 * Stand-in for the app's native library libtinyvpn, which is not in the repository.
 * util.helper.protect(String) is its one JNI method; this stand-in returns its argument
 * unchanged, so the hidden strings stay hidden.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_util_helper_protect(JNIEnv *env, jclass cls, jstring text) {
    return text;
}
