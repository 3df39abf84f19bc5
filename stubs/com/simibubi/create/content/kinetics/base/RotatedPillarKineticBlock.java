// Stand-in for Create's rotated pillar kinetic block: a kinetic block turning about its axis.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

public abstract class RotatedPillarKineticBlock extends class_2248 {
    public static final class_2754<class_2350.class_2351> AXIS = class_2754.method_11850("axis", class_2350.class_2351.class);

    public RotatedPillarKineticBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AXIS);
    }

    /**
     * Uses only the clicked face's axis; Create also weighs neighbouring shafts, sneaking and
     * where the player looks.
     */
    @Override
    public class_2680 method_9605(class_1750 context) {
        return method_9564().method_11657(AXIS, context.method_8038().method_10166());
    }

    public abstract class_2350.class_2351 getRotationAxis(class_2680 state);

    public abstract boolean hasShaftTowards(class_4538 world, class_2338 pos, class_2680 state, class_2350 face);
}
