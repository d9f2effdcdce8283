// Stand-in for the tracking SDK's settings object (obfuscated into the tree as config.Settings),
// a tracking service not rebuilt: the settings a tracker is started with (none are kept here).
package config;

public final class Settings {
}
