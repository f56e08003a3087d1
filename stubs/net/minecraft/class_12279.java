// Stand-in for the game's GameRule (class_12279): a rule's name and default value.
package net.minecraft;

public record class_12279<T>(String name, T defaultValue) {
}
