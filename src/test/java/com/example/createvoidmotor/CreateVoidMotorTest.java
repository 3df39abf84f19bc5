/*
 * Tests the mod against the stub game: registration and the creative tab, placement and axis,
 * setting a channel by using a renamed item, saving and loading the channel, cleaning channel
 * names, and which block entity type gets a ticker. JUnit builds a new instance for each test, so
 * every test starts with its own empty server-side overworld. The constructor's initializeMods
 * call loads the mod only on the first call and returns the cached list after that.
 */
package com.example.createvoidmotor;

import static com.example.createvoidmotor.ChannelledVoidMotor.cleanChannelName;
import static com.example.createvoidmotor.CreateVoidMotor.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.loader.ModLoader;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class CreateVoidMotorTest {
    static final class_2338 POS = new class_2338(0, 0, 0);
    final class_1937 world = new class_1937(class_1937.field_25179, false);

    CreateVoidMotorTest() throws Exception {
        ModLoader.initializeMods();
    }

    @Test
    void loadingTheModRegistersBothMotorsAndFillsTheTab() throws Exception {
        // A repeat call returns the cached list, and the mod is its first entry.
        assertEquals(CreateVoidMotor.class, ModLoader.initializeMods().get(0).getClass());
        assertSame(VOID_MOTOR_INPUT, class_7923.field_41175.get(id("void_motor_input")));
        assertSame(VOID_MOTOR_OUTPUT, class_7923.field_41175.get(id("void_motor_output")));
        assertSame(VOID_MOTOR_INPUT_ITEM, class_7923.field_41178.get(id("void_motor_input")));
        assertSame(VOID_MOTOR_OUTPUT_ITEM, class_7923.field_41178.get(id("void_motor_output")));
        assertSame(VOID_MOTOR_INPUT_BE, class_7923.field_41181.get(id("void_motor_input")));
        assertSame(VOID_MOTOR_OUTPUT_BE, class_7923.field_41181.get(id("void_motor_output")));
        // The tab holds exactly the two items, with the input item before the output item.
        assertEquals(List.of(VOID_MOTOR_INPUT_ITEM, VOID_MOTOR_OUTPUT_ITEM), class_7706.buildEntries(class_7706.field_40197));
    }

    @Test
    void placementTakesTheClickedAxisUnpoweredWithShaftsAlongIt() {
        class_2680 state = VOID_MOTOR_OUTPUT.method_9564();
        // The unplaced default state has the Y axis, which is UP's axis, and is unpowered.
        assertEquals(class_2350.UP.method_10166(), state.method_11654(VoidMotorBlock.AXIS));
        assertFalse(state.method_11654(VoidMotorBlock.POWERED));
        // Clicking the east face gives the X axis, so the block has a shaft towards the west but
        // none upward.
        world.placeBlock(VOID_MOTOR_OUTPUT, POS, class_2350.EAST);
        state = world.getBlockState(POS);
        assertEquals(VOID_MOTOR_OUTPUT.method_9564().method_11657(VoidMotorBlock.AXIS, class_2350.EAST.method_10166()), state);
        assertTrue(VOID_MOTOR_OUTPUT.hasShaftTowards(world, POS, state, class_2350.WEST));
        assertFalse(VOID_MOTOR_OUTPUT.hasShaftTowards(world, POS, state, class_2350.UP));
        assertInstanceOf(VoidMotorOutputBlockEntity.class, world.method_8321(POS));
        // Asking the input block for a block entity gives an input block entity, even when it is
        // passed the output block's state.
        assertInstanceOf(VoidMotorInputBlockEntity.class, VOID_MOTOR_INPUT.method_10123(POS, state));
    }

    @Test
    void usingAMotorOnTheServerWithARenamedItemSetsItsChannelAndAnyOtherItemShowsIt() {
        // A client copy of the same block: using it there returns a different result and leaves
        // the channel at its initial value.
        class_1937 client = new class_1937(class_1937.field_25179, true);
        client.placeBlock(VOID_MOTOR_INPUT, POS, class_2350.UP);
        world.placeBlock(VOID_MOTOR_INPUT, POS, class_2350.UP);
        class_1657 player = new class_1657();
        class_1799 renamed = new class_1799(VOID_MOTOR_INPUT_ITEM);
        // Cleaning trims the spaces and drops the slash and the hash, so "  Mill/line #2 " becomes
        // "Millline 2".
        renamed.setCustomName("  Mill/line #2 ");
        player.holdInMainHand(renamed);
        assertEquals(class_1269.field_5812, player.useBlock(client, POS));
        assertEquals(class_1269.field_21466, player.useBlock(world, POS));
        // An unrenamed stack leaves the channel as it is and only shows it in the action bar.
        player.holdInMainHand(new class_1799(VOID_MOTOR_INPUT_ITEM));
        player.useBlock(world, POS);
        assertEquals(List.of("Void motor channel set to: Millline 2",
            "Void motor channel: Millline 2 — use a renamed item to set it"), player.actionBarMessages());
        assertEquals("default", ((ChannelledVoidMotor) client.method_8321(POS)).getChannel());
    }

    @Test
    void savedChannelSurvivesALoadAndIsCleanedAgain() {
        // Both block entity kinds must save and load the channel in the same way.
        for (VoidMotorBlock block : List.of(VOID_MOTOR_INPUT, VOID_MOTOR_OUTPUT)) {
            class_2586 saved = block.method_10123(POS, block.method_9564());
            class_2586 loaded = block.method_10123(POS, block.method_9564());
            ((ChannelledVoidMotor) saved).setChannel("mill");
            // save() followed by method_11014 round-trips the channel through the compound.
            loaded.method_11014(saved.save());
            assertEquals("mill", ((ChannelledVoidMotor) loaded).getChannel());
            class_2487 edited = new class_2487();
            // A hand-edited value under the Channel key is cleaned on load, so "bad/name!" becomes
            // "badname".
            edited.method_10582("Channel", "bad/name!");
            loaded.method_11014(edited);
            assertEquals("badname", ((ChannelledVoidMotor) loaded).getChannel());
        }
    }

    @Test
    void channelNamesAreCleaned() {
        // Null, blank and all-disallowed names fall back to "default".
        assertEquals("default", cleanChannelName(null));
        assertEquals("default", cleanChannelName("   "));
        assertEquals("default", cleanChannelName("#/!"));
        // Letters, spaces and the characters _ : . - are kept unchanged.
        assertEquals("a_b:c.d-e f", cleanChannelName("a_b:c.d-e f"));
        // A 60-character name is cut to 48 characters.
        assertEquals("x".repeat(48), cleanChannelName("x".repeat(60)));
    }

    @Test
    void tickersGoOnlyToTheirOwnBlockEntityType() {
        class_2680 state = VOID_MOTOR_INPUT.method_9564();
        // A ticker comes back only when the type asked for is the block's own block entity type.
        assertNotNull(VOID_MOTOR_INPUT.method_31645(world, state, VOID_MOTOR_INPUT_BE));
        assertNull(VOID_MOTOR_INPUT.method_31645(world, state, VOID_MOTOR_OUTPUT_BE));
        assertNull(VOID_MOTOR_OUTPUT.method_31645(world, state, VOID_MOTOR_INPUT_BE));
    }
}
