/*
 * Tests the channel link between an input and an output motor. build sets up the example's scene
 * at 64 RPM on one channel and ticks it 60 times, so the speed, capacity and load checks read
 * settled values. The last two tests call VoidMotorChannels directly to show how channels are kept
 * apart, how demand is summed and how stress per RPM is worked out. Each test gets its own world
 * and pair of networks, while the mod is loaded once for the whole class.
 */
package com.example.createvoidmotor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.simibubi.create.content.kinetics.KineticNetwork;
import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.fabricmc.loader.ModLoader;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VoidMotorChannelsTest {
    static final class_2338 IN = new class_2338(0, 0, 0);
    static final class_2338 OUT = new class_2338(9, 0, 0);
    final class_1937 world = new class_1937(class_1937.field_25179, false);
    final KineticNetwork inputNetwork = new KineticNetwork();
    final KineticNetwork outputNetwork = new KineticNetwork();

    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.initializeMods();
    }

    /** The example's scene at 64 RPM. */
    KineticBlockEntity build(String channel) {
        world.placeBlock(CreateVoidMotor.VOID_MOTOR_INPUT, IN, class_2350.UP);
        world.placeBlock(CreateVoidMotor.VOID_MOTOR_OUTPUT, OUT, class_2350.UP);
        KineticBlockEntity input = (KineticBlockEntity) world.method_8321(IN);
        KineticBlockEntity output = (KineticBlockEntity) world.method_8321(OUT);
        ((ChannelledVoidMotor) input).setChannel(channel);
        ((ChannelledVoidMotor) output).setChannel(channel);
        GeneratingKineticBlockEntity motor = new GeneratingKineticBlockEntity(null, null, null) {
            @Override
            public float getGeneratedSpeed() {
                // 64 RPM times 16 su per RPM gives the input network 1024 su.
                return 64;
            }

            @Override
            public float calculateAddedStressCapacity() {
                return 16;
            }
        };
        motor.joinNetwork(inputNetwork);
        input.joinNetwork(inputNetwork);
        machine(inputNetwork, 4);
        output.joinNetwork(outputNetwork);
        machine(outputNetwork, 2);
        // This runs after every block and machine has joined, because it sets the speed of current
        // members only.
        motor.updateGeneratedRotation();
        // 60 ticks give the output time to pick up the source and the load to come back.
        tick(60);
        return output;
    }

    static void machine(KineticNetwork network, float stressPerRpm) {
        KineticBlockEntity machine = new KineticBlockEntity(null, null, null);
        machine.joinNetwork(network);
        network.updateStressFor(machine, stressPerRpm);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.tick();
        }
    }

    boolean powered(class_2338 pos) {
        return world.getBlockState(pos).method_11654(VoidMotorBlock.POWERED);
    }

    @Test
    void outputTurnsWithTheInputsSpareCapacityAndItsLoadComesBack() {
        assertEquals(64, build("job 4").getTheoreticalSpeed());
        // The output network gets the input's spare capacity: 1024 su minus the input machine's 4
        // × 64 = 256.
        assertEquals(1024 - 256, outputNetwork.getCapacity());
        // The output machine's 2 × 64 = 128 su comes back as extra load on the input network.
        assertEquals(256 + 128, inputNetwork.getStress());
        assertTrue(powered(IN) && powered(OUT));
    }

    @Test
    void outputStopsFortyTicksAfterItsInputVanished() {
        KineticBlockEntity output = build("vanishing");
        world.removeBlock(IN);
        // With the input gone, the output holds 64 RPM for 40 more ticks, then drops to 0 and
        // turns unpowered on the 41st.
        tick(40);
        assertEquals(64, output.getTheoreticalSpeed());
        tick(1);
        assertEquals(0, output.getTheoreticalSpeed());
        assertTrue(!powered(OUT));
    }

    @Test
    void channelsKeepApartByDimensionNameAndSaveIgnoreClientsAndSumOutputs() {
        class_1937 nether = new class_1937(class_1937.field_25180, false);
        class_1937 client = new class_1937(class_1937.field_25179, true);
        VoidMotorChannels.publishSource(world, "a", IN, 32, 100);
        VoidMotorChannels.reportDemand(world, "a", OUT, 50);
        VoidMotorChannels.publishSource(client, "b", IN, 32, 100);
        VoidMotorChannels.reportDemand(client, "b", OUT, 50);
        assertEquals(32, VoidMotorChannels.getSourceSpeed(world, "a"));
        // The same channel name in the nether shows no speed and no demand.
        assertEquals(0, VoidMotorChannels.getSourceSpeed(nether, "a") + VoidMotorChannels.getActualDemand(nether, "a"));
        // What the client world published under b is not seen by the server overworld.
        assertEquals(0, VoidMotorChannels.getSourceSpeed(world, "b") + VoidMotorChannels.getActualDemand(world, "b"));
        // Demand is kept per reporting position: OUT's 50 is replaced by 70, then IN's 30 is
        // added, giving 100.
        VoidMotorChannels.reportDemand(world, "a", OUT, 70);
        VoidMotorChannels.reportDemand(world, "a", IN, 30);
        assertEquals(100, VoidMotorChannels.getActualDemand(world, "a"));
        // After 50 ticks here, a second overworld whose clock is still at 0 sees nothing of
        // channel c.
        tick(50);
        VoidMotorChannels.publishSource(world, "c", IN, 32, 100);
        VoidMotorChannels.reportDemand(world, "c", OUT, 50);
        class_1937 earlierSave = new class_1937(class_1937.field_25179, false);
        assertEquals(0, VoidMotorChannels.getSourceSpeed(earlierSave, "c") + VoidMotorChannels.getActualDemand(earlierSave, "c"));
    }

    @Test
    void stressPerRpmIsZeroAtZeroSpeed() {
        // The stress is divided by the size of the speed, so 512 / 64 = 8 at −64 RPM; at 0 RPM the
        // result is 0 instead of a division by zero.
        assertEquals(8, VoidMotorChannels.actualToBaseStress(512, -64));
        assertEquals(0, VoidMotorChannels.actualToBaseStress(512, 0));
    }
}
