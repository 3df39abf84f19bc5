/*
 * Mod entry point that registers two blocks built from one class, then a block item for each, then
 * a block entity type for each, and finally adds both items to an item group. The static item and
 * block entity type fields stay null until onInitialize runs. The block entity constructors and
 * the ticker lookup in the other classes read those fields, so no motor block entity should be
 * created before this has run. Each block, its item and its block entity type share one path id.
 */
package com.example.createvoidmotor;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class CreateVoidMotor implements ModInitializer {
    public static final String MOD_ID = "create_void_motor";

    /**
     * Both kinds use identical settings; only Kind decides which block entity and ticker the block
     * gets.
     */
    public static final VoidMotorBlock VOID_MOTOR_INPUT = new VoidMotorBlock(
        VoidMotorBlock.Kind.INPUT,
        class_4970.class_2251.method_9630(class_2246.field_27119).method_9629(3.0F, 6.0F).method_9626(class_2498.field_11533)
    );

    public static final VoidMotorBlock VOID_MOTOR_OUTPUT = new VoidMotorBlock(
        VoidMotorBlock.Kind.OUTPUT,
        class_4970.class_2251.method_9630(class_2246.field_27119).method_9629(3.0F, 6.0F).method_9626(class_2498.field_11533)
    );

    public static class_1747 VOID_MOTOR_INPUT_ITEM;
    public static class_1747 VOID_MOTOR_OUTPUT_ITEM;

    public static class_2591<VoidMotorInputBlockEntity> VOID_MOTOR_INPUT_BE;
    public static class_2591<VoidMotorOutputBlockEntity> VOID_MOTOR_OUTPUT_BE;

    /**
     * Pairs MOD_ID with the path; the same path is reused across three different registries, so it
     * only has to be unique within each one.
     */
    public static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        class_2378.method_10230(class_7923.field_41175, id("void_motor_input"), VOID_MOTOR_INPUT);
        class_2378.method_10230(class_7923.field_41175, id("void_motor_output"), VOID_MOTOR_OUTPUT);

        VOID_MOTOR_INPUT_ITEM = registerBlockItem("void_motor_input", VOID_MOTOR_INPUT);
        VOID_MOTOR_OUTPUT_ITEM = registerBlockItem("void_motor_output", VOID_MOTOR_OUTPUT);

        // Each type is bound to its own block only, so VoidMotorBlock must create the matching
        // entity class for its Kind.
        VOID_MOTOR_INPUT_BE = class_2378.method_10230(
            class_7923.field_41181,
            id("void_motor_input"),
            FabricBlockEntityTypeBuilder.create(VoidMotorInputBlockEntity::new, VOID_MOTOR_INPUT).build(null)
        );

        VOID_MOTOR_OUTPUT_BE = class_2378.method_10230(
            class_7923.field_41181,
            id("void_motor_output"),
            FabricBlockEntityTypeBuilder.create(VoidMotorOutputBlockEntity::new, VOID_MOTOR_OUTPUT).build(null)
        );

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
            entries.method_45421(VOID_MOTOR_INPUT_ITEM);
            entries.method_45421(VOID_MOTOR_OUTPUT_ITEM);
        });
    }

    private static class_1747 registerBlockItem(String id, class_2248 block) {
        class_1747 item = new class_1747(block, new class_1792.class_1793());
        class_2378.method_10230(class_7923.field_41178, id(id), item);
        return item;
    }
}
