// Stand-in for Minecraft's confirm screen.
package net.minecraft;

import java.util.function.Consumer;

public record class_410(Consumer<Boolean> callback, class_2561 title, class_2561 message, class_2561 yes, class_2561 no) {
}
