// Stand-in for the game (Minecraft 1.7.10): the player's session.
package net.minecraft.util;

public class Session {
    private final String username;
    private final String playerID;

    public Session(String username, String playerID) {
        this.username = username;
        this.playerID = playerID;
    }

    public String func_148255_b() {
        return playerID;
    }
}
