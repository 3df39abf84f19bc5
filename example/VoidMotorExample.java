// The game's part, played through the stand-ins in stubs/: loads the mod, then turns a network through a channel.
import java.util.List;

import com.example.createvoidmotor.CreateVoidMotor;
import com.example.createvoidmotor.VoidMotorBlock;
import com.simibubi.create.content.kinetics.KineticNetwork;
import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.fabricmc.loader.ModLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/** Arguments: the game motor's RPM and the name given to the item the motors are used with. */
public class VoidMotorExample {
    public static void main(String[] args) throws Exception {
        // Runs the mod's initializer first, so the block, item and block entity registries printed
        // below hold what the mod registered.
        ModLoader.initializeMods();
        System.out.println("registered blocks: " + class_7923.field_41175.ids());
        System.out.println("registered items: " + class_7923.field_41178.ids());
        System.out.println("registered block entity types: " + class_7923.field_41181.ids());
        // Builds the tab's item list once, then prints the id of every registered item found in
        // it.
        List<class_1792> tab = class_7706.buildEntries(class_7706.field_40197);
        for (class_2960 id : class_7923.field_41178.ids()) {
            if (tab.contains(class_7923.field_41178.get(id))) {
                System.out.println("added to creative tab " + class_7706.field_40197.value() + ": " + id);
            }
        }

        // Two arguments are needed: args[0] must parse as a float, while args[1] may be empty.
        float rpm = Float.parseFloat(args[0]);
        // A server-side overworld, because the tests show that a client world neither sets
        // channels nor is seen by the server's channels.
        class_1937 world = new class_1937(class_1937.field_25179, false);
        class_2338 inputPos = new class_2338(0, 64, 0);
        // The motors are 500 blocks apart with nothing between them, so only the channel carries
        // rotation from input to output.
        class_2338 outputPos = new class_2338(500, 64, 0);
        world.placeBlock(CreateVoidMotor.VOID_MOTOR_INPUT, inputPos, class_2350.UP);
        world.placeBlock(CreateVoidMotor.VOID_MOTOR_OUTPUT, outputPos, class_2350.UP);
        KineticBlockEntity input = (KineticBlockEntity) world.method_8321(inputPos);
        KineticBlockEntity output = (KineticBlockEntity) world.method_8321(outputPos);
        // The network stub multiplies this generator's 16 su per RPM by its speed, so at 64 RPM it
        // offers 16 × 64 = 1024 su.
        GeneratingKineticBlockEntity motor = new GeneratingKineticBlockEntity(null, null, null) {
            @Override
            public float getGeneratedSpeed() {
                return rpm;
            }

            @Override
            public float calculateAddedStressCapacity() {
                return 16;
            }
        };
        KineticNetwork inputNetwork = new KineticNetwork();
        KineticNetwork outputNetwork = new KineticNetwork();
        // Every block joins before updateGeneratedRotation, which only sets the speed of members
        // already present and then totals the network once.
        motor.joinNetwork(inputNetwork);
        input.joinNetwork(inputNetwork);
        // Input-side load of 4 su per RPM, which is 256 su at 64 RPM.
        machine(inputNetwork, 4);
        output.joinNetwork(outputNetwork);
        // Output-side load of 2 su per RPM, which is 128 su at 64 RPM; this load comes back onto
        // the input network.
        machine(outputNetwork, 2);
        motor.updateGeneratedRotation();

        // Using one renamed stack on both motors puts them on the same channel; with an empty name
        // each use only reports the current channel.
        class_1799 item = new class_1799(CreateVoidMotor.VOID_MOTOR_INPUT_ITEM);
        if (!args[1].isEmpty()) {
            item.setCustomName(args[1]);
        }
        class_1657 player = new class_1657();
        player.holdInMainHand(item);
        player.useBlock(world, inputPos);
        player.useBlock(world, outputPos);
        player.actionBarMessages().forEach(System.out::println);

        // At 64 RPM the lines below print 64 RPM and 768 su (1024 minus the input machine's 256),
        // and an input load of 384 (256 plus the output's 128) of 1024.
        for (int i = 0; i < 60; i++) {
            world.tick();
        }
        System.out.println("output: " + output.getTheoreticalSpeed() + " RPM, " + outputNetwork.getCapacity() + " su");
        System.out.println("input network: " + inputNetwork.getStress() + " of " + inputNetwork.getCapacity() + " su");
        System.out.println("powered: input " + powered(world, inputPos) + ", output " + powered(world, outputPos));

        // The output keeps its speed for 40 ticks after the input goes and stops on the 41st, so
        // 60 ticks let the last line show 0 RPM and unpowered.
        world.removeBlock(inputPos);
        for (int i = 0; i < 60; i++) {
            world.tick();
        }
        System.out.println("input removed; output: " + output.getTheoreticalSpeed() + " RPM, powered " + powered(world, outputPos));
    }

    /** A machine of the game on network, needing stressPerRpm su for each RPM. */
    private static void machine(KineticNetwork network, float stressPerRpm) {
        KineticBlockEntity machine = new KineticBlockEntity(null, null, null);
        machine.joinNetwork(network);
        // This must come after joinNetwork, which records the block's own stress of 0; in the
        // reverse order the load would be reset to 0.
        network.updateStressFor(machine, stressPerRpm);
    }

    private static boolean powered(class_1937 world, class_2338 pos) {
        // The position must still hold a block, because the stub world gives null for a removed
        // position.
        return world.getBlockState(pos).method_11654(VoidMotorBlock.POWERED);
    }
}
