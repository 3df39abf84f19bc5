// Stand-in for the Fabric loader: starts the main entrypoints that fabric.mod.json names.
package net.fabricmc.loader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ModInitializer;

public final class ModLoader {
    private static List<ModInitializer> mods;

    private ModLoader() {
    }

    /** The game starts once, so its mods are initialised once however often this is asked. */
    public static synchronized List<ModInitializer> initializeMods() throws Exception {
        if (mods == null) {
            mods = new ArrayList<>();
            String json = new String(ModLoader.class.getResourceAsStream("/fabric.mod.json").readAllBytes(), "UTF-8");
            // Plain strings only; Fabric also accepts entrypoint objects with adapters.
            Matcher main = Pattern.compile("\"main\"\\s*:\\s*\\[([^\\]]*)\\]").matcher(json);
            Matcher className = Pattern.compile("\"([^\"]+)\"").matcher(main.find() ? main.group(1) : "");
            while (className.find()) {
                ModInitializer mod = (ModInitializer) Class.forName(className.group(1)).getDeclaredConstructor().newInstance();
                mod.onInitialize();
                mods.add(mod);
            }
        }
        return mods;
    }
}
