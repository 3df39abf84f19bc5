package com.example.createvoidmotor;

import static com.example.createvoidmotor.CreateVoidMotor.id;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.fabricmc.loader.ModLoader;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class CreateVoidMotorTest {
    @Test
    void loadingTheModRegistersBothMotorsAndFillsTheTab() throws Exception {
        assertEquals(CreateVoidMotor.class, ModLoader.initializeMods().get(0).getClass());
        assertSame(CreateVoidMotor.VOID_MOTOR_INPUT, class_7923.field_41175.get(id("void_motor_input")));
        assertSame(CreateVoidMotor.VOID_MOTOR_OUTPUT, class_7923.field_41175.get(id("void_motor_output")));
        assertSame(CreateVoidMotor.VOID_MOTOR_INPUT_ITEM, class_7923.field_41178.get(id("void_motor_input")));
        assertSame(CreateVoidMotor.VOID_MOTOR_OUTPUT_ITEM, class_7923.field_41178.get(id("void_motor_output")));
        assertSame(CreateVoidMotor.VOID_MOTOR_INPUT_BE, class_7923.field_41181.get(id("void_motor_input")));
        assertSame(CreateVoidMotor.VOID_MOTOR_OUTPUT_BE, class_7923.field_41181.get(id("void_motor_output")));
        assertEquals(List.of(CreateVoidMotor.VOID_MOTOR_INPUT_ITEM, CreateVoidMotor.VOID_MOTOR_OUTPUT_ITEM), class_7706.buildEntries(class_7706.field_40197));
    }
}
