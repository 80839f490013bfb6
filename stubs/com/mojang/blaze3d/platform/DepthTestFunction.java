/* Stand-in for Mojang's blaze3d DepthTestFunction, for the Evade mod to run on. */
package com.mojang.blaze3d.platform;

public enum DepthTestFunction { NO_DEPTH_TEST, LEQUAL_DEPTH_TEST }
