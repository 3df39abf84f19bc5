// Small working replacement of Create's kinetic network: stress and capacity totals of the blocks it joins.
package com.simibubi.create.content.kinetics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

public class KineticNetwork {
    private final Map<KineticBlockEntity, Float> members = new LinkedHashMap<>();
    private final Map<KineticBlockEntity, Float> generators = new LinkedHashMap<>();
    private float stress;
    private float capacity;

    public void updateStressFor(KineticBlockEntity be, float stress) {
        members.put(be, stress);
    }

    public void updateCapacityFor(KineticBlockEntity be, float capacity) {
        generators.put(be, capacity);
    }

    /** Totals both in stress units: each block's per-RPM figure times the speed it turns at. */
    public void updateNetwork() {
        stress = 0;
        capacity = 0;
        members.forEach((be, perRpm) -> stress += perRpm * Math.abs(be.getTheoreticalSpeed()));
        generators.forEach((be, perRpm) -> capacity += perRpm * Math.abs(be.getTheoreticalSpeed()));
    }

    public Set<KineticBlockEntity> getMembers() {
        return members.keySet();
    }

    public float getStress() {
        return stress;
    }

    public float getCapacity() {
        return capacity;
    }
}
