// The game's part, played through the stand-ins in stubs/: loads the mod as the loader does and builds its creative tab.
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.ModLoader;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class VoidMotorExample {
    public static void main(String[] args) throws Exception {
        for (ModInitializer mod : ModLoader.initializeMods()) {
            System.out.println("initialised " + mod.getClass().getName());
        }
        printIds("block", class_7923.field_41175);
        printIds("item", class_7923.field_41178);
        printIds("block entity type", class_7923.field_41181);
        List<class_1792> tab = class_7706.buildEntries(class_7706.field_40197);
        for (class_2960 id : class_7923.field_41178.ids()) {
            if (tab.contains(class_7923.field_41178.get(id))) {
                System.out.println("added to creative tab " + class_7706.field_40197.value() + ": " + id);
            }
        }
    }

    private static void printIds(String kind, class_2378<?> registry) {
        for (class_2960 id : registry.ids()) {
            System.out.println("registered " + kind + ": " + id);
        }
    }
}
