/*
 * Holds one global mutable switch, off by default.
 */
package RalnoDex;

/**
 * 开关
 */
public class Flags {
    public static boolean enabled = false;
}
