package com.obritor.dependent;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;

public final class QuestJournalItem extends class_1792 {
    // Opens the journal on the client; does nothing until one is set.
    private static Runnable opener = () -> {
    };

    public QuestJournalItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public static void setOpener(Runnable opener) {
        QuestJournalItem.opener = opener;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The opener runs only on the client. The server side does nothing and returns a different
        // result.
        if (world.method_8608()) {
            opener.run();
            return class_1269.field_5812;
        }
        return class_1269.field_52422;
    }
}
