// Stand-in for Minecraft 26.1's Packet: a message to the listener of one side.
package net.minecraft.network.protocol;

public interface Packet<T> {}
