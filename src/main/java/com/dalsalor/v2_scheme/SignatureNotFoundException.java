package com.dalsalor.v2_scheme;

/**
 * 安装包中没有 APK 签名块（v2 签名方案）。
 */
public class SignatureNotFoundException extends Exception {

    public SignatureNotFoundException(String message) {
        super(message);
    }
}
