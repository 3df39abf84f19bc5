/*
 * Block shared by both motor kinds: a rotating pillar whose shaft runs along its AXIS state, with
 * a POWERED flag mirrored from the block entity's speed. Kind picks the block entity and the
 * ticker, so one class serves both ends of a link. Using the block while level.field_9236 is false
 * sets or shows the channel through the ChannelledVoidMotor methods of whichever block entity sits
 * there.
 */
package com.example.createvoidmotor;

import com.simibubi.create.content.kinetics.base.RotatedPillarKineticBlock;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class VoidMotorBlock extends RotatedPillarKineticBlock implements class_2343 {
    public static final class_2746 POWERED = class_2746.method_11825("powered");

    private final Kind kind;

    public VoidMotorBlock(Kind kind, class_4970.class_2251 settings) {
        super(settings);
        this.kind = kind;
        // Default state is vertical (Y axis) and unpowered; POWERED is
        // later driven by the block entities, not by redstone.
        method_9590(method_9564().method_11657(AXIS, class_2350.class_2351.field_11052).method_11657(POWERED, false));
    }

    public enum Kind {
        INPUT,
        OUTPUT
    }

    public Kind kind() {
        return kind;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(POWERED);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // Placement keeps the axis the parent chose but always starts unpowered.
        return super.method_9605(context).method_11657(POWERED, false);
    }

    @Override
    public class_2350.class_2351 getRotationAxis(class_2680 state) {
        return state.method_11654(AXIS);
    }

    @Override
    public boolean hasShaftTowards(class_4538 world, class_2338 pos, class_2680 state, class_2350 face) {
        // Shafts exist on both faces whose axis equals the rotation axis, so a pillar connects at
        // its two ends and nowhere else.
        return face.method_10166() == getRotationAxis(state);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return kind == Kind.INPUT
            ? new VoidMotorInputBlockEntity(pos, state)
            : new VoidMotorOutputBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // A ticker is only returned when the requested type is the registered one for this Kind,
        // so the casts below cannot meet the other entity class. The ticker is not limited by
        // side; tickVoidMotor itself stops after the base tick when field_9236 is set.
        if (kind == Kind.INPUT && type == CreateVoidMotor.VOID_MOTOR_INPUT_BE) {
            return (world, pos, blockState, blockEntity) -> ((VoidMotorInputBlockEntity) blockEntity).tickVoidMotor();
        }

        if (kind == Kind.OUTPUT && type == CreateVoidMotor.VOID_MOTOR_OUTPUT_BE) {
            return (world, pos, blockState, blockEntity) -> ((VoidMotorOutputBlockEntity) blockEntity).tickVoidMotor();
        }

        return null;
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_2586 blockEntity = level.method_8321(pos);
        class_1799 held = player.method_5998(hand);

        // Channel changes happen only when level.field_9236 is false; the returned result is built
        // from the same flag.
        if (!level.field_9236) {
            if (blockEntity instanceof VoidMotorInputBlockEntity input) {
                updateChannelFromHeldItem(input, player, held);
            } else if (blockEntity instanceof VoidMotorOutputBlockEntity output) {
                updateChannelFromHeldItem(output, player, held);
            }
        }

        return class_1269.method_29236(level.field_9236);
    }

    private static void updateChannelFromHeldItem(ChannelledVoidMotor motor, class_1657 player, class_1799 held) {
        // A stack for which method_7938 is true supplies its method_7964 text as the channel, e.g.
        // "  Mill #1 " is trimmed and loses '#' to become "Mill 1"; any other stack leaves the
        // channel as is and only reports it.
        if (held.method_7938()) {
            String channel = ChannelledVoidMotor.cleanChannelName(held.method_7964().getString());
            motor.setChannel(channel);
            player.method_7353(class_2561.method_43470("Void motor channel set to: " + channel), true);
        } else {
            player.method_7353(class_2561.method_43470("Void motor channel: " + motor.getChannel() + " — use a renamed item to set it"), true);
        }
    }
}
