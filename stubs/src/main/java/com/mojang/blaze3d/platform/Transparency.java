// Stand-in for blaze3d's Transparency.
package com.mojang.blaze3d.platform;

public enum Transparency { NONE, TRANSLUCENT }
