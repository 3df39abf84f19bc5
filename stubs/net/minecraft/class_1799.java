// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);

    private class_2561 customName;

    /** Nothing here reads which item a stack holds. */
    public class_1799(class_1792 item) {
    }

    public void setCustomName(String name) {
        customName = class_2561.method_43470(name);
    }

    public boolean method_7938() {
        return customName != null;
    }

    public class_2561 method_7964() {
        return customName;
    }
}
