/*
 * Reports the server environment fixed in SERVER. Since that is REL, devServer returns false and
 * serverEnv returns 0.
 */
package com.qiyukf.nimlib.config;

final class ServerEnvs {

    public static boolean devServer() {
        return SERVER == ServerConfig.ServerEnv.TEST;
    }

    public static int serverEnv() {
        return devServer() ? 1 : 0;
    }

    public static void setDevServer(int env) {
    }

    static final ServerConfig.ServerEnv SERVER = ServerConfig.ServerEnv.REL;

    public ServerEnvs() {
    }
}
