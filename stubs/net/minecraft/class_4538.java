// Stand-in for Minecraft's WorldView: the world as a block sees it.
package net.minecraft;

public interface class_4538 {
}
