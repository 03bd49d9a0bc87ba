#include <jni.h>

// The backend's base URL and the AES IV and key: settings of pom.xml, handed in by the build.

extern "C" JNIEXPORT jstring JNICALL
Java_com_evvavan_videossongs_Classes_GetServices_APi_1cpp(JNIEnv *env, jclass) {
    return env->NewStringUTF(BASE_URL);
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_evvavan_videossongs_Classes_GetServices_ADS_1URL(JNIEnv *env, jclass) {
    return env->NewStringUTF(BASE_URL);
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_evvavan_videossongs_Scripting_key11(JNIEnv *env, jclass) {
    return env->NewStringUTF(CRYPT_IV);
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_evvavan_videossongs_Scripting_key22(JNIEnv *env, jclass) {
    return env->NewStringUTF(CRYPT_KEY);
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_evvavan_videossongs_Scripting_1url_key1(JNIEnv *env, jclass) {
    return env->NewStringUTF(CRYPT_IV);
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_evvavan_videossongs_Scripting_1url_key2(JNIEnv *env, jclass) {
    return env->NewStringUTF(CRYPT_KEY);
}
