// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

public class class_2586 {
    private final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    public class_2591<?> getType() {
        return type;
    }

    public class_2680 method_11010() {
        return cachedState;
    }

    /**
     * Does nothing in this stub, unlike the game's markDirty, which flags the block entity's chunk
     * for saving.
     */
    public void method_5431() {
    }

    protected void method_11007(class_2487 nbt) {
    }

    public void method_11014(class_2487 nbt) {
    }

    public class_2487 save() {
        class_2487 nbt = new class_2487();
        method_11007(nbt);
        return nbt;
    }
}
