// Stand-in for the game's DamageSource (class_1282): what killed an entity.
package net.minecraft;

public record class_1282(String name) {
}
