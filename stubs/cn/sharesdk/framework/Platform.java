// Stand-in for ShareSDK (cn.sharesdk.framework.Platform), a sharing service not rebuilt: a platform
// a share can go to, named by its class.
package cn.sharesdk.framework;

public abstract class Platform {
}
