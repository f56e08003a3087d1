// Stand-in for the game's BlockHitResult (class_3965): the block a player aims at and the face hit.
package net.minecraft;

public record class_3965(class_2338 method_17777, class_2350 method_17780) {
}
