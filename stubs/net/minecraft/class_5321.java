// Stand-in for Minecraft's RegistryKey: equal by the identifier of what it names.
package net.minecraft;

public record class_5321<T>(class_2960 value) {
}
