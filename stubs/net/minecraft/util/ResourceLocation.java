// Stand-in for the game (Minecraft 1.7.10): a resource's name, its domain and path.
package net.minecraft.util;

/**
 * This has no equals, so two equal names are still unequal objects here, unlike in the game.
 */
public class ResourceLocation {
    private final String domain;
    private final String path;

    public ResourceLocation(String domain, String path) {
        this.domain = domain;
        this.path = path;
    }
}
