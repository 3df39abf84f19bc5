// Stand-in for Minecraft's ItemGroups: the creative tab the mod names, and building a tab's entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public final class class_7706 {
    public static final class_5321<class_1761> field_40197 = new class_5321<>(new class_2960("minecraft", "functional_blocks"));

    private class_7706() {
    }

    public static List<class_1792> buildEntries(class_5321<class_1761> tab) {
        List<class_1792> entries = new ArrayList<>();
        for (ItemGroupEvents.ModifyEntries listener : ItemGroupEvents.modifyEntriesEvent(tab).listeners()) {
            listener.modifyEntries(entries::add);
        }
        return entries;
    }
}
