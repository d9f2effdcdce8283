/*
 * Stand-in for the program's own native library "native-lib" (absent from the tree), loaded by
 * com.dalsalor.common.utils.Esswww. It answers Esswww.stringFromJNI(Context, String) with a digest
 * of the string: 32 hex digits, FNV-1a 64 over the string's bytes followed by FNV-1a 64 over the
 * same bytes read backwards. No key is used and nothing is decoded. The build compiles it with gcc
 * into target/native/libnative-lib.so (pom.xml, execution "native-lib").
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <string.h>

#define FNV_OFFSET 0xcbf29ce484222325ULL
#define FNV_PRIME 0x100000001b3ULL

JNIEXPORT jstring JNICALL
Java_com_dalsalor_common_utils_Esswww_stringFromJNI(JNIEnv *env, jclass clazz, jobject context, jstring str)
{
    const char *bytes;
    size_t length, i;
    uint64_t forward = FNV_OFFSET, backward = FNV_OFFSET;
    char hex[33];

    (void) clazz;
    (void) context;
    if (str == NULL) {
        return NULL;
    }
    bytes = (*env)->GetStringUTFChars(env, str, NULL);
    if (bytes == NULL) {
        return NULL;
    }
    length = strlen(bytes);
    for (i = 0; i < length; i++) {
        forward = (forward ^ (unsigned char) bytes[i]) * FNV_PRIME;
        backward = (backward ^ (unsigned char) bytes[length - 1 - i]) * FNV_PRIME;
    }
    (*env)->ReleaseStringUTFChars(env, str, bytes);
    snprintf(hex, sizeof hex, "%016llx%016llx", (unsigned long long) forward, (unsigned long long) backward);
    return (*env)->NewStringUTF(env, hex);
}
