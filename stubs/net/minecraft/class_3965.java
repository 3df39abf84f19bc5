// Stand-in for Minecraft's BlockHitResult: where a use hit; the motors don't read it.
package net.minecraft;

public class class_3965 {
}
