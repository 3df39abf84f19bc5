/*
 * Generator end of a link: it reproduces the speed published on its channel and offers the
 * source's spare capacity as its own. Every tenth server tick it reports its current stress as
 * demand, then refreshes its rotation from the channel. When no fresh source exists, its speed and
 * capacity read as 0, so it stops within about 40 ticks of the input stopping or vanishing.
 */
package com.example.createvoidmotor;

import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;

public class VoidMotorOutputBlockEntity extends GeneratingKineticBlockEntity implements ChannelledVoidMotor {
    private String channel = DEFAULT_CHANNEL;

    public VoidMotorOutputBlockEntity(class_2338 pos, class_2680 state) {
        super(CreateVoidMotor.VOID_MOTOR_OUTPUT_BE, pos, state);
    }

    public void tickVoidMotor() {
        // Run the normal generator tick first.
        super.tick();

        if (field_11863 == null || field_11863.field_9236) {
            return;
        }

        if (field_11863.method_8510() % 10 != 0) {
            return;
        }

        // The current stress is reported on each pass, keeping this entry fresh even while the
        // output is not turning.
        VoidMotorChannels.reportDemand(field_11863, channel, field_11867, Math.max(0.0f, stress));
        updateGeneratedRotation();

        boolean shouldBePowered = Math.abs(getGeneratedSpeed()) > 0.0f;
        if (method_11010().method_26204() instanceof VoidMotorBlock
            && method_11010().method_11654(VoidMotorBlock.POWERED) != shouldBePowered) {
            field_11863.method_8652(
                field_11867,
                method_11010().method_11657(VoidMotorBlock.POWERED, shouldBePowered),
                3
            );
        }
    }

    @Override
    public float getGeneratedSpeed() {
        if (field_11863 == null) {
            return 0.0f;
        }

        return VoidMotorChannels.getSourceSpeed(field_11863, channel);
    }

    @Override
    public float calculateAddedStressCapacity() {
        if (field_11863 == null) {
            return 0.0f;
        }

        // Spare actual capacity is divided by speed, e.g. 800 at speed 32 adds 25, so multiplying
        // by speed restores 800.
        return VoidMotorChannels.actualToBaseStress(VoidMotorChannels.getSourceActualCapacity(field_11863, channel), getGeneratedSpeed());
    }

    @Override
    protected void write(class_2487 compound, boolean clientPacket) {
        compound.method_10582("Channel", channel);
        super.write(compound, clientPacket);
    }

    @Override
    protected void read(class_2487 compound, boolean clientPacket) {
        if (compound.method_10545("Channel")) {
            channel = ChannelledVoidMotor.cleanChannelName(compound.method_10558("Channel"));
        }
        super.read(compound, clientPacket);
    }

    @Override
    public String getChannel() {
        return channel;
    }

    @Override
    public void setChannel(String channel) {
        this.channel = ChannelledVoidMotor.cleanChannelName(channel);
        method_5431();
        sendData();
        // On the server the new channel's speed and capacity are picked up at once instead of at
        // the next ten-tick pass.
        if (field_11863 != null && !field_11863.field_9236) {
            updateGeneratedRotation();
        }
    }
}
