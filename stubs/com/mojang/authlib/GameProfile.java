// Stand-in for authlib's player profile, only passed along.
package com.mojang.authlib;

public class GameProfile {
}
