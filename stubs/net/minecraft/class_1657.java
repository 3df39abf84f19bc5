// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 {
    private final List<String> actionBar = new ArrayList<>();
    private class_1799 mainHand = class_1799.field_8037;

    public class_1799 method_5998(class_1268 hand) {
        // The off hand is always empty here, unlike in the game.
        return hand == class_1268.field_5808 ? mainHand : class_1799.field_8037;
    }

    /** Only messages meant for the action bar are kept; chat is not part of this stand-in. */
    public void method_7353(class_2561 message, boolean actionBarMessage) {
        if (actionBarMessage) {
            actionBar.add(message.getString());
        }
    }

    public void holdInMainHand(class_1799 stack) {
        mainHand = stack;
    }

    public List<String> actionBarMessages() {
        return actionBar;
    }

    public class_1269 useBlock(class_1937 world, class_2338 pos) {
        class_2680 state = world.getBlockState(pos);
        return state.method_26204().method_9534(state, world, pos, this, class_1268.field_5808, new class_3965());
    }
}
