// Stand-in for the game's registry lookup, handed to resource conditions.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
