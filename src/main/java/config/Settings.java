package config;

/**
 * The settings FileLogger's second constructor hands to tracking; no member of it is read.
 */
public final class Settings {
}
