/*
 * Consumer end of a link: it sits in a Create kinetic network and, every tenth game tick on the
 * server, publishes its speed and spare capacity to the channel. The outputs' summed demand comes
 * back as this entity's own applied stress, so machines driven by the outputs load the network
 * feeding this block.
 */
package com.example.createvoidmotor;

import com.simibubi.create.content.kinetics.KineticNetwork;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;

public class VoidMotorInputBlockEntity extends KineticBlockEntity implements ChannelledVoidMotor {
    private String channel = DEFAULT_CHANNEL;

    public VoidMotorInputBlockEntity(class_2338 pos, class_2680 state) {
        super(CreateVoidMotor.VOID_MOTOR_INPUT_BE, pos, state);
    }

    public void tickVoidMotor() {
        super.tick();

        if (field_11863 == null || field_11863.field_9236) {
            return;
        }

        if (field_11863.method_8510() % 10 != 0) {
            return;
        }

        // stress already contains the remote demand this entity applies, so that demand is
        // subtracted to find local load; e.g. capacity 1000, stress 600 and remote 400 give local
        // 200 and 800 available.
        float speed = getTheoreticalSpeed();
        float remoteDemand = VoidMotorChannels.getActualDemand(field_11863, channel);
        float localStress = Math.max(0.0f, stress - remoteDemand);
        float availableActualCapacity = Math.max(0.0f, capacity - localStress);

        VoidMotorChannels.publishSource(field_11863, channel, field_11867, speed, availableActualCapacity);

        // Pushes the freshly computed stress into the network so the new remote demand takes
        // effect right away.
        if (hasNetwork()) {
            KineticNetwork network = getOrCreateNetwork();
            network.updateStressFor(this, calculateStressApplied());
            network.updateNetwork();
        }

        boolean shouldBePowered = Math.abs(speed) > 0.0f;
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
    public float calculateStressApplied() {
        if (field_11863 == null) {
            return 0.0f;
        }

        float actualDemand = VoidMotorChannels.getActualDemand(field_11863, channel);
        // Turns summed actual demand into per-speed stress; e.g. demand 512 at speed 32 applies
        // 16, and speed 0 applies nothing.
        return VoidMotorChannels.actualToBaseStress(actualDemand, getTheoreticalSpeed());
    }

    @Override
    protected void write(class_2487 compound, boolean clientPacket) {
        compound.method_10582("Channel", channel);
        super.write(compound, clientPacket);
    }

    @Override
    protected void read(class_2487 compound, boolean clientPacket) {
        if (compound.method_10545("Channel")) {
            // Names from saved data are cleaned again; a missing key keeps the current channel.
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
    }
}
