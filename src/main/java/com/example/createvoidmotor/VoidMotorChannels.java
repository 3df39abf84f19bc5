/*
 * In-memory meeting point that links input and output motors by dimension and channel. Inputs
 * publish one source per channel, and the last publisher overwrites any earlier one. Outputs each
 * report their own demand keyed by position, so several outputs on one channel add up. Every entry
 * carries the world tick it was written on and counts as stale once more than 40 ticks old; stale
 * entries are removed when read rather than on a timer. The maps are static and concurrent and are
 * not saved, so they start empty and refill from the ten-tick publishes.
 */
package com.example.createvoidmotor;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_5321;

public final class VoidMotorChannels {
    /**
     * Publishers write every 10 ticks, so an entry survives three missed writes; e.g. written at
     * tick 100, it is still read at 140 and dropped at 141.
     */
    private static final long SOURCE_TTL_TICKS = 40;
    private static final long DEMAND_TTL_TICKS = 40;

    private static final Map<ChannelKey, SourceState> SOURCES = new ConcurrentHashMap<>();
    private static final Map<DemandKey, DemandState> DEMANDS = new ConcurrentHashMap<>();

    private VoidMotorChannels() {
    }

    public static void publishSource(
        class_1937 level,
        String channel,
        class_2338 pos,
        float speed,
        float actualStressCapacity
    ) {
        // Calls with a null level or with level.field_9236 set store nothing.
        if (level == null || level.field_9236) {
            return;
        }

        ChannelKey key = new ChannelKey(level.method_27983(), channel);
        SOURCES.put(
            key,
            new SourceState(
                pos.method_10062(),
                speed,
                Math.max(0.0F, actualStressCapacity),
                level.method_8510()
            )
        );
    }

    public static void reportDemand(
        class_1937 level,
        String channel,
        class_2338 pos,
        float actualStressDemand
    ) {
        if (level == null || level.field_9236) {
            return;
        }

        DemandKey key = new DemandKey(level.method_27983(), channel, pos.method_10062());
        // Clamped to zero so a negative stress can never lower the channel total.
        DEMANDS.put(key, new DemandState(Math.max(0.0F, actualStressDemand), level.method_8510()));
    }

    public static float getSourceSpeed(class_1937 level, String channel) {
        SourceState source = getFreshSource(level, channel);
        return source == null ? 0.0f : source.speed;
    }

    public static float getSourceActualCapacity(class_1937 level, String channel) {
        SourceState source = getFreshSource(level, channel);
        return source == null ? 0.0f : source.actualStressCapacity;
    }

    /**
     * Also purges stale demands, and those stamped after now, across every channel and dimension
     * while summing; the TTL check runs before the key match.
     */
    public static float getActualDemand(class_1937 level, String channel) {
        if (level == null) {
            return 0.0f;
        }

        long now = level.method_8510();
        float total = 0.0f;

        Iterator<Map.Entry<DemandKey, DemandState>> iterator = DEMANDS.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<DemandKey, DemandState> entry = iterator.next();
            DemandKey key = entry.getKey();
            DemandState state = entry.getValue();

            if (now < state.lastSeenTick || now - state.lastSeenTick > DEMAND_TTL_TICKS) {
                iterator.remove();
                continue;
            }

            if (key.dimension.equals(level.method_27983()) && key.channel.equals(channel)) {
                total += state.actualStressDemand;
            }
        }

        return total;
    }

    public static float actualToBaseStress(float actualStress, float speed) {
        float absSpeed = Math.abs(speed);
        // Zero or negative stress, or a speed below 0.0001 in magnitude, gives 0 and avoids
        // dividing by a near-zero speed; otherwise e.g. 2048 at speed -64 gives 32, since the sign
        // of speed is dropped.
        if (actualStress <= 0.0f || absSpeed < 0.0001f) {
            return 0.0f;
        }

        // Base/theoretical per-RPM value. Multiplying by speed restores actual units.
        return actualStress / absSpeed;
    }

    /**
     * Expired sources are dropped on read, so a stopped input reads as speed 0 and capacity 0
     * after 40 ticks. A source stamped after now was left by a save with a later clock.
     */
    private static SourceState getFreshSource(class_1937 level, String channel) {
        if (level == null) {
            return null;
        }

        ChannelKey key = new ChannelKey(level.method_27983(), channel);
        SourceState source = SOURCES.get(key);
        if (source == null) {
            return null;
        }

        long now = level.method_8510();
        if (now < source.lastSeenTick || now - source.lastSeenTick > SOURCE_TTL_TICKS) {
            SOURCES.remove(key);
            return null;
        }

        return source;
    }

    private record ChannelKey(class_5321<class_1937> dimension, String channel) {
        /**
         * A null channel maps to DEFAULT_CHANNEL, so null and the default name share one entry.
         */
        private ChannelKey {
            channel = Objects.requireNonNullElse(channel, ChannelledVoidMotor.DEFAULT_CHANNEL);
        }
    }

    /**
     * Position is part of the key, so each output keeps one entry that it overwrites, while
     * outputs at different positions add up.
     */
    private record DemandKey(class_5321<class_1937> dimension, String channel, class_2338 pos) {
        private DemandKey {
            channel = Objects.requireNonNullElse(channel, ChannelledVoidMotor.DEFAULT_CHANNEL);
        }
    }

    private record SourceState(class_2338 pos, float speed, float actualStressCapacity, long lastSeenTick) {
    }

    private record DemandState(float actualStressDemand, long lastSeenTick) {
    }
}
