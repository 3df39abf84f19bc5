// Stand-in for Minecraft's BlockEntityType: an identity that tickers are handed out for.
package net.minecraft;

public class class_2591<T extends class_2586> {
}
