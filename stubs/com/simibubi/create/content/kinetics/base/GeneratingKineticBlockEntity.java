// Small working replacement of Create's generating kinetic block entity.
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.content.kinetics.KineticNetwork;

import net.minecraft.class_2338;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public class GeneratingKineticBlockEntity extends KineticBlockEntity {
    public GeneratingKineticBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    public float getGeneratedSpeed() {
        return 0.0f;
    }

    /** A stopped generator adds no capacity. */
    public void updateGeneratedRotation() {
        float generated = getGeneratedSpeed();
        KineticNetwork network = getOrCreateNetwork();
        for (KineticBlockEntity member : network.getMembers()) {
            // Every member takes the generated speed at once; Create instead spreads speed through
            // connected blocks.
            member.speed = generated;
        }
        network.updateCapacityFor(this, generated == 0.0f ? 0.0f : calculateAddedStressCapacity());
        network.updateNetwork();
    }
}
