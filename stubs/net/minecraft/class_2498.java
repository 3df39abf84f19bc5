// Stand-in for Minecraft's BlockSoundGroup: there is nothing to hear here.
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11533 = new class_2498();
}
