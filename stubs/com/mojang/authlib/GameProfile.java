// Stand-in for authlib's player profile.
package com.mojang.authlib;

/**
 * No id or name, unlike authlib's profile.
 */
public class GameProfile {
}
