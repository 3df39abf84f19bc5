// Small working replacement of Create's kinetic block entity: a speed, a network and its totals.
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.content.kinetics.KineticNetwork;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public class KineticBlockEntity extends class_2586 {
    protected float speed;
    protected float stress;
    protected float capacity;
    private KineticNetwork network;

    public KineticBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    /** Stands in for the shafts that connect blocks in the game. */
    public void joinNetwork(KineticNetwork network) {
        this.network = network;
        network.updateStressFor(this, calculateStressApplied());
    }

    public boolean hasNetwork() {
        return network != null;
    }

    public KineticNetwork getOrCreateNetwork() {
        if (network == null) {
            joinNetwork(new KineticNetwork());
        }
        return network;
    }

    public float getTheoreticalSpeed() {
        return speed;
    }

    public float calculateStressApplied() {
        return 0.0f;
    }

    public float calculateAddedStressCapacity() {
        return 0.0f;
    }

    public void tick() {
        if (network != null) {
            stress = network.getStress();
            capacity = network.getCapacity();
        }
    }

    /**
     * Saves nothing here, whereas Create's kinetic block entity writes its speed and network data.
     */
    protected void write(class_2487 compound, boolean clientPacket) {
    }

    protected void read(class_2487 compound, boolean clientPacket) {
    }

    /**
     * Does nothing here, whereas Create sends the block entity's data to clients.
     */
    public void sendData() {
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        write(nbt, false);
    }

    @Override
    public void method_11014(class_2487 nbt) {
        read(nbt, false);
    }
}
