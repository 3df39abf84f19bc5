// Stand-in for Minecraft's World: block states and block entities by position, a clock and a tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1937 implements class_4538 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>(new class_2960("minecraft", "overworld"));
    public static final class_5321<class_1937> field_25180 = new class_5321<>(new class_2960("minecraft", "the_nether"));

    public final boolean field_9236;
    private final class_5321<class_1937> dimension;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private long time;

    public class_1937(class_5321<class_1937> dimension, boolean isClient) {
        this.dimension = dimension;
        this.field_9236 = isClient;
    }

    public class_5321<class_1937> method_27983() {
        return dimension;
    }

    public long method_8510() {
        return time;
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /**
     * An empty position gives null here, whereas the game's world gives an air state.
     */
    public class_2680 getBlockState(class_2338 pos) {
        return states.get(pos);
    }

    /** As in the game, a block entity standing at pos keeps living with the new state. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // The flags are ignored here, so no neighbour updates or client sync happen; the game's
        // world drives those from these flags.
        states.put(pos, state);
        class_2586 blockEntity = blockEntities.get(pos);
        if (blockEntity != null) {
            blockEntity.cachedState = state;
        } else if (state.method_26204() instanceof class_2343 provider) {
            blockEntity = provider.method_10123(pos, state);
            if (blockEntity != null) {
                blockEntity.field_11863 = this;
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    public void placeBlock(class_2248 block, class_2338 pos, class_2350 clickedFace) {
        method_8652(pos, block.method_9605(new class_1750(clickedFace)), 3);
    }

    /**
     * Drops the entries outright, whereas the game sets air and runs the block's removal handling.
     */
    public void removeBlock(class_2338 pos) {
        states.remove(pos);
        blockEntities.remove(pos);
    }

    public void tick() {
        for (class_2586 blockEntity : new ArrayList<>(blockEntities.values())) {
            tickBlockEntity(blockEntity, blockEntity.getType());
        }
        time++;
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tickBlockEntity(class_2586 blockEntity, class_2591<T> type) {
        class_2680 state = blockEntity.method_11010();
        if (state.method_26204() instanceof class_2343 provider) {
            class_5558<T> ticker = provider.method_31645(this, state, type);
            if (ticker != null) {
                ticker.method_31703(this, blockEntity.field_11867, state, (T) blockEntity);
            }
        }
    }
}
