/*
 * Stand-in for the native game library (the C++ engine is not rebuilt): it implements the club
 * screen's three native callbacks by printing their names through System.out.
 */
#include <jni.h>

static void printName(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
    jobject out = (*env)->GetStaticObjectField(env, system, outField);
    jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, name));
}

JNIEXPORT void JNICALL Java_com_quanevo_dominiclub_DCActivity_onLoginCallback(JNIEnv *env, jobject self) {
    printName(env, "onLoginCallback");
}

JNIEXPORT void JNICALL Java_com_quanevo_dominiclub_DCActivity_onRegistrationCallback(JNIEnv *env, jobject self) {
    printName(env, "onRegistrationCallback");
}

JNIEXPORT void JNICALL Java_com_quanevo_dominiclub_DCActivity_onDominiClubClosedCallback(JNIEnv *env, jobject self) {
    printName(env, "onDominiClubClosedCallback");
}
